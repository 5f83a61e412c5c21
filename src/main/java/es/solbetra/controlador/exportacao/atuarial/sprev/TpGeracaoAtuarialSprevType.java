package es.solbetra.controlador.exportacao.atuarial.sprev;

public enum TpGeracaoAtuarialSprevType {
	SERVIDORES_ATIVOS,
	APOSENTADOS,
	PENSIONISTAS,
	DEPENDENTES,
	SERVIDORES_FALECIDOS_EXONERADOS,
	APOSENTADOS_FALECIDOS,
	PENSIONISTAS_FALECIDOS_CESSADOS;

	public static Object getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
