package es.solbetra.business.calculo.function.decimo.vldecimo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

public class SrhVlDecimoBeneficiarioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlDecimoBeneficiario";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlDecimoBeneficiarioFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
