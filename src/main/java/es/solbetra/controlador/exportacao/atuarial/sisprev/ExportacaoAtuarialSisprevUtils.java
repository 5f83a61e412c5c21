package es.solbetra.controlador.exportacao.atuarial.sisprev;

import java.util.List;

public class ExportacaoAtuarialSisprevUtils {
	public static byte[] converterParaBytes(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
