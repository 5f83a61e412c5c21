package es.common.business.gerenciadortarefas;

import es.common.dao.DaoBase;

/**
 * Stand-in for outside code (es.common.business.gerenciadortarefas).
 */
public class GerenciadorTarefaBO {
	public GerenciadorTarefaBO(DaoBase daoBase, String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object pegarArquivoDaTarefa(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
