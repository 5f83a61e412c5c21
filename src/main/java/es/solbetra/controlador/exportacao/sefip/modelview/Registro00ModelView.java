package es.solbetra.controlador.exportacao.sefip.modelview;

/**
 * Registro 00 (responsável) da SEFIP: o código de recolhimento informado na tela.
 */
public class Registro00ModelView {
	/**
	 * Must be one of the codes listed in ValidaCamposDaTela. Null is reported as a required field.
	 */
	private Integer codigoDeRecolhimento;

	public Integer getCodigoDeRecolhimento() {
		return codigoDeRecolhimento;
	}

	public void setCodigoDeRecolhimento(Integer codigoDeRecolhimento) {
		this.codigoDeRecolhimento = codigoDeRecolhimento;
	}
}
