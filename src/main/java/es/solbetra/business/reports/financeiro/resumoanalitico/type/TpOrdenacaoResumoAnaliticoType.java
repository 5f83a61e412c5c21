package es.solbetra.business.reports.financeiro.resumoanalitico.type;

/**
 * Order of the people inside a group of the reports. The staff table reads the ordinal (1 cargo,
 * 2 matricula, 3 name), so the order of the constants is kept.
 */
public enum TpOrdenacaoResumoAnaliticoType {
	/**
	 * With this value people keep the order in which they were first added.
	 */
	SEM_ORDENACAO,
	CARGO,
	MATRICULA,
	NOME;
}
