package es.solbetra.controlador.exportacao.atuarial.softprevi;

public class SoftpreviUtils {
	public static Object getSimOuNao(Boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}
}
