package es.solbetra.types;

/**
 * Tipo do processo de rendimentos recebidos acumuladamente (tpProcRRA do eSocial).
 */
public enum TipoProcessoRRAType {
	ADMINISTRATIVO(1, "Administrativo"),
	JUDICIAL(2, "Judicial");

	/**
	 * valor is explicit. ADMINISTRATIVO has ordinal 0 but valor 1, so export getValor(), not
	 * ordinal().
	 */
	private final Integer valor;
	private final String descricao;

	private TipoProcessoRRAType(Integer valor, String descricao) {
		this.valor = valor;
		this.descricao = descricao;
	}

	public Integer getValor() {
		return valor;
	}

	public String getDescricao() {
		return descricao;
	}
}
