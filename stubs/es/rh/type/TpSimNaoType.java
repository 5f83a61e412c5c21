package es.rh.type;

/**
 * Stand-in for the HR module's yes/no (stored by ordinal: NAO 0, SIM 1).
 */
public enum TpSimNaoType {
	NAO("Não"),
	SIM("Sim");

	private final String descricao;

	TpSimNaoType(String descricao) {
		this.descricao = descricao;
	}

	public Boolean getBoolean() {
		return this == SIM;
	}

	public String getDescricao() {
		return descricao;
	}
}
