package es.solbetra.model.esocial.types.geral;

public enum EsocialTipoRendimentoIRType {
	RRA,
	NAO_ENUMERADO,
	MENSAL,
	FERIAS,
	ANUAL;

	public Object getCodigoExportacao() {
		throw new UnsupportedOperationException("GAP");
	}
}
