package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55CaixaModel {
	private Object idCaixa;

	public Object getIdCaixa() {
		return idCaixa;
	}
}
