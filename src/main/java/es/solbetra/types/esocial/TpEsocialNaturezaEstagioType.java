package es.solbetra.types.esocial;

public enum TpEsocialNaturezaEstagioType {
	NAO_ENUMERADO;
}
