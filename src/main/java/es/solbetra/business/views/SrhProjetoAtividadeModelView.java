package es.solbetra.business.views;

public class SrhProjetoAtividadeModelView {
	public Object toJSON() {
		throw new UnsupportedOperationException("GAP");
	}
}
