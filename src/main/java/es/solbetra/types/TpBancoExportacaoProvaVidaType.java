package es.solbetra.types;

/**
 * Banco para o qual se exporta o arquivo de prova de vida, com o código do banco (FEBRABAN) que
 * seleciona os aposentados e pensionistas que recebem nele.
 */
public enum TpBancoExportacaoProvaVidaType {
	BANCO_DO_BRASIL(1),
	CAIXA_ECONOMICA_FEDERAL(104);

	/**
	 * codBanco is the bank number, not the ordinal. CAIXA_ECONOMICA_FEDERAL is ordinal 1 but code
	 * 104.
	 */
	private final Integer codBanco;

	private TpBancoExportacaoProvaVidaType(Integer codBanco) {
		this.codBanco = codBanco;
	}

	public Integer getCodBanco() {
		return codBanco;
	}
}
