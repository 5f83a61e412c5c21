/*
 * Sums the given verbas over the calculations of one type in a year, for every registration in the
 * list, and defaults the year to the competence's year when ANO is absent.
 */
package es.solbetra.business.calculo.function.item.vlitemcalculoano;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import java.util.Arrays;

public class SrhVlItemCalculoAnoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlItemCalculoAno";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlItemCalculoAnoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// valor da verba nos cálculos do tipo informado (1ª ou 2ª parcela do 13º) do ano informado
		// ou do ano do cálculo
		rc.appendRecuo();
		// CODIGOVD may carry several verba numbers, and all of them are summed together.
		List<Integer> verbas = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODIGOVD).getAsListInteger();
		TpCalculoType tipoCalculo = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOCALCULO).getAsTpCalculoType();
		Integer ano = parametroInteger(parametros, TpParamFuncaoCalculoType.ANO);
		// ANO is optional; without it the year comes from the competence being calculated.
		if (ano == null) {
			ano = getContexto().getCompetenciaCalculo().getNrAnoCompetencia();
		}
		for (MatriculaCalc matricula : matriculas) {
			// Only one calculation type is queried per call, wrapped in a single-element list.
			List<SrhItemCalculoModel> itens = ItensCalculoUtil.itensDoAno(getContexto(), matricula, ano, 12, Arrays.asList(tipoCalculo));
			// Totals accumulate across registrations: two registrations holding 1000 and 500 for
			// the verbas give 1500.
			bigDecimal = bigDecimal.add(ItensCalculoUtil.somar(itens, verbas));
		}
		rc.append("Verbas " + verbas + " nos cálculos " + tipoCalculo + " de " + ano + ": " + bigDecimal);
		return bigDecimal;
	}
}
