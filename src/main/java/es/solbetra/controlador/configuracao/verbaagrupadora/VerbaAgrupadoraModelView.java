package es.solbetra.controlador.configuracao.verbaagrupadora;

import java.util.Collection;

public class VerbaAgrupadoraModelView {
	private Integer nrVerba;
	private Collection verbasParaAgrupar;
	private Object nmVerba;

	public Integer getNrVerba() {
		return nrVerba;
	}

	public Collection getVerbasParaAgrupar() {
		return verbasParaAgrupar;
	}

	public Object getNmVerba() {
		return nmVerba;
	}
}
