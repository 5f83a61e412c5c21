/*
 * Computes BaseFgtsDecimoEsocial by building a VlBaseFgts function through its factory with this
 * function's context, parameters and matrículas, running it, and taking its value and items as
 * this function's own.
 */
package es.solbetra.business.calculo.decimo.segundaparcela.esocial;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.fgts.vlbasefgts.SrhVlBaseFgtsFunction;
import es.solbetra.business.calculo.function.fgts.vlbasefgts.VlBaseFgtsFactory;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

/**
 * Base do FGTS sobre a segunda parcela do décimo, para o eSocial: a base do FGTS (VlBaseFgts) com
 * os mesmos parâmetros, sobre as matrículas do cálculo.
 */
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
		// Indents the trace before the nested call and gives the nested function the same base
		// indent, so its trace appears nested under this one.
		rc.appendRecuo();
		SrhVlBaseFgtsFunction base = new VlBaseFgtsFactory().instanciar(getContexto(), parametros, matriculas);
		base.setRecuoBase(rc.getRecuoBase());
		bigDecimal = base.calcular();
		rc.append(base);
		// Copies the nested function's items so they stay with this function's result.
		copiarItensFunction(base);
		rc.append(NOME_FUNCTION + " = " + bigDecimal);
		return bigDecimal;
	}
}
