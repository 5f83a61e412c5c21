package es.solbetra.controlador.configuracao.verbaagrupadora;

public class FormulaVerbaAgrupadora {
	private Object verbasAgrupadoras;

	public Object getVerbasAgrupadoras() {
		return verbasAgrupadoras;
	}
}
