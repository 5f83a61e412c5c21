package es.solbetra.types;

public enum TipoMotivoDesligamentoESocialType {
	RESCISAO_14;

	public String getValue() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
