package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55ContaBancariaModel {
	private Integer idContaBancaria;

	public Integer getIdContaBancaria() {
		return idContaBancaria;
	}
}
