package es.solbetra.types;

/**
 * How the servants' list of the transparency portal groups the payslips: by year, by month, or the
 * servants of one month one by one (DIA).
 */
public enum TpAgrupamentoDataType {
	/**
	 * There is no description or code, so the name is the only identifier.
	 */
	ANO,
	MES,
	DIA;
}
