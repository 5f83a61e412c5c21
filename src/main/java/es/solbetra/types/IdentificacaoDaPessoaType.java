package es.solbetra.types;

public enum IdentificacaoDaPessoaType {
	O_PROPRIO,
	DEPENDENTE1,
	DEPENDENTE2,
	DEPENDENTE3,
	DEPENDENTE4,
	DEPENDENTE5,
	DEPENDENTE6,
	DEPENDENTE7,
	DEPENDENTE8,
	DEPENDENTE9,
	DEPENDENTE10;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
