package es.solbetra.business.calculo.function.parametro;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;

public class SrhValorPercentualPisPasepFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorPercentualPisPasep";

	public SrhValorPercentualPisPasepFunction(Contexto contexto) {
		super(NOME_FUNCTION, contexto);
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
