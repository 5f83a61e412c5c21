package es.common.gerenciadordetarefas;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;

/**
 * Stand-in for outside code (es.common.gerenciadordetarefas): a managed task that works on the
 * database and reports its kind, its parameters, its progress and its resulting file. The
 * contract with the task manager is described in TarefaGerenciavel.
 */
public interface TarefaGerenciavelComConexao extends TarefaGerenciavel {

	@Override
	void executaTarefaGerenciada();

	/** The kind of task, recorded with it. */
	TpTarefaType getTpTarefa();

	/** The parameters chosen on the screen, as text shown with the task. */
	String getParametros();

	/** The file the task produced (null when none), read after executaTarefaGerenciada. */
	Arquivo getArquivoTarefa();

	/** Percent done (null when the task does not measure it). */
	Integer getProgresso();

	@Override
	void setSessao(ISessao sessao);

	/** The id of the task's WEB_TAREFA record, given before executaTarefaGerenciada. */
	void setIdTarefa(Integer idTarefa);
}
