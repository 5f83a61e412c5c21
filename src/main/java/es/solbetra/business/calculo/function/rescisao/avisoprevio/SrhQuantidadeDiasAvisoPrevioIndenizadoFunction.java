package es.solbetra.business.calculo.function.rescisao.avisoprevio;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;

public class SrhQuantidadeDiasAvisoPrevioIndenizadoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "QuantidadeDiasAvisoPrevioIndenizado";

	private MatriculaCalc matricula;

	public SrhQuantidadeDiasAvisoPrevioIndenizadoFunction(Contexto contexto, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
