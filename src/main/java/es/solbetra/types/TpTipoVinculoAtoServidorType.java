package es.solbetra.types;

public enum TpTipoVinculoAtoServidorType {
	NAO_ENUMERADO;
}
