package es.solbetra.business.calculo.function.service;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.math.BigDecimal;
import java.util.List;

public class CalculaFormula {
	public BigDecimal calcular(String texto, Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculaFormula(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
