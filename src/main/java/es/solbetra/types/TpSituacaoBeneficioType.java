package es.solbetra.types;

/**
 * Situação do benefício (indSitBenef do eSocial); o valor é o código do leiaute.
 */
public enum TpSituacaoBeneficioType {
	CONCEDIDO_PELO_PROPRIO_ENTE("1", "Benefício concedido pelo próprio ente"),
	TRANSFERIDO_DE_OUTRO_ENTE("2", "Benefício transferido de outro órgão/ente"),
	MUDANCA_CPF_BENEFICIARIO("3", "Mudança de CPF do beneficiário");

	private final String valor;
	private final String descricao;

	private TpSituacaoBeneficioType(String valor, String descricao) {
		this.valor = valor;
		this.descricao = descricao;
	}

	/**
	 * Returns the layout code as a string, "1" to "3", not the ordinal, which starts at 0.
	 */
	public String getValor() {
		return valor;
	}

	public String getDescricao() {
		return descricao;
	}
}
