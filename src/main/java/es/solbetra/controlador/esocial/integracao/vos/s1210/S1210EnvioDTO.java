package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;

public class S1210EnvioDTO extends ObjetoBaseEnvioPeriodicosEsocial {
	private EvtPgtos evtPgtos;

	public void setEvtPgtos(EvtPgtos evtPgtos) {
		this.evtPgtos = evtPgtos;
	}

	public EvtPgtos getEvtPgtos() {
		return evtPgtos;
	}

	public S1210EnvioDTO(Object valor1, Object valor2, Object valor3, EsocialTipoPessoaCalculoType esocialTipoPessoaCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}
}
