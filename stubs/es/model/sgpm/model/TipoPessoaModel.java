package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class TipoPessoaModel {
	private Object codTipoPessoa;

	public void setCodTipoPessoa(Object codTipoPessoa) {
		this.codTipoPessoa = codTipoPessoa;
	}
}
