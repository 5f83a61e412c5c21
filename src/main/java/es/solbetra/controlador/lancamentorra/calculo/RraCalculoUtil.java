package es.solbetra.controlador.lancamentorra.calculo;

public class RraCalculoUtil {
	public static Object obterQuantidadeMeses(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object obterQuantidadeAnosComDecimo(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
