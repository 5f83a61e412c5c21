/*
 * Lists the reasons a meal-voucher discount applies, such as termination, absence or vacation,
 * each with a description; the type has no lookup helper.
 */
package es.solbetra.types;

public enum TpValeAlimentacaoMotivoDescontoType {
	RESCISAO("Rescisão"),
	FALTA("Falta"),
	ATRASO("Atraso"),
	DISPENSA("Dispensa"),
	DIARIA("Diária"),
	LICENCA_PREMIO("Licença prêmio"),
	AFASTAMENTO("Afastamento"),
	FERIAS("Férias");

	private final String description;

	private TpValeAlimentacaoMotivoDescontoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
