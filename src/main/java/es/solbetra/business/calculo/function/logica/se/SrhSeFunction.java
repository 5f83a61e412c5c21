/*
 * Formula IF: it evaluates a required condition and then evaluates only the true or false
 * expression it selects, returning that result.
 */
package es.solbetra.business.calculo.function.logica.se;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.util.Parametro;

public class SrhSeFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "SE";

	private Parametros parametros;

	public SrhSeFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// avalia a condição; diferente de zero é verdadeira. Só a expressão escolhida é calculada.
		rc.appendRecuo();
		String condicao = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CONDICAOLOGICA).getAsString();
		// Any non-zero result counts as true, for example 2 or -1.
		BigDecimal resultadoCondicao = avaliarExpressao(condicao);
		// Either branch parameter may be absent, since parametro is used here and not
		// parametroObrigatorio.
		Parametro expressao = resultadoCondicao.signum() != 0 ? parametro(parametros, TpParamFuncaoCalculoType.EXPRESSAOSEVERDADEIRO)
				: parametro(parametros, TpParamFuncaoCalculoType.EXPRESSAOSEFALSO);
		// A missing, null or blank expression on the chosen side returns bigDecimal without
		// evaluating anything.
		if (expressao == null || expressao.getValor() == null || expressao.getValor().toString().trim().isEmpty()) {
			return bigDecimal;
		}
		// Only the chosen branch is evaluated, so the functions in the other branch never run and
		// add nothing to the trace.
		bigDecimal = avaliarExpressao(expressao.getValor().toString());
		return bigDecimal;
	}
}
