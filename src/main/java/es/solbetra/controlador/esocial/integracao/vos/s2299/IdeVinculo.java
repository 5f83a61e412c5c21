/*
 * Identifies the worker of an s2299 desligamento by CPF, matrícula and matriculaSrh. All three are
 * Strings held as given, with plain accessors and no validation.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class IdeVinculo {
	private String cpfTrab;
	private String matricula;
	private String matriculaSrh;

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
}
