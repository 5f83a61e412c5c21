package es.solbetra.business.calculo.function.horaextra.mes.qtdehoras;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;

public class SrhQuantidadeHorasExtrasMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "QtdeHorasExtrasMes";

	private AssinaturaFunction assinatura;
	private MatriculaCalc matricula;

	public SrhQuantidadeHorasExtrasMesFunction(Contexto contexto, AssinaturaFunction assinatura, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
