package es.solbetra.business.reports.quadrofuncional;

import java.util.List;

public class QuadroFuncionalFiltroModelView {
	private List<QuadroFuncionalModelView> listQuadroFuncial;
	private SeletorTipoPessoaPublica seletorTipoPessoaPublica;
	private Integer nrMes;
	private Integer nrAno;
	private Boolean visualizarCpf;
	private Boolean dataTerminoContrato;
	private boolean somenteCalculoHomologado;
	private Object tpTipoCalculo;
	private Object tpCargaHoraria;
	private Integer ordenacao;
	private boolean visualizaSituacao;
	private Object visualizaSupervisor;
	private Object visualizaTotalVantagem;
	private Object formato;

	public List<QuadroFuncionalModelView> getListQuadroFuncial() {
		return listQuadroFuncial;
	}

	public SeletorTipoPessoaPublica getSeletorTipoPessoaPublica() {
		return seletorTipoPessoaPublica;
	}

	public Integer getNrMes() {
		return nrMes;
	}

	public Integer getNrAno() {
		return nrAno;
	}

	public Boolean getVisualizarCpf() {
		return visualizarCpf;
	}

	public void setSomenteCalculoHomologado(boolean somenteCalculoHomologado) {
		this.somenteCalculoHomologado = somenteCalculoHomologado;
	}

	public Boolean getDataTerminoContrato() {
		return dataTerminoContrato;
	}

	public void setListQuadroFuncial(List<QuadroFuncionalModelView> listQuadroFuncial) {
		this.listQuadroFuncial = listQuadroFuncial;
	}

	public boolean isSomenteCalculoHomologado() {
		return somenteCalculoHomologado;
	}

	public Object getTpTipoCalculo() {
		return tpTipoCalculo;
	}

	public Object getTpCargaHoraria() {
		return tpCargaHoraria;
	}

	public Integer getOrdenacao() {
		return ordenacao;
	}

	public boolean isVisualizaSituacao() {
		return visualizaSituacao;
	}

	public void setVisualizaSituacao(boolean visualizaSituacao) {
		this.visualizaSituacao = visualizaSituacao;
	}

	public void setVisualizaSupervisor(Object visualizaSupervisor) {
		this.visualizaSupervisor = visualizaSupervisor;
	}

	public void setVisualizaTotalVantagem(Object visualizaTotalVantagem) {
		this.visualizaTotalVantagem = visualizaTotalVantagem;
	}

	public void setVisualizarCpf(Boolean visualizarCpf) {
		this.visualizarCpf = visualizarCpf;
	}

	public void setTpCargaHoraria(Object tpCargaHoraria) {
		this.tpCargaHoraria = tpCargaHoraria;
	}

	public void setDataTerminoContrato(Boolean dataTerminoContrato) {
		this.dataTerminoContrato = dataTerminoContrato;
	}

	public void setSeletorTipoPessoaPublica(SeletorTipoPessoaPublica seletorTipoPessoaPublica) {
		this.seletorTipoPessoaPublica = seletorTipoPessoaPublica;
	}

	public void setFormato(Object formato) {
		this.formato = formato;
	}

	public void setNrAno(Integer nrAno) {
		this.nrAno = nrAno;
	}

	public void setNrMes(Integer nrMes) {
		this.nrMes = nrMes;
	}

	public void setOrdenacao(Integer ordenacao) {
		this.ordenacao = ordenacao;
	}
}
