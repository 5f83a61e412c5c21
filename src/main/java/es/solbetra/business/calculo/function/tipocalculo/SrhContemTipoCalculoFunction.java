/*
 * Formula function that yields one when the context's calculation type appears in the TIPOCALCULO
 * list parameter. It reads the list through the inherited required-parameter helper and logs the
 * outcome to the shared summary.
 */
package es.solbetra.business.calculo.function.tipocalculo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhContemTipoCalculoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ContemTipoCalculo";

	private Parametros parametros;

	public SrhContemTipoCalculoFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// 1 quando o tipo do cálculo em execução está na lista informada
		rc.appendRecuo();
		// Each entry is compared, ignoring case, with the text form of the context's type. Any
		// match sets the result, and later entries never reset it, so repeated entries change
		// nothing.
		for (String tipo : parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOCALCULO).getAsListString()) {
			if (tipo.equalsIgnoreCase(String.valueOf(getContexto().getTpCalculo()))) {
				bigDecimal = BigDecimal.ONE;
			}
		}
		// The log reads SIM only when the result is positive, which in this method follows from a
		// list entry matching.
		rc.append("Tipo de cálculo " + getContexto().getTpCalculo() + " na lista: " + (bigDecimal.signum() > 0 ? "SIM" : "NAO"));
		return bigDecimal;
	}
}
