/*
 * Maps one row of SRH_REDIRECIONAMENTOPORTIPOCALCULOMATRICULA to a JPA entity that ties a pessoa
 * pública and a tipo de cálculo to a set of para references: unidade, função, subfunção, programa,
 * projeto/atividade, fonte de recurso and grupo fonte padrão. An optional competência início and
 * fim bound the months in which the row counts. seAplicaACompetencia is the only logic, and it
 * tests a month against those bounds. Every association loads lazily, so reading one, including
 * inside seAplicaACompetencia, goes through a Hibernate proxy; every other member is a plain
 * getter or setter.
 */
package es.solbetra.model.integracaocontabil.redirecionamento;

import es.brucutu.model.Competencia;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REDIRECIONAMENTOPORTIPOCALCULOMATRICULA database table.
 */
@Entity
@Table(name = "SRH_REDIRECIONAMENTOPORTIPOCALCULOMATRICULA")
public class SrhRedirecionamentoPorTipoCalculoMatriculaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy reads the table's highest id once and then counts up in
	 * memory, so ids are assigned by the application rather than by the database.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRedirecionamentoPorTipoCalculoMatriculaModel")
	@GenericGenerator(name = "inc_SrhRedirecionamentoPorTipoCalculoMatriculaModel", strategy = "increment")
	private Integer idRedirecionamentoPorTipoCalculoMatricula;

	/**
	 * Null means no lower bound: seAplicaACompetencia then accepts every month up to
	 * competenciaFim.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAINICIO")
	private SrhCompetenciaModel competenciaInicio;

	/**
	 * Null means no upper bound; a set value is inclusive, so the row still applies in that month
	 * itself.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAFIM")
	private SrhCompetenciaModel competenciaFim;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPARAUNIDADE")
	private Scp55UnidadeModel paraUnidade;

	/**
	 * Função is keyed by its code together with the exercício, so CODPARAFUNCAO and
	 * EXERCICIOPARAFUNCAO must both be filled for the reference to resolve; subfunção below pairs
	 * its columns the same way.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODPARAFUNCAO", referencedColumnName = "CODFUNCAO"), @JoinColumn(name = "EXERCICIOPARAFUNCAO", referencedColumnName = "EXERCICIO") })
	private FuncaoModel paraFuncao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODPARASUBFUNCAO", referencedColumnName = "CODSUBFUNCAO"), @JoinColumn(name = "EXERCICIOPARASUBFUNCAO", referencedColumnName = "EXERCICIO") })
	private SubFuncaoModel paraSubFuncao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPARAPROGRAMA")
	private Scp55PpaProgramaModel paraPrograma;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPARAPROJETOATIVIDADE")
	private Scp55ProjetoAtividadeModel paraProjetoAtividade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPARAFONTERECURSO")
	private Scp55FonteRecursoModel paraFonteRecurso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPARAGRUPOFONTEPADRAO")
	private Scp55TcePrGrupoFontePadraoModel paraGrupoFontePadrao;

	/**
	 * Stored as the constant's position in TpCalculoType, so reordering constants or inserting new
	 * ones before existing ones changes what stored rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCalculoType tpCalculo;

	public Integer getIdRedirecionamentoPorTipoCalculoMatricula() {
		return idRedirecionamentoPorTipoCalculoMatricula;
	}

	/** True when the month is in the redirection's range of competências (an open end has no limit). */
	public boolean seAplicaACompetencia(Competencia competencia) {
		// The month and both bounds are reduced to the int from getCompetenciaComoUnicoInt and
		// compared as plain ints, so competências are ordered by that int; a null argument throws
		// NullPointerException before any bound is read.
		int mes = competencia.getCompetenciaComoUnicoInt();
		// Both ends are inclusive: with início and fim on the same competência, only that one
		// month matches, and with both null every month matches.
		return (competenciaInicio == null || competenciaInicio.getCompetenciaComoUnicoInt() <= mes)
				&& (competenciaFim == null || mes <= competenciaFim.getCompetenciaComoUnicoInt());
	}

	public void setCompetenciaInicio(SrhCompetenciaModel competenciaInicio) {
		this.competenciaInicio = competenciaInicio;
	}

	public void setCompetenciaFim(SrhCompetenciaModel competenciaFim) {
		this.competenciaFim = competenciaFim;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setParaUnidade(Scp55UnidadeModel paraUnidade) {
		this.paraUnidade = paraUnidade;
	}

	public void setParaFuncao(FuncaoModel paraFuncao) {
		this.paraFuncao = paraFuncao;
	}

	public void setParaSubFuncao(SubFuncaoModel paraSubFuncao) {
		this.paraSubFuncao = paraSubFuncao;
	}

	public void setParaPrograma(Scp55PpaProgramaModel paraPrograma) {
		this.paraPrograma = paraPrograma;
	}

	public void setParaProjetoAtividade(Scp55ProjetoAtividadeModel paraProjetoAtividade) {
		this.paraProjetoAtividade = paraProjetoAtividade;
	}

	public void setParaFonteRecurso(Scp55FonteRecursoModel paraFonteRecurso) {
		this.paraFonteRecurso = paraFonteRecurso;
	}

	public void setParaGrupoFontePadrao(Scp55TcePrGrupoFontePadraoModel paraGrupoFontePadrao) {
		this.paraGrupoFontePadrao = paraGrupoFontePadrao;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setIdRedirecionamentoPorTipoCalculoMatricula(Integer idRedirecionamentoPorTipoCalculoMatricula) {
		this.idRedirecionamentoPorTipoCalculoMatricula = idRedirecionamentoPorTipoCalculoMatricula;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public Scp55UnidadeModel getParaUnidade() {
		return paraUnidade;
	}

	public FuncaoModel getParaFuncao() {
		return paraFuncao;
	}

	public SubFuncaoModel getParaSubFuncao() {
		return paraSubFuncao;
	}

	public Scp55PpaProgramaModel getParaPrograma() {
		return paraPrograma;
	}

	public Scp55ProjetoAtividadeModel getParaProjetoAtividade() {
		return paraProjetoAtividade;
	}

	public Scp55FonteRecursoModel getParaFonteRecurso() {
		return paraFonteRecurso;
	}

	public Scp55TcePrGrupoFontePadraoModel getParaGrupoFontePadrao() {
		return paraGrupoFontePadrao;
	}

	/**
	 * Returns the lazy association as mapped; null here is the open lower bound that
	 * seAplicaACompetencia accepts.
	 */
	public SrhCompetenciaModel getCompetenciaInicio() {
		return competenciaInicio;
	}

	/**
	 * Null here is the open upper bound that seAplicaACompetencia accepts.
	 */
	public SrhCompetenciaModel getCompetenciaFim() {
		return competenciaFim;
	}
}
