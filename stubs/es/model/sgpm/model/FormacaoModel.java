package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class FormacaoModel {
	private Object codFormacao;

	public void setCodFormacao(Object codFormacao) {
		this.codFormacao = codFormacao;
	}
}
