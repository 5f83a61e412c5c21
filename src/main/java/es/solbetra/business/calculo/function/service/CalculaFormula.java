package es.solbetra.business.calculo.function.service;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;

public class CalculaFormula {
	public CalculaFormula(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal calcular(String formula, Contexto contexto, List<MatriculaCalc> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}
}
