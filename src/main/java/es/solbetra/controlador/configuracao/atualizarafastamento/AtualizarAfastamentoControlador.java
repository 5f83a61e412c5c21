/*
 * Creates an AtualizarAfastamentoTarefa and hands it, with the caller's DaoBase, to a
 * GerenciadorDeTarefas that runs it in a new thread.
 */
package es.solbetra.controlador.configuracao.atualizarafastamento;

import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.dao.DaoBase;

public class AtualizarAfastamentoControlador {
	
	public void gerar(DaoBase dao) {
		AtualizarAfastamentoTarefa tarefa = new AtualizarAfastamentoTarefa();
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, dao);
		gerenciador.executaTarefaEmNovaThread();
	}
}
