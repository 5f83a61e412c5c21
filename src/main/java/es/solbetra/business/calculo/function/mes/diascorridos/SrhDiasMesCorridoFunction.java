package es.solbetra.business.calculo.function.mes.diascorridos;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;

public class SrhDiasMesCorridoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasMesCorrido";

	private Parametros parametros;

	public SrhDiasMesCorridoFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
