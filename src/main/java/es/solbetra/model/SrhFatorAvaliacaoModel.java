package es.solbetra.model;

public class SrhFatorAvaliacaoModel {
	private Integer codigo;
	private String nome;

	public Integer getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}
}
