/*
 * Returns the number of complete bonus periods for the main matrícula and the bonus code in the
 * required CODATS parameter. AdicionalTempoServicoCalculo supplies the count. A matrícula without
 * that bonus gets zero and a log note, with the reference left untouched. Otherwise the count is
 * logged beside the accumulated years and period length it was taken from, and the count is stored
 * as the item's reference.
 */
package es.solbetra.business.calculo.function.ats.qtdeperiodos;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.ats.AdicionalTempoServicoCalculo;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.brucutu.utils.TreatDate;

public class SrhQtdePeriodosAtsFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "QtdePeriodosAts";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhQtdePeriodosAtsFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Períodos completos do adicional por tempo de serviço (limitados ao máximo).
		rc.appendRecuo();
		String codigoAts = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODATS).getAsString();
		AdicionalTempoServicoCalculo ats = new AdicionalTempoServicoCalculo(getContexto(), matriculaPrincipal(matriculas), codigoAts);
		if (!ats.isPossuiAts()) {
			rc.append("Matrícula sem adicional por tempo de serviço " + codigoAts);
			// Setting the inherited field keeps the stored result equal to the returned zero on
			// this early exit.
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		bigDecimal = new BigDecimal(ats.getQuantidadePeriodos());
		// Both inputs are shown so the period count can be checked against them in the trace.
		rc.append("Períodos completos: " + bigDecimal + " (" + ats.getAnosAcumulados() + " ano(s) / " + ats.getAnosPeriodo() + ")");
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
