package es.solbetra.business.reports.fichafuncional;

import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;

public class AverbacaoTempoServicoFichaFuncionalModelView {
	private String dataInicio;
	private String dataFim;
	private String tipoPrevidencia;
	private String consideraAts;
	private Object nomeEmpresa;
	private Object consideraAposentadoria;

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

	public AverbacaoTempoServicoFichaFuncionalModelView(SrhAverbacaoTempoServicoModel srhAverbacaoTempoServicoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setNomeEmpresa(Object nomeEmpresa) {
		this.nomeEmpresa = nomeEmpresa;
	}

	public void setConsideraAposentadoria(Object consideraAposentadoria) {
		this.consideraAposentadoria = consideraAposentadoria;
	}
}
