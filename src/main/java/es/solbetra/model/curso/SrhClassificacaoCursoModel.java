package es.solbetra.model.curso;

public class SrhClassificacaoCursoModel {
	private String descricao;

	public String getDescricao() {
		return descricao;
	}
}
