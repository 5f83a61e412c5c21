package es.solbetra.types;

/**
 * The kinds of person of the staff tables, chosen on the screen or by name in the web service: the
 * rows are matched by description, which is the description of the person's kind
 * (TipoPessoaPublicaType), of the cession in force (TpPessoaPublicaCessaoType) or "Temporário".
 */
public enum TpPessoaPublicaParaRelatorioQuadroFuncionalType {
	/**
	 * Descriptions must equal those of TipoPessoaPublicaType letter for letter, or the rows find
	 * no match.
	 */
	EFETIVO("Efetivo"),
	AGENTE_POLITICO("Agente Político"),
	COMISSIONADO("Comissionado"),
	JOVEM_APRENDIZ("Jovem Aprendiz"),
	EMPREGADO_PUBLICO("Empregado Público"),
	CONSELHEIRO("Conselheiro Tutelar"),
	TEMPORARIO_REGIME_ESPECIAL("Temporário Regime Especial"),
	ESTAGIARIO("Estagiário"),
	APOSENTADO("Aposentado"),
	PENSIONISTA("Pensionista"),
	LICENCIADO("Licenciado"),
	/**
	 * TEMPORARIO is matched by the literal "Temporário", not by a kind.
	 */
	TEMPORARIO("Temporário"),
	/**
	 * The four cession rows repeat TpPessoaPublicaCessaoType's descriptions exactly.
	 */
	CEDIDO_COM_ONUS("Cedido com ônus"),
	CEDIDO_SEM_ONUS("Cedido sem ônus"),
	RECEBIDO_COM_ONUS("Recebido com ônus"),
	RECEBIDO_SEM_ONUS("Recebido sem ônus");

	private final String description;

	private TpPessoaPublicaParaRelatorioQuadroFuncionalType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
