/*
 * Starts sending a single payload object as a background task. Each enviaDados overload first
 * writes the send type (and, in the three-argument form, the operation type) onto the payload
 * itself. It then wraps the payload and session in an IntegracaoSrhEsocialTarefa and starts that
 * task on a new thread through GerenciadorDeTarefas. The payload is changed in place before the
 * task receives it.
 */
package es.solbetra.controlador.esocial.integracao;

import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.solbetra.controlador.esocial.integracao.config.naoperiodicos.IntegracaoSrhEsocialTarefa;
import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.esocial.types.config.EsocialTipoOperacao;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;

public class IntegracaoSrhEsocial {

	private AuxSessionModel auxSession;

	public IntegracaoSrhEsocial(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}
	
	/**
	 * Sets only tipoEnvio; whatever tipoOperacao the payload already carries stays as it is.
	 */
	public <T extends ObjetoBaseEnvioEsocial> void enviaDados(TipoEnvioEsocialType tipoEnvio, T envioPadraoEsocial) {
		envioPadraoEsocial.setTipoEnvio(tipoEnvio);

		IntegracaoSrhEsocialTarefa<T> tarefa = new IntegracaoSrhEsocialTarefa<T>(envioPadraoEsocial, auxSession);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();
	}
	
	/**
	 * Sets both the send type and the operation type before scheduling.
	 */
	public <T extends ObjetoBaseEnvioEsocial> void enviaDados(TipoEnvioEsocialType tipoEnvio, EsocialTipoOperacao tipoOperacao, T envioPadraoEsocial) {
		envioPadraoEsocial.setTipoEnvio(tipoEnvio);
		envioPadraoEsocial.setTipoOperacao(tipoOperacao);

		IntegracaoSrhEsocialTarefa<T> tarefa = new IntegracaoSrhEsocialTarefa<T>(envioPadraoEsocial, auxSession);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();
		
	}
	

}
