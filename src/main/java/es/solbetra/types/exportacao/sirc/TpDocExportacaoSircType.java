package es.solbetra.types.exportacao.sirc;

public class TpDocExportacaoSircType {
	public static Object getType(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
