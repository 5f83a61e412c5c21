package es.solbetra.controlador.esocial.integracao.vos.s2299;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;

public class S2299EnvioDTO extends ObjetoBaseEnvioPeriodicosEsocial {
	private EvtDeslig evtDeslig;

	public void setEvtDeslig(EvtDeslig evtDeslig) {
		this.evtDeslig = evtDeslig;
	}

	public EvtDeslig getEvtDeslig() {
		return evtDeslig;
	}

	public S2299EnvioDTO(Object valor, String texto1, String texto2, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
