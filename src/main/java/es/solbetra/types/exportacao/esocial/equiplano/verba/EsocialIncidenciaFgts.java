package es.solbetra.types.exportacao.esocial.equiplano.verba;

/**
 * Incidência da rubrica para o FGTS (codIncFGTS do eSocial): 11 base mensal, 12 base do 13º.
 */
public enum EsocialIncidenciaFgts {
	/**
	 * The constants carry no layout code of their own. The ordinal is 0 for BASE and 1 for
	 * BASE_DECIMO.
	 */
	BASE,
	BASE_DECIMO;
}
