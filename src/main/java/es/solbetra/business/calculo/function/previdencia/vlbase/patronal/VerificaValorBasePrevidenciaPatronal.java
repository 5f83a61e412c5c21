package es.solbetra.business.calculo.function.previdencia.vlbase.patronal;

import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;

public class VerificaValorBasePrevidenciaPatronal {
	public BigDecimal checarValor(Contexto contexto, BigDecimal valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
