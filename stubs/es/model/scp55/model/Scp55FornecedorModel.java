package es.model.scp55.model;

import es.model.sgpm.model.PessoaModel;

/**
 * Stand-in for outside code (es.model.scp55.model): a supplier of the accounting system.
 */
public class Scp55FornecedorModel {
	private Integer codFornecedor;
	private PessoaModel pessoa;

	public Integer getCodFornecedor() {
		return codFornecedor;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}
}
