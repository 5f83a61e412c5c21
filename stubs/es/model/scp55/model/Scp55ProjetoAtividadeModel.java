package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55ProjetoAtividadeModel {
	private Object idProjetoAtividade;
	private Object nome;
	private Object exercicio;

	public Object getIdProjetoAtividade() {
		return idProjetoAtividade;
	}

	public Object getNome() {
		return nome;
	}

	public Object getExercicio() {
		return exercicio;
	}

	public void setIdProjetoAtividade(Object idProjetoAtividade) {
		this.idProjetoAtividade = idProjetoAtividade;
	}
}
