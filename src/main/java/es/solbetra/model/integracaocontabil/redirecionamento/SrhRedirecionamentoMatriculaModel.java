/*
 * Maps a row of SRH_REDIRECIONAMENTOMATRICULA. For one pessoa pública and verba, it holds a
 * unidade, programa, projeto/atividade, fonte de recurso, grupo de fonte padrão and numeric função
 * and subfunção codes, bounded by a start and an end competência. Every association is lazy, and
 * every field has both a setter and a getter, so callers fill a row with setters before saving it
 * and read it back through getters. Unlike the two other redirection classes, it stores função and
 * subfunção as raw codes and has no competência check of its own.
 */
package es.solbetra.model.integracaocontabil.redirecionamento;

import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REDIRECIONAMENTOMATRICULA database table.
 */
@Entity
@Table(name = "SRH_REDIRECIONAMENTOMATRICULA")
public class SrhRedirecionamentoMatriculaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the increment strategy, which starts from the table's highest id and counts up
	 * in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRedirecionamentoMatriculaModel")
	@GenericGenerator(name = "inc_SrhRedirecionamentoMatriculaModel", strategy = "increment")
	private Integer idRedirMatricula;

	/**
	 * Each association below is a lazy proxy on its own ID column; reading a proxy's data requires
	 * an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDGRUPOFONTEPADRAO")
	private Scp55TcePrGrupoFontePadraoModel grupoFontePadrao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROGRAMA")
	private Scp55PpaProgramaModel programa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROJETOATIVIDADE")
	private Scp55ProjetoAtividadeModel projetoAtividade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDUNIDADE")
	private Scp55UnidadeModel unidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * Raw integers in columns named after the fields, not associations. No EXERCICIO column
	 * accompanies them, unlike the two-column FuncaoModel and SubFuncaoModel joins in the other
	 * redirection classes.
	 */
	private Integer codFuncao;

	private Integer codSubFuncao;

	/**
	 * Lower bound of the range, kept as a lazy reference to a SrhCompetenciaModel. No method here
	 * compares compInicio and compFim with a month, so callers must do their own range check,
	 * unlike seAplicaACompetencia in the other redirection classes.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPINICIO")
	private SrhCompetenciaModel compInicio;

	/**
	 * Upper bound, joined through IDCOMPFIM; nothing in this class requires it to be set or to
	 * come after compInicio.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPFIM")
	private SrhCompetenciaModel compFim;

	public void setFonteRecurso(Scp55FonteRecursoModel fonteRecurso) {
		this.fonteRecurso = fonteRecurso;
	}

	public void setGrupoFontePadrao(Scp55TcePrGrupoFontePadraoModel grupoFontePadrao) {
		this.grupoFontePadrao = grupoFontePadrao;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setPrograma(Scp55PpaProgramaModel programa) {
		this.programa = programa;
	}

	public void setProjetoAtividade(Scp55ProjetoAtividadeModel projetoAtividade) {
		this.projetoAtividade = projetoAtividade;
	}

	public void setUnidade(Scp55UnidadeModel unidade) {
		this.unidade = unidade;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public void setCodFuncao(Integer codFuncao) {
		this.codFuncao = codFuncao;
	}

	public void setCodSubFuncao(Integer codSubFuncao) {
		this.codSubFuncao = codSubFuncao;
	}

	public void setIdRedirMatricula(Integer idRedirMatricula) {
		this.idRedirMatricula = idRedirMatricula;
	}

	public void setCompInicio(SrhCompetenciaModel compInicio) {
		this.compInicio = compInicio;
	}

	public void setCompFim(SrhCompetenciaModel compFim) {
		this.compFim = compFim;
	}

	/**
	 * Getters return the stored reference as is, which may be null or a proxy that is still
	 * unloaded.
	 */
	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public Scp55UnidadeModel getUnidade() {
		return unidade;
	}

	public Integer getCodFuncao() {
		return codFuncao;
	}

	public Integer getCodSubFuncao() {
		return codSubFuncao;
	}

	public Scp55PpaProgramaModel getPrograma() {
		return programa;
	}

	public Scp55ProjetoAtividadeModel getProjetoAtividade() {
		return projetoAtividade;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55TcePrGrupoFontePadraoModel getGrupoFontePadrao() {
		return grupoFontePadrao;
	}

	public Integer getIdRedirMatricula() {
		return idRedirMatricula;
	}

	public SrhCompetenciaModel getCompInicio() {
		return compInicio;
	}

	public SrhCompetenciaModel getCompFim() {
		return compFim;
	}
}
