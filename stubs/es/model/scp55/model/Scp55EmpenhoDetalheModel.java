package es.model.scp55.model;

import es.model.sgpm.model.PessoaModel;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55EmpenhoDetalheModel {
	private PessoaModel fornecedor;

	public PessoaModel getFornecedor() {
		return fornecedor;
	}
}
