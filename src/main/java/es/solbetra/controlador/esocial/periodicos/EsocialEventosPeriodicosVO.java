/*
 * Read-only snapshot: the constructor takes the period id from its caller and five values from a
 * SrhEsocialEventoPeriodicoModel, and only getters follow. The VO keeps the values read at
 * construction and never reads the model again.
 */
package es.solbetra.controlador.esocial.periodicos;

import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;

import java.util.Date;

/**
 * One generated event of a period as the periodic events screen lists it: the event, how many
 * records it has, its send status and when it was generated.
 */
public class EsocialEventosPeriodicosVO {
	/**
	 * Taken from the constructor argument, not from the model, so the caller decides which period
	 * the row belongs to.
	 */
	private Integer idEsocialPeriodoApuracao;
	private Integer idEsocialEventoPeriodico;
	private EsocialEventosPeriodicosType evento;
	private Integer quantidade;
	private EsocialPeriodicoEnvioStatus status;
	private Date dataGeracao;

	/**
	 * eventoPeriodico must be non-null; a null one throws NullPointerException at its first getter
	 * call.
	 */
	public EsocialEventosPeriodicosVO(Integer idEsocialPeriodoApuracao, SrhEsocialEventoPeriodicoModel eventoPeriodico) {
		this.idEsocialPeriodoApuracao = idEsocialPeriodoApuracao;
		this.idEsocialEventoPeriodico = eventoPeriodico.getIdEsocialEventoPeriodico();
		this.evento = eventoPeriodico.getEvento();
		// Copied exactly as the model returns it, so a null quantity stays null rather than
		// becoming zero.
		this.quantidade = eventoPeriodico.getQuantidade();
		this.status = eventoPeriodico.getStatus();
		this.dataGeracao = eventoPeriodico.getDataGeracao();
	}

	public Integer getIdEsocialPeriodoApuracao() {
		return idEsocialPeriodoApuracao;
	}

	public Integer getIdEsocialEventoPeriodico() {
		return idEsocialEventoPeriodico;
	}

	public EsocialEventosPeriodicosType getEvento() {
		return evento;
	}

	public Integer getQuantidade() {
		return quantidade;
	}

	public EsocialPeriodicoEnvioStatus getStatus() {
		return status;
	}

	public Date getDataGeracao() {
		return dataGeracao;
	}
}
