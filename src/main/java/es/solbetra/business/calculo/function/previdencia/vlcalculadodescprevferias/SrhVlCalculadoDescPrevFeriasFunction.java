package es.solbetra.business.calculo.function.previdencia.vlcalculadodescprevferias;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;

public class SrhVlCalculadoDescPrevFeriasFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Calculado Desconto Previdência Férias";

	private MatriculaCalc matricula;

	public SrhVlCalculadoDescPrevFeriasFunction(Contexto contexto, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
