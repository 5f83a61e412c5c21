package es.solbetra.types;

/**
 * Pessoa a que se refere um parâmetro de fórmula: o próprio servidor ou o n-ésimo dependente.
 */
public enum IdentificacaoDaPessoaType {
	O_PROPRIO("O próprio"),
	/**
	 * Each DEPENDENTEn has ordinal n, and O_PROPRIO has ordinal 0. At most ten dependents can be
	 * addressed.
	 */
	DEPENDENTE1("Dependente 1"),
	DEPENDENTE2("Dependente 2"),
	DEPENDENTE3("Dependente 3"),
	DEPENDENTE4("Dependente 4"),
	DEPENDENTE5("Dependente 5"),
	DEPENDENTE6("Dependente 6"),
	DEPENDENTE7("Dependente 7"),
	DEPENDENTE8("Dependente 8"),
	DEPENDENTE9("Dependente 9"),
	DEPENDENTE10("Dependente 10");

	private final String descricao;

	private IdentificacaoDaPessoaType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
