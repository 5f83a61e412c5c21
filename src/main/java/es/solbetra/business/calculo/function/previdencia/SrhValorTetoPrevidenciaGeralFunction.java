package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;

public class SrhValorTetoPrevidenciaGeralFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VLTETOPREVIDENCIAGERAL";

	public SrhValorTetoPrevidenciaGeralFunction(Contexto contexto) {
		super(NOME_FUNCTION, contexto);
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
