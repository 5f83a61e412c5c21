/*
 * JPA entity for one row of SRH_EXECUCAOCALCULO: a calculation run of one TpCalculoType over a
 * date range, for an entidade and a competencia, with its web task, responsible person and
 * cancellation date. Its SrhCalculoModel list is the inverse side of SrhCalculoModel.execucao.
 * Every field except dtHomologacao has a setter, so a run is built and updated through them before
 * being saved.
 */
package es.solbetra.model.calculo;

import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_EXECUCAOCALCULO database table.
 */
@Entity
@Table(name = "SRH_EXECUCAOCALCULO")
public class SrhExecucaoCalculoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: ids are counted in memory from the table's highest existing value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhExecucaoCalculoModel")
	@GenericGenerator(name = "inc_SrhExecucaoCalculoModel", strategy = "increment")
	private Integer idExecucaoCalculo;

	/**
	 * Stored by position, not by name as in SrhCalculoModel, so this column holds TpCalculoType
	 * ordinals. Reordering the enum's constants changes what stored runs mean here but not there.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCalculoType tpCalculo;

	/**
	 * Start and end of the run's period; nothing here checks their order or that either is set.
	 */
	private Date dtInicioPeriodo;

	private Date dtFimPeriodo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	private Date dataCancelamento;

	/**
	 * Lazy like every link here; read it inside the session that loaded the run.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTAREFA")
	private WebTarefaModel webTarefa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	/**
	 * Inverse side: the foreign key lives in SRH_CALCULO, so setCalculos alone does not move
	 * calculations between runs; each SrhCalculoModel needs setExecucao.
	 */
	@OneToMany(mappedBy = "execucao")
	private List<SrhCalculoModel> calculos;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOARESPONSAVEL")
	private PessoaFisicaModel pessoaResponsavel;

	private Date dtHomologacao;

	public WebTarefaModel getWebTarefa() {
		return webTarefa;
	}

	public void setWebTarefa(WebTarefaModel webTarefa) {
		this.webTarefa = webTarefa;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public List<SrhCalculoModel> getCalculos() {
		return calculos;
	}

	public void setCalculos(List<SrhCalculoModel> calculos) {
		this.calculos = calculos;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public Date getDtInicioPeriodo() {
		return dtInicioPeriodo;
	}

	public Date getDtFimPeriodo() {
		return dtFimPeriodo;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public Date getDataCancelamento() {
		return dataCancelamento;
	}

	public void setDataCancelamento(Date dataCancelamento) {
		this.dataCancelamento = dataCancelamento;
	}

	public void setDtInicioPeriodo(Date dtInicioPeriodo) {
		this.dtInicioPeriodo = dtInicioPeriodo;
	}

	public void setDtFimPeriodo(Date dtFimPeriodo) {
		this.dtFimPeriodo = dtFimPeriodo;
	}

	public PessoaFisicaModel getPessoaResponsavel() {
		return pessoaResponsavel;
	}

	public void setPessoaResponsavel(PessoaFisicaModel pessoaResponsavel) {
		this.pessoaResponsavel = pessoaResponsavel;
	}

	public Integer getIdExecucaoCalculo() {
		return idExecucaoCalculo;
	}

	public void setIdExecucaoCalculo(Integer idExecucaoCalculo) {
		this.idExecucaoCalculo = idExecucaoCalculo;
	}

	/**
	 * No setter: the homologation date is only read from the loaded row.
	 */
	public Date getDtHomologacao() {
		return dtHomologacao;
	}
}
