package es.solbetra.model.esocial.types.geral;

public enum EsocialGrauExposicaoType {
	FAE15_12,
	FAE20_09,
	FAE25_06,
	NAO_ENSEJADOR;

	public Object getCodigoExportacao() {
		throw new UnsupportedOperationException("GAP");
	}
}
