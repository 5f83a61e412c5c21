/*
 * Maps each worker category constant to its three-digit code string, which is held apart from the
 * ordinal.
 */
package es.solbetra.types;

/**
 * Categoria do trabalhador (tabela 01 do eSocial), na ordem dos códigos; o valor é o código.
 */
public enum TpCategoriaTrabalhadorType {
	COD_101("101"),
	COD_102("102"),
	COD_103("103"),
	COD_104("104"),
	COD_105("105"),
	COD_106("106"),
	COD_111("111"),
	COD_201("201"),
	COD_202("202"),
	COD_301("301"),
	COD_302("302"),
	COD_303("303"),
	COD_304("304"),
	COD_305("305"),
	COD_306("306"),
	COD_307("307"),
	COD_308("308"),
	COD_309("309"),
	COD_310("310"),
	COD_311("311"),
	COD_312("312"),
	COD_313("313"),
	COD_401("401"),
	COD_410("410"),
	COD_701("701"),
	COD_711("711"),
	COD_712("712"),
	COD_721("721"),
	COD_722("722"),
	COD_723("723"),
	COD_731("731"),
	COD_734("734"),
	COD_738("738"),
	COD_741("741"),
	COD_751("751"),
	COD_761("761"),
	COD_771("771"),
	COD_781("781"),
	COD_901("901"),
	COD_902("902"),
	COD_903("903"),
	COD_904("904"),
	COD_905("905"),
	COD_906("906");

	/**
	 * The code as text, the same as the constant's name without the COD_ prefix; the ordinal does
	 * not match it, since COD_111 has ordinal 6.
	 */
	private final String valor;

	private TpCategoriaTrabalhadorType(String valor) {
		this.valor = valor;
	}

	/**
	 * Callers that need a number must parse this string; for example, COD_901 gives "901".
	 */
	public String getValor() {
		return valor;
	}
}
