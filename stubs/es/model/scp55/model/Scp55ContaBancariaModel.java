package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55ContaBancariaModel {
	private Object idContaBancaria;

	public Object getIdContaBancaria() {
		return idContaBancaria;
	}
}
