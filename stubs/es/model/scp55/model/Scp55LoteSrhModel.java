package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55LoteSrhModel {
	private Object codLoteSrh;
	private Object nome;
	private Object idLoteSrh;

	public Object getCodLoteSrh() {
		return codLoteSrh;
	}

	public Object getNome() {
		return nome;
	}

	public Object getIdLoteSrh() {
		return idLoteSrh;
	}
}
