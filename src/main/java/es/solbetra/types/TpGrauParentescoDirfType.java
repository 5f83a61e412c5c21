package es.solbetra.types;

/**
 * Relação de dependência do beneficiário de pensão alimentícia na DIRF, na ordem dos códigos do
 * leiaute (03, 04, 06, 08, 10, 11 e 99); gravada pelo ordinal.
 */
public enum TpGrauParentescoDirfType {
	/**
	 * There is no filler, so FILHO_ENTEADO is ordinal 0, not code 03. The codes skip values, so
	 * map each ordinal to its code by position, never by arithmetic.
	 */
	FILHO_ENTEADO("Filho(a) ou enteado(a)"),
	IRMAO_NETO_BISNETO("Irmão(ã), neto(a) ou bisneto(a) do(a) qual detenha a guarda judicial"),
	PAIS_AVOS_BISAVOS("Pais, avós e bisavós"),
	MENOR_POBRE_GUARDA_JUDICIAL("Menor pobre do qual detenha a guarda judicial"),
	PESSOA_ABSOLUTAMENTE_INCAPAZ("Pessoa absolutamente incapaz, da qual seja tutor ou curador"),
	EX_CONJUGE("Ex-cônjuge"),
	AGREGADO_OUTROS("Agregado/Outros");

	private final String description;

	private TpGrauParentescoDirfType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
