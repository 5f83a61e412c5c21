package es.rh.model.avaliacaodesempenho;

/**
 * Stand-in for outside code (es.rh.model.avaliacaodesempenho): a factor that a performance
 * evaluation bulletin scores.
 */
public class RhFatorAvaliacaoModel {
	private Integer ordem;
	private String titulo;

	public Integer getOrdem() {
		return ordem;
	}

	public String getTitulo() {
		return titulo;
	}
}
