package es.solbetra.business.reports.fichafuncional;

import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;

public class AverbacaoTempoServicoFichaFuncionalModelView {
	private String dataInicio;
	private String dataFim;
	private String tipoPrevidencia;
	private String consideraAts;
	private String nomeEmpresa;
	private String consideraAposentadoria;

	public void setDataInicio(String dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(String dataFim) {
		this.dataFim = dataFim;
	}

	public void setTipoPrevidencia(String tipoPrevidencia) {
		this.tipoPrevidencia = tipoPrevidencia;
	}

	public void setConsideraAts(String consideraAts) {
		this.consideraAts = consideraAts;
	}

	public AverbacaoTempoServicoFichaFuncionalModelView() {
	}

	public AverbacaoTempoServicoFichaFuncionalModelView(SrhAverbacaoTempoServicoModel srhAverbacaoTempoServicoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setNomeEmpresa(String nomeEmpresa) {
		this.nomeEmpresa = nomeEmpresa;
	}

	public void setConsideraAposentadoria(String consideraAposentadoria) {
		this.consideraAposentadoria = consideraAposentadoria;
	}
}
