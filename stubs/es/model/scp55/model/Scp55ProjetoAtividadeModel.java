package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55ProjetoAtividadeModel {
	private Integer idProjetoAtividade;
	private String nome;
	private Integer exercicio;
	private Integer tipo;
	private Integer ordem;

	public Integer getIdProjetoAtividade() {
		return idProjetoAtividade;
	}

	public String getNome() {
		return nome;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public Integer getTipo() {
		return tipo;
	}

	public Integer getOrdem() {
		return ordem;
	}

	public void setIdProjetoAtividade(Integer idProjetoAtividade) {
		this.idProjetoAtividade = idProjetoAtividade;
	}
}
