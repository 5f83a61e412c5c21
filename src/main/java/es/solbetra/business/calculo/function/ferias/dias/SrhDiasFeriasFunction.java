/*
 * Both parameters, TIPOFERIAS and TIPODIASFERIAS, are required. FeriasFunctionUtil selects the
 * principal matrícula's férias whose period type is in the list and then sums the chosen kind of
 * days across them. The total is both the result and the plain-number reference.
 */
package es.solbetra.business.calculo.function.ferias.dias;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.ferias.FeriasFunctionUtil;
import es.solbetra.business.calculo.function.ferias.TpDiasFeriasType;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.ferias.TpFeriasType;
import java.math.BigDecimal;
import java.util.List;

/**
 * Dias das férias da matrícula dos tipos informados (P proporcional, N normal, D dobrada): os de
 * direito, os de gozo ou os de abono.
 */
public class SrhDiasFeriasFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasFerias";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDiasFeriasFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// An empty type list selects every férias period, as FeriasFunctionUtil.ferias treats it.
		List<TpFeriasType> tipos = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOFERIAS).getAsListTpFeriasType();
		TpDiasFeriasType tipoDias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPODIASFERIAS).getAsTpDiasFerias();
		// Only the principal matrícula is considered.
		List<SrhFeriasModel> ferias = FeriasFunctionUtil.ferias(getContexto(), matriculaPrincipal(matriculas), tipos);
		// The chosen day count is summed across all selected periods, e.g. gozo days of 10 and 20
		// give 30.
		bigDecimal = FeriasFunctionUtil.dias(ferias, tipoDias);
		rc.append(tipoDias + " de " + ferias.size() + " férias " + tipos + ": " + bigDecimal);
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
