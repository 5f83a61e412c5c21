package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class LogLocalidadeModel {
	private String nome;
	private Integer idLocalidade;
	private Object codIbge;
	private LogUfModel uf;

	public String getNome() {
		return nome;
	}

	public Integer getIdLocalidade() {
		return idLocalidade;
	}

	public Object getCodIbge() {
		return codIbge;
	}

	public LogUfModel getUf() {
		return uf;
	}

	public void setIdLocalidade(Integer idLocalidade) {
		this.idLocalidade = idLocalidade;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setUf(LogUfModel uf) {
		this.uf = uf;
	}
}
