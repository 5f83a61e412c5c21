package es.solbetra.model.curso;

public class SrhTipoCursoModel {
	private String nome;

	public String getNome() {
		return nome;
	}
}
