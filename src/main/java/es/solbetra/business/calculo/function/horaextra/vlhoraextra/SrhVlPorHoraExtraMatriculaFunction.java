package es.solbetra.business.calculo.function.horaextra.vlhoraextra;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;

public class SrhVlPorHoraExtraMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlPorHoraExtra";

	private AssinaturaFunction assinatura;
	private MatriculaCalc matricula;

	public SrhVlPorHoraExtraMatriculaFunction(Contexto contexto, AssinaturaFunction assinatura, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
