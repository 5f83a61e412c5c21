package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55CaixaModel {
	private Integer idCaixa;

	public Integer getIdCaixa() {
		return idCaixa;
	}
}
