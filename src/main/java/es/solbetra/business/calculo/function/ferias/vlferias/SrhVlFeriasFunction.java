/*
 * Computes the férias value for the principal matrícula. It totals the chosen kind of days over
 * that matrícula's férias of the given types, then scales the agrupador's full-month total by days
 * / 30. The agrupador total comes from a nested VlTotalAgrupadorFunction run through
 * calcularFuncao. During that run the integral-base parameters are propagated, so the total is not
 * reduced by the férias days themselves.
 */
package es.solbetra.business.calculo.function.ferias.vlferias;

import es.solbetra.business.calculo.function.ParametrosBaseIntegralPropagar;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.ferias.FeriasFunctionUtil;
import es.solbetra.business.calculo.function.ferias.TpDiasFeriasType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.ferias.TpFeriasType;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Valor das férias: o total integral do agrupador dividido por 30 e multiplicado pelos dias (de direito, de
 * gozo ou de abono) das férias dos tipos informados.
 */
public class SrhVlFeriasFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlFerias";
	private static final BigDecimal DIAS_MES_FERIAS = new BigDecimal("30");

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlFeriasFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// CODAGRUPADOR, TIPOFERIAS and TIPODIASFERIAS are all read through parametroObrigatorio.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		List<TpFeriasType> tipos = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOFERIAS).getAsListTpFeriasType();
		TpDiasFeriasType tipoDias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPODIASFERIAS).getAsTpDiasFerias();
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		List<SrhFeriasModel> ferias = FeriasFunctionUtil.ferias(getContexto(), matricula, tipos);
		BigDecimal dias = FeriasFunctionUtil.dias(ferias, tipoDias);
		// With zero days the function returns before the nested agrupador calculation runs, and no
		// reference is set.
		if (dias.signum() == 0) {
			rc.append("Sem dias de férias " + tipos + " (" + tipoDias + ")");
			return bigDecimal;
		}
		// a remuneração do mês inteiro, sem a proporção dos dias (que as próprias férias reduzem)
		BigDecimal total;
		// The propagation happens before the try, and the removal sits in finally. This keeps the
		// propagated integral-base parameters from outliving the nested calculation, even when
		// that calculation throws.
		ParametrosBaseIntegralPropagar.propagarParametrosBaseIntegral(this);
		try {
			// The nested function receives only CODAGRUPADOR, but it gets the whole matrícula list
			// rather than just the principal one.
			total = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(),
					new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), matriculas));
		} finally {
			ParametrosBaseIntegralPropagar.retirarParametrosBaseIntegral(this);
		}
		// For example, a total of 3000 with 15 days gives 3000 / 30 × 15 = 1500.
		bigDecimal = Matematica.multiplicar(Matematica.dividir(total, DIAS_MES_FERIAS), dias);
		rc.append(total + " / 30 x " + dias + " dias = " + bigDecimal);
		// The reference is the plain day count, so 15.00 becomes "15".
		setReferencia(dias.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
