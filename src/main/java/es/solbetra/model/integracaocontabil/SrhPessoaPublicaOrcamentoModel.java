/*
 * Holds one budget row for a public person. It names the unit, function, subfunction, program,
 * project/activity, resource source and default source group, and can be limited to one exercício
 * and a starting month. Every reference is lazy and exposed only through a getter; the id is the
 * only field with a setter. seAplicaACompetencia is the one piece of logic: it uses exercicio and
 * competencia to decide whether the row counts for a given month.
 */
package es.solbetra.model.integracaocontabil;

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
 * The persistent class for the SRH_PESSOAPUBLICAORCAMENTO database table.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICAORCAMENTO")
public class SrhPessoaPublicaOrcamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment generator gives each new row the table's highest id plus one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaOrcamentoModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaOrcamentoModel", strategy = "increment")
	private Integer idPessoaPublicaOrcamento;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDUNIDADE")
	private Scp55UnidadeModel unidade;

	/**
	 * A function is keyed by code plus year, so the join uses two columns: CODFUNCAO to CODFUNCAO,
	 * and EXERCICIOFUNCAO to the function's EXERCICIO. The subfunction below follows the same
	 * two-column pattern.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODFUNCAO", referencedColumnName = "CODFUNCAO"), @JoinColumn(name = "EXERCICIOFUNCAO", referencedColumnName = "EXERCICIO") })
	private FuncaoModel funcao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODSUBFUNCAO", referencedColumnName = "CODSUBFUNCAO"), @JoinColumn(name = "EXERCICIOSUBFUNCAO", referencedColumnName = "EXERCICIO") })
	private SubFuncaoModel subFuncao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROGRAMA")
	private Scp55PpaProgramaModel programa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROJETOATIVIDADE")
	private Scp55ProjetoAtividadeModel projetoAtividade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDGRUPOFONTEPADRAO")
	private Scp55TcePrGrupoFontePadraoModel grupoFontePadrao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Null means the row is not tied to one year, and seAplicaACompetencia then skips the year
	 * check.
	 */
	private Integer exercicio;

	/**
	 * True when the budget is of the month's year (its exercício) and starts in the month or
	 * before it.
	 */
	public boolean seAplicaACompetencia(Competencia competencia) {
		// When exercicio is set, it must equal the given month's year or the method returns false
		// at once. In that case a null argument throws here, when getAno is called on it.
		if (exercicio != null && !exercicio.equals(competencia.getAno())) {
			return false;
		}
		// With no start month, the row applies to every month of an accepted year. Otherwise both
		// months are compared as single integers: a start of 10 against a given 12 applies, but 13
		// against 12 does not. When exercicio and this.competencia are both null the argument is
		// never read, so even a null argument returns true.
		return this.competencia == null || this.competencia.getCompetenciaComoUnicoInt() <= competencia.getCompetenciaComoUnicoInt();
	}

	public Scp55UnidadeModel getUnidade() {
		return unidade;
	}

	public FuncaoModel getFuncao() {
		return funcao;
	}

	public SubFuncaoModel getSubFuncao() {
		return subFuncao;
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

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public Integer getIdPessoaPublicaOrcamento() {
		return idPessoaPublicaOrcamento;
	}

	public void setIdPessoaPublicaOrcamento(Integer idPessoaPublicaOrcamento) {
		this.idPessoaPublicaOrcamento = idPessoaPublicaOrcamento;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Integer getExercicio() {
		return exercicio;
	}
}
