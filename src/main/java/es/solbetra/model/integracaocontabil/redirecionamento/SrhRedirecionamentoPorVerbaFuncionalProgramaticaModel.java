/*
 * Maps one row of SRH_REDIRECIONAMENTOPORVERBAFUNCIONALPROGRAMATICA to a JPA entity tied to one
 * verba. The row holds two parallel groups of the same seven references, one prefixed de and one
 * prefixed para: unidade, função, subfunção, programa, projeto/atividade, fonte de recurso and
 * grupo fonte padrão. An optional competência início and fim bound the months in which the row
 * counts. seAplicaACompetencia, the only logic here, tests a month against those bounds. Each
 * association loads lazily through a Hibernate proxy, and every other member is a plain getter or
 * setter.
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
import es.solbetra.model.SrhVerbaModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REDIRECIONAMENTOPORVERBAFUNCIONALPROGRAMATICA database table.
 */
@Entity
@Table(name = "SRH_REDIRECIONAMENTOPORVERBAFUNCIONALPROGRAMATICA")
public class SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy reads the table's highest id once and then counts up in
	 * memory, so the application assigns ids, not the database.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel")
	@GenericGenerator(name = "inc_SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel", strategy = "increment")
	private Integer idRedirecionamentoPorVerbaFuncionalProgramatica;

	/**
	 * The only reference here that belongs neither to a de or para group nor to the competência
	 * range.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * Null means no lower bound in seAplicaACompetencia; a set value is inclusive.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAINICIO")
	private SrhCompetenciaModel competenciaInicio;

	/**
	 * Null means no upper bound; a set value is inclusive, so the row still applies in that month.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAFIM")
	private SrhCompetenciaModel competenciaFim;

	/**
	 * Start of the de group. Each de field below has a para counterpart of the same entity type,
	 * mapped under an IDPARA or CODPARA column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDDEUNIDADE")
	private Scp55UnidadeModel deUnidade;

	/**
	 * Função and subfunção are keyed by code plus exercício, so each of these references needs
	 * both of its columns filled to resolve; the para pair below follows the same rule.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODDEFUNCAO", referencedColumnName = "CODFUNCAO"), @JoinColumn(name = "EXERCICIODEFUNCAO", referencedColumnName = "EXERCICIO") })
	private FuncaoModel deFuncao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODDESUBFUNCAO", referencedColumnName = "CODSUBFUNCAO"), @JoinColumn(name = "EXERCICIODESUBFUNCAO", referencedColumnName = "EXERCICIO") })
	private SubFuncaoModel deSubFuncao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDDEPROGRAMA")
	private Scp55PpaProgramaModel dePrograma;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDDEPROJETOATIVIDADE")
	private Scp55ProjetoAtividadeModel deProjetoAtividade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDDEFONTERECURSO")
	private Scp55FonteRecursoModel deFonteRecurso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDDEGRUPOFONTEPADRAO")
	private Scp55TcePrGrupoFontePadraoModel deGrupoFontePadrao;

	/**
	 * Start of the para group, which mirrors the de group field for field; the two groups use
	 * separate columns, so either group can be set without touching the other.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPARAUNIDADE")
	private Scp55UnidadeModel paraUnidade;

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

	public Integer getIdRedirecionamentoPorVerbaFuncionalProgramatica() {
		return idRedirecionamentoPorVerbaFuncionalProgramatica;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public void setCompetenciaInicio(SrhCompetenciaModel competenciaInicio) {
		this.competenciaInicio = competenciaInicio;
	}

	public void setCompetenciaFim(SrhCompetenciaModel competenciaFim) {
		this.competenciaFim = competenciaFim;
	}

	public void setDeUnidade(Scp55UnidadeModel deUnidade) {
		this.deUnidade = deUnidade;
	}

	public void setDeFuncao(FuncaoModel deFuncao) {
		this.deFuncao = deFuncao;
	}

	public void setDeSubFuncao(SubFuncaoModel deSubFuncao) {
		this.deSubFuncao = deSubFuncao;
	}

	public void setDePrograma(Scp55PpaProgramaModel dePrograma) {
		this.dePrograma = dePrograma;
	}

	public void setDeProjetoAtividade(Scp55ProjetoAtividadeModel deProjetoAtividade) {
		this.deProjetoAtividade = deProjetoAtividade;
	}

	public void setDeFonteRecurso(Scp55FonteRecursoModel deFonteRecurso) {
		this.deFonteRecurso = deFonteRecurso;
	}

	public void setDeGrupoFontePadrao(Scp55TcePrGrupoFontePadraoModel deGrupoFontePadrao) {
		this.deGrupoFontePadrao = deGrupoFontePadrao;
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

	/** True when the month is in the redirection's range of competências (an open end has no limit). */
	public boolean seAplicaACompetencia(Competencia competencia) {
		// The month and both bounds are reduced to the int from getCompetenciaComoUnicoInt and
		// compared as ints. A null argument throws NullPointerException at once, and a set bound
		// is read through its lazy proxy.
		int mes = competencia.getCompetenciaComoUnicoInt();
		// Both ends are inclusive: with início and fim on the same competência only that month
		// matches, and with both null every month does.
		return (competenciaInicio == null || competenciaInicio.getCompetenciaComoUnicoInt() <= mes)
				&& (competenciaFim == null || mes <= competenciaFim.getCompetenciaComoUnicoInt());
	}

	public void setIdRedirecionamentoPorVerbaFuncionalProgramatica(Integer idRedirecionamentoPorVerbaFuncionalProgramatica) {
		this.idRedirecionamentoPorVerbaFuncionalProgramatica = idRedirecionamentoPorVerbaFuncionalProgramatica;
	}

	/**
	 * Getters hand back the mapped association itself, which may be an uninitialised lazy proxy
	 * until it is first read.
	 */
	public Scp55UnidadeModel getDeUnidade() {
		return deUnidade;
	}

	public FuncaoModel getDeFuncao() {
		return deFuncao;
	}

	public SubFuncaoModel getDeSubFuncao() {
		return deSubFuncao;
	}

	public Scp55PpaProgramaModel getDePrograma() {
		return dePrograma;
	}

	public Scp55ProjetoAtividadeModel getDeProjetoAtividade() {
		return deProjetoAtividade;
	}

	public Scp55FonteRecursoModel getDeFonteRecurso() {
		return deFonteRecurso;
	}

	public Scp55TcePrGrupoFontePadraoModel getDeGrupoFontePadrao() {
		return deGrupoFontePadrao;
	}

	/**
	 * The para-side getters mirror the de-side ones above and return the same kinds of lazy
	 * references.
	 */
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
	 * Returns the lazily loaded verba; its fields load on first access.
	 */
	public SrhVerbaModel getVerba() {
		return verba;
	}

	/**
	 * Null is the open lower bound that seAplicaACompetencia accepts.
	 */
	public SrhCompetenciaModel getCompetenciaInicio() {
		return competenciaInicio;
	}

	/**
	 * Null is the open upper bound that seAplicaACompetencia accepts.
	 */
	public SrhCompetenciaModel getCompetenciaFim() {
		return competenciaFim;
	}
}
