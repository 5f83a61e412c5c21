package es.solbetra.types;

public enum TpComprovanteRendimentoType {
	COM_RETENCAO,
	SEM_RETENCAO;

	public static Object getOpcoesParaSelect() {
		throw new UnsupportedOperationException("GAP");
	}
}
