package es.solbetra.business.calculo.function.decimo.mediaanualreajuste;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;

public class SrhValorMediaAnualCompetenciaReajusteFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorMediaAnualCompetenciaReajuste";

	private MatriculaCalc matricula;
	private Parametros parametros;

	public SrhValorMediaAnualCompetenciaReajusteFunction(Contexto contexto, MatriculaCalc matricula, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
