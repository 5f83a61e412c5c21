package es.common.gerenciadordetarefas;

import es.brucutu.front.ISessao;

/**
 * Stand-in for outside code (es.common.gerenciadordetarefas): a piece of long work handed to the
 * task manager.
 *
 * Contract of the stand-in (es.common.business.gerenciadortarefas.GerenciadorDeTarefas):
 * a screen validates, builds the task and calls
 * {@code new GerenciadorDeTarefas(tarefa, auxSession | dao).executaTarefaEmNovaThread()}. The manager
 * 1. records the task in WEB_TAREFA (es.model.web.model.WebTarefaModel: type, parameters, entity,
 *    operator, start) in its own committed transaction;
 * 2. hands the task the session (setSessao: an AuxSessionModel; with a DaoBase, the dao's session)
 *    and, for a TarefaGerenciavelComConexao, the record's id (setIdTarefa);
 * 3. runs executaTarefaGerenciada() to its end in the caller's thread; the task opens its own
 *    {@code new Conexao(sessao)} (the caller's connection may be closed) and begins/commits its own
 *    transactions;
 * 4. records the end: getProgresso(), the file of getArquivoTarefa() (name and bytes, kept in the
 *    record) or, when the task throws, the message of the error (InconsistenciasException for a
 *    message meant for the user). As in the framework, where the task ran apart from the screen,
 *    the error is not passed on to the caller: it is kept in the record and printed on stderr.
 * The file is read back with GerenciadorTarefaBO.pegarArquivoDaTarefa(idTarefa); records of given
 * types still running are listed by ValidaSeAsTarefasJaEstaoEmProcessamento. A task that needs an
 * entry of TpTarefaType not there yet adds it at the end (the type is stored by its ordinal).
 */
public interface TarefaGerenciavel {

	void executaTarefaGerenciada();

	/** The session the task works for, given before executaTarefaGerenciada; tasks that need it override this. */
	default void setSessao(ISessao sessao) {
	}
}
