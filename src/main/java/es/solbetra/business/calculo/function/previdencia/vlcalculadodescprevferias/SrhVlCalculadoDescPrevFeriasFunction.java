/*
 * Sums the previdência discount found in the processed vacation calculations of one matrícula for
 * the competence. It logs each non-zero amount and the total into the calculation summary.
 */
package es.solbetra.business.calculo.function.previdencia.vlcalculadodescprevferias;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaCalculosProcessadosUtil;
import es.solbetra.model.calculo.SrhCalculoModel;

public class SrhVlCalculadoDescPrevFeriasFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Calculado Desconto Previdência Férias";

	private MatriculaCalc matricula;

	public SrhVlCalculadoDescPrevFeriasFunction(Contexto contexto, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		// Desconto de previdência já feito nas férias da matrícula processadas para a competência
		// (abatido do desconto do mês, que apura a competência inteira).
		rc.appendRecuo();
		// Reset on every call so repeated calcular calls do not add onto a previous total. With no
		// processed vacations the result is zero.
		bigDecimal = BigDecimal.ZERO;
		for (SrhCalculoModel calculo : PrevidenciaCalculosProcessadosUtil.feriasProcessadas(getContexto(), matricula.getPessoaPublica())) {
			BigDecimal desconto = PrevidenciaCalculosProcessadosUtil.descontoPrevidencia(calculo);
			// Zero amounts add nothing and are left out of the log.
			if (desconto.signum() != 0) {
				rc.append("Desconto previdência nas férias: " + desconto);
			}
			bigDecimal = bigDecimal.add(desconto);
		}
		rc.append("Total descontado nas férias: " + bigDecimal);
		return bigDecimal;
	}
}
