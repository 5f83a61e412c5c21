package es.solbetra.types;

/**
 * Tipo da pensão por morte (tpPenMorte do eSocial); o valor é o código do leiaute.
 */
public enum TpEsocialTipoPensaoMorteType {
	VITALICIA("1", "Vitalícia"),
	TEMPORARIA("2", "Temporária");

	/**
	 * valor is text starting at "1", while ordinals start at 0. VITALICIA has ordinal 0 and valor
	 * "1".
	 */
	private final String valor;
	private final String descricao;

	private TpEsocialTipoPensaoMorteType(String valor, String descricao) {
		this.valor = valor;
		this.descricao = descricao;
	}

	public String getValor() {
		return valor;
	}

	public String getDescricao() {
		return descricao;
	}
}
