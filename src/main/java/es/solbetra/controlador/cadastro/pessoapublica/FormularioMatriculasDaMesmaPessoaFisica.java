package es.solbetra.controlador.cadastro.pessoapublica;

import java.util.List;

public class FormularioMatriculasDaMesmaPessoaFisica {
	private List matriculasDaPessoaFisica;

	public void setMatriculasDaPessoaFisica(List matriculasDaPessoaFisica) {
		this.matriculasDaPessoaFisica = matriculasDaPessoaFisica;
	}
}
