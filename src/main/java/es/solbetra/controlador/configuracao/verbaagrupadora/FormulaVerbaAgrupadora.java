package es.solbetra.controlador.configuracao.verbaagrupadora;

import java.util.ArrayList;
import java.util.List;

/**
 * As verbas agrupadoras da entidade (na ordem do número da verba).
 */
public class FormulaVerbaAgrupadora {
	/**
	 * Filled by VerbaAgrupadoraControlador.listar, already in verba-number order. It starts empty
	 * rather than null.
	 */
	private List<VerbaAgrupadoraModelView> verbasAgrupadoras = new ArrayList<>();

	public List<VerbaAgrupadoraModelView> getVerbasAgrupadoras() {
		return verbasAgrupadoras;
	}

	public void setVerbasAgrupadoras(List<VerbaAgrupadoraModelView> verbasAgrupadoras) {
		this.verbasAgrupadoras = verbasAgrupadoras;
	}
}
