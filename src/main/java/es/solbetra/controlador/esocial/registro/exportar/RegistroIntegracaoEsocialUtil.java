package es.solbetra.controlador.esocial.registro.exportar;

public class RegistroIntegracaoEsocialUtil {
	public static Object tratarCaracterHtml(Object valor, int numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
