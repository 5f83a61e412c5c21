package es.solbetra.business.calculo.function.rra;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;

public class SrhValorContabilVerbaRraFunction extends SrhAbstractFunctionBigDecimal {

	public static final String NOME_UPPER = "VALORCONTABILVERBARRA";
	private static final String NOME_FUNCTION = "ValorContabilVerbaRra";

	private MatriculaCalc matricula;
	private AssinaturaFunction assinatura;

	public SrhValorContabilVerbaRraFunction(Contexto contexto, MatriculaCalc matricula, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
