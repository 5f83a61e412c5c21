package es.solbetra.controlador.configuracao.verbaagrupadora;

import java.util.List;

public class VerbaAgrupadoraModelView {
	private Integer nrVerba;
	private List<VerbaParaAgruparModelView> verbasParaAgrupar;
	private Object nmVerba;

	public Integer getNrVerba() {
		return nrVerba;
	}

	public List<VerbaParaAgruparModelView> getVerbasParaAgrupar() {
		return verbasParaAgrupar;
	}

	public Object getNmVerba() {
		return nmVerba;
	}
}
