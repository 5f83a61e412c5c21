/*
 * Carries the staff-table screen choices and, once filled, the rows of that report. Most options
 * are boxed and may be null. The defaults are a non-null selector, dataTerminoContrato set to
 * true, and false for the two primitive flags.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.business.report.TpFormatoExternoType;
import es.solbetra.model.relatorioquadrofuncional.TpCargaHorariaType;
import java.util.List;

public class QuadroFuncionalFiltroModelView {
	/**
	 * Null until a caller stores the rows through setListQuadroFuncial.
	 */
	private List<QuadroFuncionalModelView> listQuadroFuncial;
	/**
	 * Initialised so getSeletorTipoPessoaPublica is non-null by default. The setter accepts null,
	 * which removes that guarantee.
	 */
	private SeletorTipoPessoaPublica seletorTipoPessoaPublica = new SeletorTipoPessoaPublica();
	/**
	 * Month and year of the competencia, boxed and null until they are set.
	 */
	private Integer nrMes;
	private Integer nrAno;
	private Boolean visualizarCpf;
	/**
	 * Defaults to TRUE, so the contract end date is on unless the screen clears it. Setting null
	 * makes the getter return null.
	 */
	private Boolean dataTerminoContrato = Boolean.TRUE;
	/**
	 * A primitive, so it is false when never set and can never be null.
	 */
	private boolean somenteCalculoHomologado;
	private Object tpTipoCalculo;
	private TpCargaHorariaType tpCargaHoraria;
	/**
	 * A boxed ordering code that may be null.
	 */
	private Integer ordenacao;
	/**
	 * A primitive like somenteCalculoHomologado, unlike the other display flags, which are Boolean
	 * and may be null.
	 */
	private boolean visualizaSituacao;
	private Boolean visualizaSupervisor;
	private Boolean visualizaTotalVantagem;
	/**
	 * Output format; null when it was not chosen.
	 */
	private TpFormatoExternoType formato;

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

	public TpCargaHorariaType getTpCargaHoraria() {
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

	public void setVisualizaSupervisor(Boolean visualizaSupervisor) {
		this.visualizaSupervisor = visualizaSupervisor;
	}

	public void setVisualizaTotalVantagem(Boolean visualizaTotalVantagem) {
		this.visualizaTotalVantagem = visualizaTotalVantagem;
	}

	public void setVisualizarCpf(Boolean visualizarCpf) {
		this.visualizarCpf = visualizarCpf;
	}

	public void setTpCargaHoraria(TpCargaHorariaType tpCargaHoraria) {
		this.tpCargaHoraria = tpCargaHoraria;
	}

	public void setDataTerminoContrato(Boolean dataTerminoContrato) {
		this.dataTerminoContrato = dataTerminoContrato;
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

	public Boolean getVisualizaSupervisor() {
		return visualizaSupervisor;
	}

	public Boolean getVisualizaTotalVantagem() {
		return visualizaTotalVantagem;
	}

	public TpFormatoExternoType getFormato() {
		return formato;
	}
}
