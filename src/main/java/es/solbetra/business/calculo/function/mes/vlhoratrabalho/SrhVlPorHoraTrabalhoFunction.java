package es.solbetra.business.calculo.function.mes.vlhoratrabalho;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;

public class SrhVlPorHoraTrabalhoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlPorHoraTrabalho";

	private MatriculaCalc matricula;
	private AssinaturaFunction assinatura;

	public SrhVlPorHoraTrabalhoFunction(Contexto contexto, MatriculaCalc matricula, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
