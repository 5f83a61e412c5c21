package es.solbetra.types;

public enum TipoIndicativoReembolsoPlanoSaudeType {
	OPCAO_1;

	public Integer getCodigoExportacao() {
		throw new UnsupportedOperationException("GAP");
	}
}
