package es.solbetra.controlador.esocial.integracao.vos.s2299;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;

/**
 * S-2299 envio (desligamento) of one rescisão; idSrh is the rescisão and the matrícula identifies the contract.
 */
public class S2299EnvioDTO extends ObjetoBaseEnvioPeriodicosEsocial {
	private EvtDeslig evtDeslig;

	public S2299EnvioDTO(Integer idRescisao, String nome, String cpf, Integer matricula) {
		// The type is always PESSOA and callers cannot change it. setMatricula runs after super
		// because Java requires the super call first.
		super(idRescisao, nome, cpf, EsocialTipoPessoaCalculoType.PESSOA);
		setMatricula(matricula);
	}

	public EvtDeslig getEvtDeslig() {
		return evtDeslig;
	}

	public void setEvtDeslig(EvtDeslig evtDeslig) {
		this.evtDeslig = evtDeslig;
	}
}
