package es.solbetra.business.calculo.function.logica.se;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;

public class SrhSeFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "SE";

	private Parametros parametros;

	public SrhSeFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
