package es.solbetra.business.calculo.function.valetransporte;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;

public class SrhValorValeTransporteFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorValeTransporte";

	private List<MatriculaCalc> matriculas;

	public SrhValorValeTransporteFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
