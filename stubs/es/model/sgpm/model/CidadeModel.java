package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class CidadeModel {
	private Object nome;
	private String uf;
	private Integer codCidade;

	public Object getNome() {
		return nome;
	}

	public String getUf() {
		return uf;
	}

	public void setCodCidade(Integer codCidade) {
		this.codCidade = codCidade;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}
}
