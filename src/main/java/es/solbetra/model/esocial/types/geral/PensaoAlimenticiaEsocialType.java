package es.solbetra.model.esocial.types.geral;

public enum PensaoAlimenticiaEsocialType {
	PERCENTUAL_PENSAO,
	PERCENTUAL_E_VALOR,
	VALOR_PENSAO;

	public String getCodigoExportacao() {
		throw new UnsupportedOperationException("GAP");
	}
}
