package es.solbetra.model.esocial.types.geral;

public enum MotivoSuspensaoBeneficioEsocialType {
	SUSPENSAO_POR_NAO_RECADASTRAMENTO,
	OUTROS_MOTIVOS,
	NAO_ENUMERADO;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getCodigoExportacao() {
		throw new UnsupportedOperationException("GAP");
	}
}
