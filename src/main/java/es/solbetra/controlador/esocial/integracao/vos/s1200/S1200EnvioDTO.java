/*
 * Pairs the base periodic envio data with the EvtRemun body. SRH id, name, CPF and calculation
 * person type are all passed to the super constructor, and evtRemun stays null until setEvtRemun
 * is called.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1200;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;

/**
 * S-1200 envio (remuneração de trabalhador vinculado ao RGPS) of one CPF.
 */
public class S1200EnvioDTO extends ObjetoBaseEnvioPeriodicosEsocial {
	private EvtRemun evtRemun;

	public S1200EnvioDTO(Integer idSrh, String nome, String cpf, EsocialTipoPessoaCalculoType tipoRegistro) {
		super(idSrh, nome, cpf, tipoRegistro);
	}

	public EvtRemun getEvtRemun() {
		return evtRemun;
	}

	public void setEvtRemun(EvtRemun evtRemun) {
		this.evtRemun = evtRemun;
	}
}
