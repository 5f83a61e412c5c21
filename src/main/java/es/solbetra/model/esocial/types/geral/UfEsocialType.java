package es.solbetra.model.esocial.types.geral;

/**
 * Unidades da federação pela sigla, com o código IBGE de dois dígitos que abre o código do
 * município.
 */
public enum UfEsocialType {
	/**
	 * Codes are two-digit strings and are not contiguous; for example, SP is 35 and no constant
	 * has 34. Constant names are the siglas, so valueOf works on them.
	 */
	RO("11"),
	AC("12"),
	AM("13"),
	RR("14"),
	PA("15"),
	AP("16"),
	TO("17"),
	MA("21"),
	PI("22"),
	CE("23"),
	RN("24"),
	PB("25"),
	PE("26"),
	AL("27"),
	SE("28"),
	BA("29"),
	MG("31"),
	ES("32"),
	RJ("33"),
	SP("35"),
	PR("41"),
	SC("42"),
	RS("43"),
	MS("50"),
	MT("51"),
	GO("52"),
	DF("53");

	private final String codIbge;

	private UfEsocialType(String codIbge) {
		this.codIbge = codIbge;
	}

	public String getCodIbge() {
		return codIbge;
	}
}
