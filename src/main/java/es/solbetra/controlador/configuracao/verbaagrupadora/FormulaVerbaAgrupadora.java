package es.solbetra.controlador.configuracao.verbaagrupadora;

import java.util.List;

public class FormulaVerbaAgrupadora {
	private List<VerbaAgrupadoraModelView> verbasAgrupadoras;

	public List<VerbaAgrupadoraModelView> getVerbasAgrupadoras() {
		return verbasAgrupadoras;
	}
}
