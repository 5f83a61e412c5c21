/*
 * A snapshot taken at construction: header values from the session, plus the competencia text and
 * resolved flags from the filter. The rows are attached afterwards with setListQuadroFuncial, and
 * QuadroFuncionalCedidoRecebidoArquivo reads everything to build the file.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.business.report.TpFormatoExternoType;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;

import java.util.Date;
import java.util.List;

/**
 * The report of ceded and received staff of a competencia: the header data of the session, the
 * choices of the screen and the rows.
 */
public class QuadroFuncionalCedidoRecebidoRelatorio {

	/**
	 * A raw list set after construction. It must be set before the file is built, because it
	 * becomes the report's data source.
	 */
	private List listQuadroFuncial;
	private String nmEntidade;
	private String nmOperador;
	private String nrVersaoSistema;
	private String dsCompetencia;
	/**
	 * Set at construction, so the emission time is when this object is created, not when the file
	 * is generated.
	 */
	private Date dtEmissao = new Date();
	private boolean visualizaSituacao;
	private boolean visualizarCpf;
	private TpFormatoExternoType formato;
	private String pastaReports;
	private String logoEntidade;

	public QuadroFuncionalCedidoRecebidoRelatorio(QuadroFuncionalCedidoRecebidoFiltroModelView filtro, AuxSessionModel auxSession) {
		// Both filtro and auxSession are dereferenced, so neither may be null.
		this.nmEntidade = auxSession.getNomeEntidade();
		this.nmOperador = auxSession.getNmOperadorLogado();
		this.nrVersaoSistema = auxSession.getNrVersaoSistema();
		this.pastaReports = auxSession.getCaminhoDaPastaReports();
		this.logoEntidade = auxSession.getDsPathLogoEntidade();
		this.dsCompetencia = new Competencia(filtro.getNrAno(), filtro.getNrMes()).porExtenso();
		// Null choices become false here, so the file builder passes plain booleans.
		this.visualizaSituacao = Boolean.TRUE.equals(filtro.getVisualizaSituacao());
		this.visualizarCpf = Boolean.TRUE.equals(filtro.getVisualizarCpf());
		// Kept as given; the file builder turns a null format into PDF.
		this.formato = filtro.getFormato();
	}

	public void setListQuadroFuncial(List listQuadroFuncial) {
		this.listQuadroFuncial = listQuadroFuncial;
	}

	public List getListQuadroFuncial() {
		return listQuadroFuncial;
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

	public boolean isVisualizarCpf() {
		return visualizarCpf;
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
