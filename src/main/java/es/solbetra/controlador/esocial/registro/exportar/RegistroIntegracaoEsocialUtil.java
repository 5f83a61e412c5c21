package es.solbetra.controlador.esocial.registro.exportar;

public class RegistroIntegracaoEsocialUtil {
	public static String tratarCaracterHtml(String texto, int numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
