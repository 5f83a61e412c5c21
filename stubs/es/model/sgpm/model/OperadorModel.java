package es.model.sgpm.model;

import java.io.Serializable;

/**
 * Stand-in for the shared registry's operator (the user logged in): name and whether it is the
 * maker's master user.
 */
public class OperadorModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String nome;
	private boolean esMaster;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public boolean isEsMaster() {
		return esMaster;
	}

	public void setEsMaster(boolean esMaster) {
		this.esMaster = esMaster;
	}
}
