/*
 * Starts a batch send by wrapping the send type, the data builder and the session in an
 * IntegracaoSrhEsocialEmLoteTarefa, which GerenciadorDeTarefas runs on a new thread.
 */
package es.solbetra.controlador.esocial.integracao;

import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.solbetra.controlador.esocial.integracao.config.naoperiodicos.IntegracaoSrhEsocialEmLoteTarefa;
import es.solbetra.controlador.esocial.integracao.config.naoperiodicos.MontadorDados;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;

public class IntegracaoSrhEsocialEmLote {

	private AuxSessionModel auxSession;

	public IntegracaoSrhEsocialEmLote(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public <T extends MontadorDados> void enviaDadosEmLote(TipoEnvioEsocialType tipoEnvio, T montadorDados) {
		// The task is typed with MontadorDados rather than T, so T only restricts the argument the
		// caller may pass.
		IntegracaoSrhEsocialEmLoteTarefa<MontadorDados> tarefa = new IntegracaoSrhEsocialEmLoteTarefa<MontadorDados>(tipoEnvio, montadorDados, auxSession);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();
	}
	
	

}
