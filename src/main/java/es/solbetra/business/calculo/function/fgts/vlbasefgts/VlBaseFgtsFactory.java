/*
 * Chooses and builds the FGTS base function from one call's Parametros. It first validates
 * CODAGRUPADOR and TIPOFGTS, then reads the optional agrupador for licença por acidente de
 * trabalho. Next it optionally drops comissionado matrículas, and finally returns the ANO,
 * SOMENTEINCIDENCIAS or month variant. The caller's list is copied first, so removing matrículas
 * never alters it.
 */
package es.solbetra.business.calculo.function.fgts.vlbasefgts;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.util.List;
import es.solbetra.business.calculo.function.ParametroObrigatorioValidator;
import es.solbetra.business.calculo.function.fgts.vlbasefgtsano.SrhVlBaseFgtsAnoMatriculaFunction;
import es.solbetra.business.calculo.function.fgts.vlbasefgtsmes.SrhVlBaseFgtsMesMatriculaFunction;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.util.ArrayList;

public class VlBaseFgtsFactory {
	public SrhVlBaseFgtsFunction instanciar(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		// TipoFgts escolhe a base: MES (mês, com a licença por acidente de trabalho), ANO (13º) ou
		// SOMENTEINCIDENCIAS. Com FgtsComissionado=NAO, as matrículas de comissionado ficam fora.
		new ParametroObrigatorioValidator("VlBaseFgts", parametros, TpParamFuncaoCalculoType.CODAGRUPADOR, TpParamFuncaoCalculoType.TIPOFGTS).validar();
		// These two parameters are read only after the validator has checked them.
		Integer codAgrupador = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADOR.name()).getAsInteger();
		TpFgtsType tipo = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOFGTS.name()).getAsTpFgts();
		Parametro licenca = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADORLICACTRAB.name());
		// An absent parameter gives null. That null is passed to the ANO and month variants, while
		// the SOMENTEINCIDENCIAS variant never receives this agrupador.
		Integer codAgrupadorLicAcTrab = licenca == null ? null : licenca.getAsInteger();
		// Removal works on this copy while the loop iterates the original list. Removing from the
		// list being iterated would break the for-each loop.
		List<MatriculaCalc> selecionadas = new ArrayList<MatriculaCalc>(matriculas);
		Parametro comissionado = parametros.getParametroPorNome(TpParamFuncaoCalculoType.FGTSCOMISSIONADO.name());
		// Only an explicit false excludes comissionados. A missing parameter, true, or a null
		// boolean keeps every matrícula.
		if (comissionado != null && Boolean.FALSE.equals(comissionado.getAsBoolean())) {
			for (MatriculaCalc matricula : matriculas) {
				if (matricula.isComissionado()) {
					// remove(Object) deletes the first element equal to the matrícula from the
					// copy.
					selecionadas.remove(matricula);
				}
			}
		}
		if (TpFgtsType.ANO.equals(tipo)) {
			return new SrhVlBaseFgtsAnoMatriculaFunction(contexto, selecionadas, codAgrupador, codAgrupadorLicAcTrab);
		}
		if (TpFgtsType.SOMENTEINCIDENCIAS.equals(tipo)) {
			return new SrhVlBaseFgtsSomenteIncidenciasFunction(contexto, selecionadas, codAgrupador);
		}
		// Any other tipo falls through to the month variant, whether it is MES or null.
		return new SrhVlBaseFgtsMesMatriculaFunction(contexto, selecionadas, codAgrupador, codAgrupadorLicAcTrab);
	}
}
