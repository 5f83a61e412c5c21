package es.solbetra.controlador.esocial.integracao.vos.s1202;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.vos.s1200.EvtRemun;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;

/**
 * S-1202 envio (remuneração de servidor vinculado a RPPS) of one CPF; evtRmnRPPS has the same demonstrative layout as the S-1200 evtRemun.
 */
public class S1202EnvioDTO extends ObjetoBaseEnvioPeriodicosEsocial {
	/**
	 * Same EvtRemun class as the S-1200 under the RPPS name, so any change to EvtRemun changes
	 * both events.
	 */
	private EvtRemun evtRmnRPPS;

	public S1202EnvioDTO(Integer idSrh, String nome, String cpf, EsocialTipoPessoaCalculoType tipoRegistro) {
		super(idSrh, nome, cpf, tipoRegistro);
	}

	public EvtRemun getEvtRmnRPPS() {
		return evtRmnRPPS;
	}

	public void setEvtRmnRPPS(EvtRemun evtRmnRPPS) {
		this.evtRmnRPPS = evtRmnRPPS;
	}
}
