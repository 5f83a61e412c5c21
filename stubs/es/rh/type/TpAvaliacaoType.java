package es.rh.type;

/**
 * Stand-in for the HR module's kind of evaluation (stored by ordinal).
 */
public enum TpAvaliacaoType {
	DESEMPENHO("Avaliação de desempenho"),
	ESTAGIO_PROBATORIO("Estágio probatório");

	private final String descricao;

	TpAvaliacaoType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescription() {
		return descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
