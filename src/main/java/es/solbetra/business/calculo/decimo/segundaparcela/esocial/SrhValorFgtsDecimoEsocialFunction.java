/*
 * Computes the FGTS on the second installment of the thirteenth salary for eSocial by delegating
 * to SrhVlFgtsFunction with the same context, parameters and registrations, then takes the
 * delegate's result, trace and items as its own.
 */
package es.solbetra.business.calculo.decimo.segundaparcela.esocial;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.fgts.vlfgts.SrhVlFgtsFunction;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

/**
 * Valor do FGTS sobre a segunda parcela do décimo, para o eSocial: o FGTS (VlFgts) com os mesmos
 * parâmetros, sobre as matrículas do cálculo.
 */
public class SrhValorFgtsDecimoEsocialFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorFgtsDecimoEsocial";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhValorFgtsDecimoEsocialFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		SrhVlFgtsFunction fgts = new SrhVlFgtsFunction(getContexto(), parametros, matriculas);
		// The delegate gets this function's indentation base before calcular so that its trace
		// lines nest under this function's entry.
		fgts.setRecuoBase(rc.getRecuoBase());
		bigDecimal = fgts.calcular();
		rc.append(fgts);
		// Copying the delegate's items keeps what VlFgts produced attached to this function's
		// result.
		copiarItensFunction(fgts);
		rc.append(NOME_FUNCTION + " = " + bigDecimal);
		return bigDecimal;
	}
}
