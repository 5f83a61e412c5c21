/*
 * Maps one run of a periodic eSocial event for an entity and an SrhEsocialPeriodoApuracaoModel. It
 * records which event ran, how many items it covered, its status and when it was generated.
 * Per-person rows in SrhEsocialPeriodicoModel point back here through IDEVENTOPERIODICO.
 * quantidade is a stored number; nothing here derives it from those rows.
 */
package es.solbetra.model.esocial.periodicos;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;
import java.io.Serializable;
import java.sql.Timestamp;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ESOCIALEVENTOPERIODICO database table.
 */
@Entity
@Table(name = "SRH_ESOCIALEVENTOPERIODICO")
public class SrhEsocialEventoPeriodicoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhEsocialEventoPeriodicoModel")
	@GenericGenerator(name = "inc_SrhEsocialEventoPeriodicoModel", strategy = "increment")
	private Integer idEsocialEventoPeriodico;

	/**
	 * Saved as the ordinal of EsocialEventosPeriodicosType. The same enum is also stored on each
	 * SrhEsocialPeriodicoModel row.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialEventosPeriodicosType evento;

	/**
	 * A primitive int: a new object starts at 0, and a null in this column cannot be loaded into
	 * it.
	 */
	private int quantidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Lazy, so the period is fetched on first access, which needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPERIODOAPURACAO")
	private SrhEsocialPeriodoApuracaoModel periodoApuracao;

	/**
	 * Stored by ordinal, like SrhEsocialPeriodicoModel.status. The two are separate columns, and
	 * nothing here keeps them in step.
	 */
	@Enumerated(EnumType.ORDINAL)
	private EsocialPeriodicoEnvioStatus status;

	/**
	 * Set by callers through setDataGeracao; nothing here fills it automatically.
	 */
	private Timestamp dataGeracao;

	public EsocialEventosPeriodicosType getEvento() {
		return evento;
	}

	public int getQuantidade() {
		return quantidade;
	}

	public void setEvento(EsocialEventosPeriodicosType evento) {
		this.evento = evento;
	}

	public void setQuantidade(int quantidade) {
		this.quantidade = quantidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setPeriodoApuracao(SrhEsocialPeriodoApuracaoModel periodoApuracao) {
		this.periodoApuracao = periodoApuracao;
	}

	public SrhEsocialPeriodoApuracaoModel getPeriodoApuracao() {
		return periodoApuracao;
	}

	public void setStatus(EsocialPeriodicoEnvioStatus status) {
		this.status = status;
	}

	public void setDataGeracao(Timestamp dataGeracao) {
		this.dataGeracao = dataGeracao;
	}

	public Integer getIdEsocialEventoPeriodico() {
		return idEsocialEventoPeriodico;
	}

	public void setIdEsocialEventoPeriodico(Integer idEsocialEventoPeriodico) {
		this.idEsocialEventoPeriodico = idEsocialEventoPeriodico;
	}

	public EsocialPeriodicoEnvioStatus getStatus() {
		return status;
	}

	public Timestamp getDataGeracao() {
		return dataGeracao;
	}
}
