package es.solbetra.model.relatorioquadrofuncional;

import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;

public class SrhQuadroFuncionalParametrosTransparenciaModel {
	private Object visualizarSituacao;
	private Object visualizarSupervisor;
	private Object visualizarTotalVantagens;
	private Object tipoCargaHoraria;
	private TpOrdenacaoResumoAnaliticoType ordenacao;
	private Object visualizarCpf;
	private Object dataTerminoContrato;

	public Object getVisualizarSituacao() {
		return visualizarSituacao;
	}

	public Object getVisualizarSupervisor() {
		return visualizarSupervisor;
	}

	public Object getVisualizarTotalVantagens() {
		return visualizarTotalVantagens;
	}

	public Object getTipoCargaHoraria() {
		return tipoCargaHoraria;
	}

	public TpOrdenacaoResumoAnaliticoType getOrdenacao() {
		return ordenacao;
	}

	public Object getVisualizarCpf() {
		return visualizarCpf;
	}

	public Object getDataTerminoContrato() {
		return dataTerminoContrato;
	}
}
