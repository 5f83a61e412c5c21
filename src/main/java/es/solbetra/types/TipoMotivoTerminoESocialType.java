/*
 * Maps each termination reason to its layout code and wording. The constants follow code order.
 */
package es.solbetra.types;

/**
 * Motivo do término do trabalhador sem vínculo (mtvDesligTSV do S-2399); o valor é o código do
 * leiaute.
 */
public enum TipoMotivoTerminoESocialType {
	EXONERACAO_SEM_JUSTA_CAUSA("01", "Exoneração sem justa causa, por deliberação da autoridade competente"),
	TERMINO_MANDATO("02", "Término de mandato sem recondução"),
	EXONERACAO_A_PEDIDO("03", "Exoneração a pedido"),
	EXONERACAO_CULPA_RECIPROCA_FORCA_MAIOR("04", "Exoneração por culpa recíproca ou força maior"),
	MORTE("05", "Morte"),
	EXONERACAO_FALENCIA_ENCERRAMENTO("06", "Exoneração por falência, encerramento ou supressão de parte da empresa"),
	MUDANCA_CPF("07", "Mudança de CPF"),
	/**
	 * OUTROS takes code "99" after "07", so from here on ordinal and code part ways: its ordinal
	 * is 7. Any code arithmetic based on ordinals would break on this entry.
	 */
	OUTROS("99", "Outros");

	private final String value;
	private final String description;

	private TipoMotivoTerminoESocialType(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}
}
