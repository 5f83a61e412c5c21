package es.solbetra.business.calculo.function.atraso.vlatrasos;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;

public class SrhVlAtrasosMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlAtrasosMes";

	private List<MatriculaCalc> matriculas;
	private AssinaturaFunction assinatura;

	public SrhVlAtrasosMesFunction(Contexto contexto, List<MatriculaCalc> matriculas, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
