package es.solbetra.controlador.exportacao.sefip.modelview;

public class Registro00ModelView {
	private Integer codigoDeRecolhimento;

	public Integer getCodigoDeRecolhimento() {
		return codigoDeRecolhimento;
	}
}
