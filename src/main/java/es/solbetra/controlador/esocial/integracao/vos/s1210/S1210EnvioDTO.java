/*
 * Wraps the EvtPgtos body of an S-1210 envio with the base periodic fields. The constructor passes
 * SRH id, name, CPF and calculation person type to the superclass and leaves evtPgtos null until
 * it is set.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;

/**
 * S-1210 envio (pagamentos de rendimentos do trabalho) of one CPF.
 */
public class S1210EnvioDTO extends ObjetoBaseEnvioPeriodicosEsocial {
	private EvtPgtos evtPgtos;

	public S1210EnvioDTO(Integer idSrh, String nome, String cpf, EsocialTipoPessoaCalculoType tipoRegistro) {
		super(idSrh, nome, cpf, tipoRegistro);
	}

	public EvtPgtos getEvtPgtos() {
		return evtPgtos;
	}

	public void setEvtPgtos(EvtPgtos evtPgtos) {
		this.evtPgtos = evtPgtos;
	}
}
