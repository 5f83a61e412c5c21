package es.solbetra.business.calculo.decimo.segundaparcela.esocial;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

public class SrhBaseFgtsDecimoEsocialFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "BaseFgtsDecimoEsocial";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhBaseFgtsDecimoEsocialFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
