package es.solbetra.model.esocial.types.geral;

public enum EsocialTipoInscricaoType {
	CNPJ,
	CPF;

	public Object getCodigoExportacao() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
