package es.solbetra.model.relatorioquadrofuncional;

import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;

public class SrhQuadroFuncionalParametrosTransparenciaModel {
	private Boolean visualizarSituacao;
	private Boolean visualizarSupervisor;
	private Boolean visualizarTotalVantagens;
	private TpCargaHorariaType tipoCargaHoraria;
	private TpOrdenacaoResumoAnaliticoType ordenacao;
	private Boolean visualizarCpf;
	private Boolean dataTerminoContrato;

	public Boolean getVisualizarSituacao() {
		return visualizarSituacao;
	}

	public Boolean getVisualizarSupervisor() {
		return visualizarSupervisor;
	}

	public Boolean getVisualizarTotalVantagens() {
		return visualizarTotalVantagens;
	}

	public TpCargaHorariaType getTipoCargaHoraria() {
		return tipoCargaHoraria;
	}

	public TpOrdenacaoResumoAnaliticoType getOrdenacao() {
		return ordenacao;
	}

	public Boolean getVisualizarCpf() {
		return visualizarCpf;
	}

	public Boolean getDataTerminoContrato() {
		return dataTerminoContrato;
	}
}
