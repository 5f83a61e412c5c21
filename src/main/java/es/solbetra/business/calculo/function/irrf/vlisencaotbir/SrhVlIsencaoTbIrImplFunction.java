/*
 * Computes the exempt share of an inactive person's income. It totals the group named by
 * CODAGRUPADORIRRF and hands that total, with the main registration, to the same IRRF helper that
 * the net-base calculation uses.
 */
package es.solbetra.business.calculo.function.irrf.vlisencaotbir;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.irrf.IrrfFunctionUtil;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import java.util.Arrays;

public class SrhVlIsencaoTbIrImplFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorIsentoImpostoRendaInativo";

	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhVlIsencaoTbIrImplFunction(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// parcela isenta dos proventos de inativo com 65 anos ou mais, limitada à base do agrupador
		rc.appendRecuo();
		// The group code is read from CODAGRUPADORIRRF but passed on under the CODAGRUPADOR name,
		// which is the key VlTotalAgrupadorFunction receives elsewhere too.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADORIRRF).getAsInteger();
		BigDecimal base = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(),
				new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), matriculas));
		// Only the main registration is passed to the helper, while the base is computed over the
		// whole list.
		bigDecimal = IrrfFunctionUtil.isencaoInativo(getContexto(), matriculaPrincipal(matriculas), base);
		rc.append("Parcela isenta de inativo: " + bigDecimal);
		return bigDecimal;
	}
}
