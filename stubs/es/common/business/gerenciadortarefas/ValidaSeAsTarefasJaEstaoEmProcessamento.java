package es.common.business.gerenciadortarefas;

import es.model.web.model.WebTarefaModel;
import java.util.List;

/**
 * Stand-in for outside code (es.common.business.gerenciadortarefas).
 */
public class ValidaSeAsTarefasJaEstaoEmProcessamento {
	public List<WebTarefaModel> algumaDasTarefasEstaEmExecucao(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
