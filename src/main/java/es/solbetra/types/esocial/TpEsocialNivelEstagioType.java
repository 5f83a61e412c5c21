package es.solbetra.types.esocial;

public enum TpEsocialNivelEstagioType {
	NAO_ENUMERADO;
}
