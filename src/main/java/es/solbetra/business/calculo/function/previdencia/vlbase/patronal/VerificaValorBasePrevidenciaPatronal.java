package es.solbetra.business.calculo.function.previdencia.vlbase.patronal;

import java.math.BigDecimal;

public class VerificaValorBasePrevidenciaPatronal {
	public BigDecimal checarValor(Object valor, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}
}
