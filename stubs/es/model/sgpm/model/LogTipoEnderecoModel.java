package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's postal base: a kind of street (LOG_TIPOENDERECO: Rua,
 * Avenida…).
 */
@Entity
@Table(name = "LOG_TIPOENDERECO")
public class LogTipoEnderecoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idTipoEndereco;

	private String nome;

	public Integer getIdTipoEndereco() {
		return idTipoEndereco;
	}

	public void setIdTipoEndereco(Integer idTipoEndereco) {
		this.idTipoEndereco = idTipoEndereco;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
