/*
 * Gathers header values from the session and the filter once, in the constructor, then takes the
 * rows and a parameter object through setters. toJson turns the non-transient fields into JSON
 * with Gson. The format, reports folder and logo path therefore stay out of the JSON, while the
 * getters still expose them for printing.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.business.report.TpFormatoExternoType;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;

import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

/**
 * The staff table (quadro funcional) of a competencia, ready to be printed or sent as JSON: the
 * header data of the session and the choices of the screen, and the rows.
 */
public class QuadroFuncionalRelatorio {

	/**
	 * Raw list of rows, filled by setListQuadroFuncial after construction; null until then.
	 */
	private List listQuadroFuncial;
	private Object mapParametroRelatorioSrh;
	private String nmRelatorio = "QUADRO FUNCIONAL";
	private String nmEntidade;
	private String nmOperador;
	private String nrVersaoSistema;
	private String dsCompetencia;
	/**
	 * Set when the object is built, so the emission date is the time of construction, not of
	 * printing or serialization.
	 */
	private Date dtEmissao = new Date();
	private boolean visualizaSituacao;
	/**
	 * Boxed Booleans are copied straight from the filter, so a null there stays null here. Gson
	 * omits null fields by default, so such a flag is left out of the JSON.
	 */
	private Boolean visualizaSupervisor;
	private Boolean visualizaTotalVantagem;
	private Boolean visualizarCpf;
	private Boolean exibirDataTerminoContrato;
	private transient TpFormatoExternoType formato;
	private transient String pastaReports;
	private transient String logoEntidade;

	public QuadroFuncionalRelatorio(QuadroFuncionalFiltroModelView filtro, AuxSessionModel auxSession) {
		this.nmEntidade = auxSession.getNomeEntidade();
		this.nmOperador = auxSession.getNmOperadorLogado();
		this.nrVersaoSistema = auxSession.getNrVersaoSistema();
		this.pastaReports = auxSession.getCaminhoDaPastaReports();
		this.logoEntidade = auxSession.getDsPathLogoEntidade();
		// The year and month of the filter become a written-out competencia text for the header.
		this.dsCompetencia = new Competencia(filtro.getNrAno(), filtro.getNrMes()).porExtenso();
		this.visualizaSituacao = filtro.isVisualizaSituacao();
		this.visualizaSupervisor = filtro.getVisualizaSupervisor();
		this.visualizaTotalVantagem = filtro.getVisualizaTotalVantagem();
		this.visualizarCpf = filtro.getVisualizarCpf();
		this.exibirDataTerminoContrato = filtro.getDataTerminoContrato();
		this.formato = filtro.getFormato();
	}

	public void setListQuadroFuncial(List listQuadroFuncial) {
		this.listQuadroFuncial = listQuadroFuncial;
	}

	public List getListQuadroFuncial() {
		return listQuadroFuncial;
	}

	/**
	 * Makes a new Gson with default settings per call. listQuadroFuncial and
	 * mapParametroRelatorioSrh are written by their runtime content, since they are declared as a
	 * raw List and as Object.
	 */
	public String toJson() {
		return new Gson().toJson(this);
	}

	public void setMapParametroRelatorioSrh(Object mapParametroRelatorioSrh) {
		this.mapParametroRelatorioSrh = mapParametroRelatorioSrh;
	}

	public String getNmRelatorio() {
		return nmRelatorio;
	}

	public String getNmEntidade() {
		return nmEntidade;
	}

	public String getNmOperador() {
		return nmOperador;
	}

	public String getNrVersaoSistema() {
		return nrVersaoSistema;
	}

	public String getDsCompetencia() {
		return dsCompetencia;
	}

	public Date getDtEmissao() {
		return dtEmissao;
	}

	public boolean isVisualizaSituacao() {
		return visualizaSituacao;
	}

	public Boolean getVisualizaSupervisor() {
		return visualizaSupervisor;
	}

	public Boolean getVisualizaTotalVantagem() {
		return visualizaTotalVantagem;
	}

	public Boolean getVisualizarCpf() {
		return visualizarCpf;
	}

	public Boolean getExibirDataTerminoContrato() {
		return exibirDataTerminoContrato;
	}

	public TpFormatoExternoType getFormato() {
		return formato;
	}

	public String getPastaReports() {
		return pastaReports;
	}

	public String getLogoEntidade() {
		return logoEntidade;
	}
}
