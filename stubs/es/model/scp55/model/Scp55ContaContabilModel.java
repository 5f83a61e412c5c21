package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55ContaContabilModel {
	private Object idContaContabil;

	public Object getIdContaContabil() {
		return idContaContabil;
	}

	public void setIdContaContabil(Object idContaContabil) {
		this.idContaContabil = idContaContabil;
	}
}
