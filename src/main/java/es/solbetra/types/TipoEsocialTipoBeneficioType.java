package es.solbetra.types;

/**
 * Tipo de benefício previdenciário do RPPS (tabela 25 do eSocial); o valor é o código de quatro
 * dígitos, cujos dois primeiros dão o grupo.
 */
public enum TipoEsocialTipoBeneficioType {
	/**
	 * Two constants share the description "Outros", so only valor tells them apart. Never look a
	 * constant up by descricao.
	 */
	OUTROS_0909("0909", "Outros"),
	PENSAO_1001("1001", "Pensão por morte"),
	OUTROS_1009("1009", "Outros");

	private final String valor;
	private final String descricao;

	private TipoEsocialTipoBeneficioType(String valor, String descricao) {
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
