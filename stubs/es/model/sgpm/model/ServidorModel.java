package es.model.sgpm.model;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class ServidorModel {
	private SrhPessoaFisicaModel pessoaFisica;

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}
}
