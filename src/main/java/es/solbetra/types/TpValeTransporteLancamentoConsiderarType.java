package es.solbetra.types;

public enum TpValeTransporteLancamentoConsiderarType {
	DIAS_FIXO,
	DIAS_UTEIS,
	MES_COMERCIAL,
	MES_FECHADO;

	public static Object getOpcoesParaSelect() {
		throw new UnsupportedOperationException("GAP");
	}
}
