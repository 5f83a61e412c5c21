/*
 * Carries the screen choices of the ceded-and-received report and, after processing, its rows.
 * QuadroFuncionalCedidoRecebidoReportBO reads the selector, period, CPF, situation and ordering
 * choices, and writes the sorted rows back through setListQuadroFuncialCedidoRecebido.
 * QuadroFuncionalCedidoRecebidoRelatorio reads the period, flags and format.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.business.report.TpFormatoExternoType;
import es.solbetra.model.relatorioquadrofuncional.TpCargaHorariaType;
import java.util.List;

public class QuadroFuncionalCedidoRecebidoFiltroModelView {
	/**
	 * Null until process runs; after that it holds the sorted rows of both cessions and received
	 * people.
	 */
	private List<QuadroFuncionalCedidoRecebidoModelView> listQuadroFuncialCedidoRecebido;
	/**
	 * Starts non-null, so the report code can call getSelecionados directly. Passing null to the
	 * setter removes that guarantee.
	 */
	private SeletorTipoPessoaPublica seletorTipoPessoaPublica = new SeletorTipoPessoaPublica();
	/**
	 * These boxed flags may be null; the report code treats null as false through
	 * Boolean.TRUE.equals.
	 */
	private Boolean visualizaSituacao;
	private Boolean visualizaSupervisor;
	private Boolean visualizaTotalVantagem;
	private TpCargaHorariaType tpCargaHoraria;
	private Boolean visualizarCpf;
	/**
	 * Null is allowed, because the file builder falls back to PDF.
	 */
	private TpFormatoExternoType formato;
	/**
	 * Year and month both feed a Competencia, in the report code and in the Relatorio constructor.
	 */
	private Integer nrAno;
	private Integer nrMes;
	/**
	 * Read by ordenar. Any value other than 1, 2 or 3, null included, leaves the rows sorted by
	 * kind only.
	 */
	private Integer ordenacao;

	public List<QuadroFuncionalCedidoRecebidoModelView> getListQuadroFuncialCedidoRecebido() {
		return listQuadroFuncialCedidoRecebido;
	}

	public SeletorTipoPessoaPublica getSeletorTipoPessoaPublica() {
		return seletorTipoPessoaPublica;
	}

	public void setVisualizaSituacao(Boolean visualizaSituacao) {
		this.visualizaSituacao = visualizaSituacao;
	}

	public void setVisualizaSupervisor(Boolean visualizaSupervisor) {
		this.visualizaSupervisor = visualizaSupervisor;
	}

	public void setVisualizaTotalVantagem(Boolean visualizaTotalVantagem) {
		this.visualizaTotalVantagem = visualizaTotalVantagem;
	}

	public void setTpCargaHoraria(TpCargaHorariaType tpCargaHoraria) {
		this.tpCargaHoraria = tpCargaHoraria;
	}

	public void setVisualizarCpf(Boolean visualizarCpf) {
		this.visualizarCpf = visualizarCpf;
	}

	public void setSeletorTipoPessoaPublica(SeletorTipoPessoaPublica seletorTipoPessoaPublica) {
		this.seletorTipoPessoaPublica = seletorTipoPessoaPublica;
	}

	public void setFormato(TpFormatoExternoType formato) {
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

	public Boolean getVisualizaSituacao() {
		return visualizaSituacao;
	}

	public Boolean getVisualizaSupervisor() {
		return visualizaSupervisor;
	}

	public Boolean getVisualizaTotalVantagem() {
		return visualizaTotalVantagem;
	}

	public TpCargaHorariaType getTpCargaHoraria() {
		return tpCargaHoraria;
	}

	public Boolean getVisualizarCpf() {
		return visualizarCpf;
	}

	public TpFormatoExternoType getFormato() {
		return formato;
	}

	public Integer getNrAno() {
		return nrAno;
	}

	public Integer getNrMes() {
		return nrMes;
	}

	public Integer getOrdenacao() {
		return ordenacao;
	}

	public void setListQuadroFuncialCedidoRecebido(List<QuadroFuncionalCedidoRecebidoModelView> listQuadroFuncialCedidoRecebido) {
		this.listQuadroFuncialCedidoRecebido = listQuadroFuncialCedidoRecebido;
	}
}
