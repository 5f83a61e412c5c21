package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55EmpenhoDetalheModel {
	private Scp55FornecedorModel fornecedor;

	public Scp55FornecedorModel getFornecedor() {
		return fornecedor;
	}
}
