package es.solbetra.model.esocial.types.geral;

public enum EsocialTipoInscricaoType {
	CNPJ,
	CPF;

	public Object getCodigoExportacao() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
