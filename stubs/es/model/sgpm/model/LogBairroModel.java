package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class LogBairroModel {
	private LogLocalidadeModel localidade;
	private String nome;
	private Integer idBairro;

	public void setIdBairro(Integer idBairro) {
		this.idBairro = idBairro;
	}

	public void setLocalidade(LogLocalidadeModel localidade) {
		this.localidade = localidade;
	}

	public LogLocalidadeModel getLocalidade() {
		return localidade;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

	public Integer getIdBairro() {
		return idBairro;
	}
}
