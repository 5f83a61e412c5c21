package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class LogUfModel {
	private Object nome;
	private Object idUf;
	private String sigla;

	public Object getNome() {
		return nome;
	}

	public Object getIdUf() {
		return idUf;
	}

	public void setIdUf(Object idUf) {
		this.idUf = idUf;
	}

	public void setNome(Object nome) {
		this.nome = nome;
	}

	public String getSigla() {
		return sigla;
	}
}
