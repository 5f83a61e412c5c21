package es.solbetra.business.calculo.function.decimo.tipocalculodecimo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;

public class SrhTipoCalculoDecimoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "TipoCalculoDecimo";

	public SrhTipoCalculoDecimoFunction(Contexto contexto) {
		super(NOME_FUNCTION, contexto);
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
