package es.solbetra.types;

public enum TpSituacaoServidorSiapType {
	PENSIONISTA,
	BENEFICIARIO_INDENIZACAO;

	public Object getValue() {
		throw new UnsupportedOperationException("GAP");
	}
}
