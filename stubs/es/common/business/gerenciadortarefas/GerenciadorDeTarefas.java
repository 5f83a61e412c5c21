package es.common.business.gerenciadortarefas;

/**
 * Stand-in for outside code (es.common.business.gerenciadortarefas).
 */
public class GerenciadorDeTarefas {
	public void executaTarefaEmNovaThread() {
		throw new UnsupportedOperationException("GAP");
	}

	public GerenciadorDeTarefas(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
