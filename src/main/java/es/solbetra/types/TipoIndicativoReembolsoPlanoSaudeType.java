package es.solbetra.types;

/**
 * Quem reembolsou a despesa médica (indOrgReemb do S-1210): 1 a operadora do plano de saúde, 2 o
 * próprio empregador.
 */
public enum TipoIndicativoReembolsoPlanoSaudeType {
	OPCAO_1(1),
	OPCAO_2(2);

	/**
	 * The exported code is explicit and is not the ordinal. OPCAO_1 has ordinal 0 but exports 1.
	 */
	private final Integer codigoExportacao;

	private TipoIndicativoReembolsoPlanoSaudeType(Integer codigoExportacao) {
		this.codigoExportacao = codigoExportacao;
	}

	public Integer getCodigoExportacao() {
		return codigoExportacao;
	}
}
