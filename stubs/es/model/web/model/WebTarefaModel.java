package es.model.web.model;

/**
 * Stand-in for outside code (es.model.web.model).
 */
public class WebTarefaModel {
	private Integer idTarefa;

	public void setIdTarefa(Integer idTarefa) {
		this.idTarefa = idTarefa;
	}
}
