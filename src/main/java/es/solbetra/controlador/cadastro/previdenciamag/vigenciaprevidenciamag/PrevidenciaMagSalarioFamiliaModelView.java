package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

public class PrevidenciaMagSalarioFamiliaModelView {
	private Object vlBeneficioSF;
	private Object vlFaixaSF;

	public Object getVlBeneficioSF() {
		return vlBeneficioSF;
	}

	public Object getVlFaixaSF() {
		return vlFaixaSF;
	}
}
