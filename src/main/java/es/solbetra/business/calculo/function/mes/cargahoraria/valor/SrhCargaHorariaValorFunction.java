package es.solbetra.business.calculo.function.mes.cargahoraria.valor;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

public class SrhCargaHorariaValorFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "cargaHorariaValor";

	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhCargaHorariaValorFunction(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
