package es.solbetra.controlador.esocial.integracao.vos.s2299;

public class IdeVinculo {
	private String matricula;
	private String cpfTrab;
	private String matriculaSrh;

	public void setCpfTrab(String cpfTrab) {
		this.cpfTrab = cpfTrab;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public void setMatriculaSrh(String matriculaSrh) {
		this.matriculaSrh = matriculaSrh;
	}

	public String getMatricula() {
		return matricula;
	}
}
