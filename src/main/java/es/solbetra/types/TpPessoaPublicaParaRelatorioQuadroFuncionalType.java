package es.solbetra.types;

public enum TpPessoaPublicaParaRelatorioQuadroFuncionalType {
	RECEBIDO_SEM_ONUS("Recebido sem ônus"),
	LICENCIADO("Licenciado"),
	TEMPORARIO("Temporário");

	private final String description;

	private TpPessoaPublicaParaRelatorioQuadroFuncionalType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
