package es.solbetra.types;

public enum TpGrauParentescoDirfType {
	;

	public Object getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
