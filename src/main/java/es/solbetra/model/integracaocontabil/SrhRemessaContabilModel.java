/*
 * Records one accounting remittance: the month it covers, a calculation type, the start and end of
 * its period, the entity, a status code, and links to an accounting lot and a web task. The
 * empenho, provisão, realizável and retenção entries each point back to it through their own
 * IDREMESSA column, but this class maps none of them. Each field has a plain getter and setter,
 * with no checks between fields.
 */
package es.solbetra.model.integracaocontabil;

import es.model.scp55.model.Scp55LoteSrhModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;
import java.io.Serializable;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REMESSACONTABIL database table.
 */
@Entity
@Table(name = "SRH_REMESSACONTABIL")
public class SrhRemessaContabilModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The id comes from Hibernate's increment generator, which adds one to the highest id already
	 * in the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRemessaContabilModel")
	@GenericGenerator(name = "inc_SrhRemessaContabilModel", strategy = "increment")
	private Integer idRemessaContabil;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	/**
	 * Stored by ordinal, so the column holds the constant's position in TpCalculoType. Inserting
	 * or reordering constants there changes what existing rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCalculoType tpCalculo;

	/**
	 * Period end date. Nothing here checks it against dtInicioPeriodo, so the caller must keep the
	 * two in order.
	 */
	private Date dtFimPeriodo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDLOTECONTABIL")
	private Scp55LoteSrhModel loteContabil;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Status is a raw Integer code with no enum or range check, and it is null on a new instance.
	 */
	private Integer status;

	/**
	 * Lazy link through IDWEBTAREFA. Until first accessed inside an open session it holds only the
	 * foreign key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDWEBTAREFA")
	private WebTarefaModel webTarefa;

	private Date dtInicioPeriodo;

	public void setWebTarefa(WebTarefaModel webTarefa) {
		this.webTarefa = webTarefa;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public Date getDtInicioPeriodo() {
		return dtInicioPeriodo;
	}

	public Date getDtFimPeriodo() {
		return dtFimPeriodo;
	}

	public Scp55LoteSrhModel getLoteContabil() {
		return loteContabil;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public Integer getStatus() {
		return status;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setDtInicioPeriodo(Date dtInicioPeriodo) {
		this.dtInicioPeriodo = dtInicioPeriodo;
	}

	public void setDtFimPeriodo(Date dtFimPeriodo) {
		this.dtFimPeriodo = dtFimPeriodo;
	}

	public void setLoteContabil(Scp55LoteSrhModel loteContabil) {
		this.loteContabil = loteContabil;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getIdRemessaContabil() {
		return idRemessaContabil;
	}

	public void setIdRemessaContabil(Integer idRemessaContabil) {
		this.idRemessaContabil = idRemessaContabil;
	}

	public WebTarefaModel getWebTarefa() {
		return webTarefa;
	}
}
