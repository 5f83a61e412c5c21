package es.solbetra.business.reports.quadrofuncional;

import java.util.List;

public class QuadroFuncionalCedidoRecebidoFiltroModelView {
	private List<QuadroFuncionalCedidoRecebidoModelView> listQuadroFuncialCedidoRecebido;
	private SeletorTipoPessoaPublica seletorTipoPessoaPublica;
	private Object visualizaSituacao;
	private Object visualizaSupervisor;
	private Object visualizaTotalVantagem;
	private Object tpCargaHoraria;
	private Object visualizarCpf;
	private Object formato;
	private Object nrAno;
	private Object nrMes;
	private Object ordenacao;

	public List<QuadroFuncionalCedidoRecebidoModelView> getListQuadroFuncialCedidoRecebido() {
		return listQuadroFuncialCedidoRecebido;
	}

	public SeletorTipoPessoaPublica getSeletorTipoPessoaPublica() {
		return seletorTipoPessoaPublica;
	}

	public void setVisualizaSituacao(Object visualizaSituacao) {
		this.visualizaSituacao = visualizaSituacao;
	}

	public void setVisualizaSupervisor(Object visualizaSupervisor) {
		this.visualizaSupervisor = visualizaSupervisor;
	}

	public void setVisualizaTotalVantagem(Object visualizaTotalVantagem) {
		this.visualizaTotalVantagem = visualizaTotalVantagem;
	}

	public void setTpCargaHoraria(Object tpCargaHoraria) {
		this.tpCargaHoraria = tpCargaHoraria;
	}

	public void setVisualizarCpf(Object visualizarCpf) {
		this.visualizarCpf = visualizarCpf;
	}

	public void setSeletorTipoPessoaPublica(SeletorTipoPessoaPublica seletorTipoPessoaPublica) {
		this.seletorTipoPessoaPublica = seletorTipoPessoaPublica;
	}

	public void setFormato(Object formato) {
		this.formato = formato;
	}

	public void setNrAno(Object nrAno) {
		this.nrAno = nrAno;
	}

	public void setNrMes(Object nrMes) {
		this.nrMes = nrMes;
	}

	public void setOrdenacao(Object ordenacao) {
		this.ordenacao = ordenacao;
	}
}
