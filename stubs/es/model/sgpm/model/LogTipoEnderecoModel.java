package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class LogTipoEnderecoModel {
	private Object nome;
	private Object idTipoEndereco;

	public Object getNome() {
		return nome;
	}

	public Object getIdTipoEndereco() {
		return idTipoEndereco;
	}

	public void setIdTipoEndereco(Object idTipoEndereco) {
		this.idTipoEndereco = idTipoEndereco;
	}

	public void setNome(Object nome) {
		this.nome = nome;
	}
}
