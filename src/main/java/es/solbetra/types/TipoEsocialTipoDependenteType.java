package es.solbetra.types;

public enum TipoEsocialTipoDependenteType {
	AGREGADOS_OUTROS;
}
