package es.solbetra.model.curso;

public class SrhCursoModel {
	private String nome;

	public String getNome() {
		return nome;
	}
}
