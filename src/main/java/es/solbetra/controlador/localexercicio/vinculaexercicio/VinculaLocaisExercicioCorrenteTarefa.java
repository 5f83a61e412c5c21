package es.solbetra.controlador.localexercicio.vinculaexercicio;

import es.common.gerenciadordetarefas.TarefaGerenciavel;

public class VinculaLocaisExercicioCorrenteTarefa implements TarefaGerenciavel {
	public VinculaLocaisExercicioCorrenteTarefa(int exercicioAnterior, int exercicioCorrente) {
		throw new UnsupportedOperationException("GAP");
	}

	@Override
	public void executaTarefaGerenciada() {
		throw new UnsupportedOperationException("GAP");
	}
}
