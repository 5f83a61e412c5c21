package es.solbetra.controlador.configuracao.verbaagrupadora;

public class VerbaParaAgruparModelView {
	private Integer nrVerba;

	public Integer getNrVerba() {
		return nrVerba;
	}
}
