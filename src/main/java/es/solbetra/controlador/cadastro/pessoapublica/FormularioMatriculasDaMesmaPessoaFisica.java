/*
 * Form holder for the list of registrations that belong to one natural person, each with its
 * income tax deduction details.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import java.util.List;

public class FormularioMatriculasDaMesmaPessoaFisica {
	/**
	 * Set and read as a whole; this class neither copies nor filters the list.
	 */
	private List<PessoPublicaDetalheImpostoRendaSimplificadoModelView> matriculasDaPessoaFisica;

	public List<PessoPublicaDetalheImpostoRendaSimplificadoModelView> getMatriculasDaPessoaFisica() {
		return matriculasDaPessoaFisica;
	}

	public void setMatriculasDaPessoaFisica(List<PessoPublicaDetalheImpostoRendaSimplificadoModelView> matriculasDaPessoaFisica) {
		this.matriculasDaPessoaFisica = matriculasDaPessoaFisica;
	}
}
