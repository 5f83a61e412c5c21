package es.solbetra.types;

public enum TpValeAlimentacaoMotivoDescontoType {
	RESCISAO,
	FALTA,
	ATRASO,
	DISPENSA,
	DIARIA,
	LICENCA_PREMIO,
	AFASTAMENTO,
	FERIAS;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
