package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class FormacaoModel {
	private Integer codFormacao;
	private String nome;

	public Integer getCodFormacao() {
		return codFormacao;
	}

	public void setCodFormacao(Integer codFormacao) {
		this.codFormacao = codFormacao;
	}

	public String getNome() {
		return nome;
	}
}
