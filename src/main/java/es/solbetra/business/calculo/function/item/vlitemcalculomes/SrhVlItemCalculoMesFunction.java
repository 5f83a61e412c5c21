/*
 * Sums verbas of one calculation type for one competence across all given registrations. The
 * agrupador flag, fixed by the factory, decides whether the verba list comes from CODIGOVD
 * directly or from the incidences of the group in CODAGRUPADOR. Two factories share the class:
 * VlItemCalculoMes with the flag false and VlItensCalculoMes with it true.
 */
package es.solbetra.business.calculo.function.item.vlitemcalculomes;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Valor de uma verba (CodigoVD) ou, somados, das verbas de um agrupador (CodAgrupador) no cálculo
 * do tipo informado (ADIANTAMENTO, MENSAL) da competência informada ou da do cálculo.
 */
public class SrhVlItemCalculoMesFunction extends SrhAbstractFunctionBigDecimal {

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	private boolean agrupador;

	public SrhVlItemCalculoMesFunction(String nome, Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, boolean agrupador) {
		super(nome, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.agrupador = agrupador;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		TpCalculoType tipoCalculo = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOCALCULO).getAsTpCalculoType();
		// Only the parameter matching the mode is required; the other one is never read.
		List<Integer> verbas = agrupador
				? getContexto().getIncidencias().getNrVerbasDoAgrupador(parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger())
				: parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODIGOVD).getAsListInteger();
		// The competence is resolved once and reused for every registration.
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		for (MatriculaCalc matricula : matriculas) {
			// Passing the first day as both start and end limits the lookup to that single
			// competence.
			List<SrhItemCalculoModel> itens = ItensCalculoUtil.itens(getContexto(), matricula, competencia.getPrimeiroDia(), competencia.getPrimeiroDia(),
					Arrays.asList(tipoCalculo));
			// Totals from each registration are added together, so 800 and 200 give 1000.
			bigDecimal = bigDecimal.add(ItensCalculoUtil.somar(itens, verbas));
		}
		rc.append("Verbas " + verbas + " no cálculo " + tipoCalculo + " de " + competencia.getNrMesCompetencia() + "/" + competencia.getNrAnoCompetencia()
				+ ": " + bigDecimal);
		return bigDecimal;
	}
}
