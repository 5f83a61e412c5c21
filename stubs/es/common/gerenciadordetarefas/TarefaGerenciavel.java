package es.common.gerenciadordetarefas;

/**
 * Stand-in for outside code (es.common.gerenciadordetarefas).
 */
public interface TarefaGerenciavel {
	void executaTarefaGerenciada();
}
