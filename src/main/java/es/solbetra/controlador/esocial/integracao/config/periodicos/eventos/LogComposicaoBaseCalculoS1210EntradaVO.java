package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import java.math.BigDecimal;

public class LogComposicaoBaseCalculoS1210EntradaVO {
	public LogComposicaoBaseCalculoS1210EntradaVO(String texto1, Integer numero1, String texto2, String texto3, String texto4, Integer numero2, BigDecimal bigDecimal, Integer numero3, String texto5, String texto6) {
		throw new UnsupportedOperationException("GAP");
	}
}
