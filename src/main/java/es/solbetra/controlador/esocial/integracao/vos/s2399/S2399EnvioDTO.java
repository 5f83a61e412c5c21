package es.solbetra.controlador.esocial.integracao.vos.s2399;

import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;

/**
 * S-2399 envio (término de trabalhador sem vínculo) of one rescisão; idSrh is the rescisão and the matrícula identifies the worker.
 */
public class S2399EnvioDTO extends ObjetoBaseEnvioPeriodicosEsocial {
	private EvtTSVTermino evtTSVTermino;

	public S2399EnvioDTO(Integer idRescisao, String nome, String cpf, Integer matricula) {
		// Fixed to PESSOA, as in S-2299. The matrícula goes through the base setter after super,
		// because the super call must come first.
		super(idRescisao, nome, cpf, EsocialTipoPessoaCalculoType.PESSOA);
		setMatricula(matricula);
	}

	public EvtTSVTermino getEvtTSVTermino() {
		return evtTSVTermino;
	}

	public void setEvtTSVTermino(EvtTSVTermino evtTSVTermino) {
		this.evtTSVTermino = evtTSVTermino;
	}
}
