package es.common.business.gerenciadortarefas;

/**
 * Stand-in for outside code (es.common.business.gerenciadortarefas).
 */
public class InconsistenciasException extends RuntimeException {
	public InconsistenciasException(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
