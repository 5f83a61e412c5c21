package es.solbetra.types;

public enum TipoIndicativoReembolsoPlanoSaudeType {
	OPCAO_1;

	public Object getCodigoExportacao() {
		throw new UnsupportedOperationException("GAP");
	}
}
