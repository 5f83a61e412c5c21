/*
 * Identifies the worker of an S-2399 envio by CPF, matrícula and matriculaSrh, the same three
 * Strings as s2299 IdeVinculo, plus codCateg.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2399;

import java.math.BigInteger;

public class IdeTrabSemVinculo {
	private String cpfTrab;
	private String matricula;
	private String matriculaSrh;
	/**
	 * Held as a BigInteger while the identifiers above are Strings; nothing here converts or
	 * checks it.
	 */
	private BigInteger codCateg;

	public String getCpfTrab() {
		return cpfTrab;
	}

	public void setCpfTrab(String cpfTrab) {
		this.cpfTrab = cpfTrab;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public String getMatriculaSrh() {
		return matriculaSrh;
	}

	public void setMatriculaSrh(String matriculaSrh) {
		this.matriculaSrh = matriculaSrh;
	}

	public BigInteger getCodCateg() {
		return codCateg;
	}

	public void setCodCateg(BigInteger codCateg) {
		this.codCateg = codCateg;
	}
}
