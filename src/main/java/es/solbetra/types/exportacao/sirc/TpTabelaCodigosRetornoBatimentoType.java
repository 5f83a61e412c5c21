package es.solbetra.types.exportacao.sirc;

public class TpTabelaCodigosRetornoBatimentoType {
	public static Object codigo_08;

	public static Object getType(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
