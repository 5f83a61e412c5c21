package es.solbetra.types;

public enum TpGrauParentescoDirfType {
	;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
