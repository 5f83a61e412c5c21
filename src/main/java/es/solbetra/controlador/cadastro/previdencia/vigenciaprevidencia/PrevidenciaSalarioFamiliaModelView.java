package es.solbetra.controlador.cadastro.previdencia.vigenciaprevidencia;

public class PrevidenciaSalarioFamiliaModelView {
	private Object vlBeneficioSF;
	private Object vlFaixaSF;

	public Object getVlBeneficioSF() {
		return vlBeneficioSF;
	}

	public Object getVlFaixaSF() {
		return vlFaixaSF;
	}
}
