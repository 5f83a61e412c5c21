/*
 * Wraps an EvtBenPrRP body with the base periodic envio fields. The constructor only forwards SRH
 * id, name, CPF and calculation person type to the superclass, and evtBenPrRP stays null until its
 * setter is called.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1207;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;

/**
 * S-1207 envio (benefícios – entes públicos, RPPS) of one beneficiary CPF.
 */
public class S1207EnvioDTO extends ObjetoBaseEnvioPeriodicosEsocial {
	private EvtBenPrRP evtBenPrRP;

	public S1207EnvioDTO(Integer idSrh, String nome, String cpf, EsocialTipoPessoaCalculoType tipoRegistro) {
		super(idSrh, nome, cpf, tipoRegistro);
	}

	public EvtBenPrRP getEvtBenPrRP() {
		return evtBenPrRP;
	}

	public void setEvtBenPrRP(EvtBenPrRP evtBenPrRP) {
		this.evtBenPrRP = evtBenPrRP;
	}
}
