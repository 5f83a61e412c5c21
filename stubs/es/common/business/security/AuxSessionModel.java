package es.common.business.security;

import es.brucutu.front.ISessao;
import es.dao.Configuracao;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.OperadorModel;

import java.io.Serializable;

/**
 * Stand-in for the maker's framework: the logged-in session (entity, operator, current day, month
 * and year, reports folder, entity logo and the kind of database), filled by the start from the
 * settings.
 */
public class AuxSessionModel implements ISessao, Serializable {
	private static final long serialVersionUID = 1L;

	private static final String SG_MODULO = "SRH";

	private EntidadeModel entidade;
	private OperadorModel operadorLogado;
	private int nrDiaCorrente;
	private Integer nrMesCorrente;
	private int nrExercicioCorrente;
	private String caminhoDaPastaReports;
	private String dsPathLogoEntidade;

	@Override
	public Integer getCodEntidade() {
		return entidade == null ? null : entidade.getCodEntidade();
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public String getNomeEntidade() {
		return entidade == null ? null : entidade.getNome();
	}

	public OperadorModel getOperadorLogado() {
		return operadorLogado;
	}

	public void setOperadorLogado(OperadorModel operadorLogado) {
		this.operadorLogado = operadorLogado;
	}

	public String getNmOperadorLogado() {
		return operadorLogado == null ? null : operadorLogado.getNome();
	}

	public Boolean getIsEsMaster() {
		return operadorLogado != null && operadorLogado.isEsMaster();
	}

	public String getInfoUsuarioLogado() {
		return getNmOperadorLogado() + " - " + getNomeEntidade();
	}

	public int getNrDiaCorrente() {
		return nrDiaCorrente;
	}

	public void setNrDiaCorrente(int nrDiaCorrente) {
		this.nrDiaCorrente = nrDiaCorrente;
	}

	public Integer getNrMesCorrente() {
		return nrMesCorrente;
	}

	public void setNrMesCorrente(Integer nrMesCorrente) {
		this.nrMesCorrente = nrMesCorrente;
	}

	public int getNrExercicioCorrente() {
		return nrExercicioCorrente;
	}

	public void setNrExercicioCorrente(int nrExercicioCorrente) {
		this.nrExercicioCorrente = nrExercicioCorrente;
	}

	public String getCaminhoDaPastaReports() {
		return caminhoDaPastaReports;
	}

	public void setCaminhoDaPastaReports(String caminhoDaPastaReports) {
		this.caminhoDaPastaReports = caminhoDaPastaReports;
	}

	public String getDsPathLogoEntidade() {
		return dsPathLogoEntidade;
	}

	public void setDsPathLogoEntidade(String dsPathLogoEntidade) {
		this.dsPathLogoEntidade = dsPathLogoEntidade;
	}

	public String getSgModulo() {
		return SG_MODULO;
	}

	public String getNrVersaoSistema() {
		return Configuracao.get("srh.versao");
	}

	private String getUrlBanco() {
		return Configuracao.get("srh.db.url", "").toLowerCase();
	}

	public boolean ehPostgresql() {
		return getUrlBanco().startsWith("jdbc:postgresql:");
	}

	public boolean ehOracle() {
		return getUrlBanco().startsWith("jdbc:oracle:");
	}

	public boolean ehFirebird() {
		return getUrlBanco().startsWith("jdbc:firebirdsql:");
	}
}
