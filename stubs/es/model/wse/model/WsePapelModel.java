package es.model.wse.model;

/**
 * Stand-in for outside code (es.model.wse.model).
 */
public class WsePapelModel {
	private Object nmPapel;
	private Object idPapel;

	public Object getNmPapel() {
		return nmPapel;
	}

	public Object getIdPapel() {
		return idPapel;
	}
}
