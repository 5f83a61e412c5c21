package es.common.business.gerenciadortarefas;

/**
 * Stand-in for outside code (es.common.business.gerenciadortarefas): ends a managed task with a
 * message for the user (the data do not allow the work), kept in the task's record.
 */
public class InconsistenciasException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public InconsistenciasException(String mensagem) {
		super(mensagem);
	}
}
