package es.solbetra.business.reports.fichafuncional;

public class AtoModelView {
	private String observacao;

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
