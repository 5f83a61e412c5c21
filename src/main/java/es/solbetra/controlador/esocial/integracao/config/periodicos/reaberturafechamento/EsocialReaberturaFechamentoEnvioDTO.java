package es.solbetra.controlador.esocial.integracao.config.periodicos.reaberturafechamento;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento;

/**
 * S-1298 (reabertura) or S-1299 (fechamento) of a period of apuração. The closing tells which kinds
 * of periodic event the period has ("S"/"N"): remuneration (S-1200, S-1202, S-1207) and payments
 * (S-1210).
 */
public class EsocialReaberturaFechamentoEnvioDTO extends ObjetoBaseEnvioPeriodicosEsocial {
	/**
	 * Holds the event code string from EsocialEventoReaberturaFechamentoType and is serialized
	 * under the key "evento".
	 */
	private String evento;
	private IdeEvento ideEvento;
	/**
	 * "S" or "N", filled only for S-1299. Otherwise it stays null and is left out of the JSON.
	 */
	private String evtRemun;
	private String evtPgtos;

	/**
	 * The employer and access fields of the base are set through setters before converteParaJson.
	 */
	public EsocialReaberturaFechamentoEnvioDTO(String evento, IdeEvento ideEvento) {
		this.evento = evento;
		this.ideEvento = ideEvento;
	}

	public String getEvento() {
		return evento;
	}

	public IdeEvento getIdeEvento() {
		return ideEvento;
	}

	public String getEvtRemun() {
		return evtRemun;
	}

	public void setEvtRemun(String evtRemun) {
		this.evtRemun = evtRemun;
	}

	public String getEvtPgtos() {
		return evtPgtos;
	}

	public void setEvtPgtos(String evtPgtos) {
		this.evtPgtos = evtPgtos;
	}
}
