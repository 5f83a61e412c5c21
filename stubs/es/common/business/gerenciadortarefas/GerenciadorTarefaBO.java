package es.common.business.gerenciadortarefas;

import es.brucutu.model.Arquivo;
import es.common.dao.DaoBase;
import es.model.web.model.WebTarefaModel;

/**
 * Stand-in for outside code (es.common.business.gerenciadortarefas): reads back what a managed
 * task left. The framework kept the files of the tasks under the work folder; the stand-in keeps
 * them in the task's record, so the folder is only kept for the callers' sake.
 */
public class GerenciadorTarefaBO {

	private final DaoBase dao;
	private final String pastaDeTrabalho;

	public GerenciadorTarefaBO(DaoBase dao, String pastaDeTrabalho) {
		this.dao = dao;
		this.pastaDeTrabalho = pastaDeTrabalho;
	}

	public String getPastaDeTrabalho() {
		return pastaDeTrabalho;
	}

	/** The file the task produced, or null when the task is unknown or left no file. */
	public Arquivo pegarArquivoDaTarefa(Integer idTarefa) {
		WebTarefaModel tarefa = dao.find(WebTarefaModel.class, idTarefa);
		if (tarefa == null || tarefa.getArquivo() == null) {
			return null;
		}
		return new Arquivo(tarefa.getNmArquivo(), tarefa.getArquivo());
	}
}
