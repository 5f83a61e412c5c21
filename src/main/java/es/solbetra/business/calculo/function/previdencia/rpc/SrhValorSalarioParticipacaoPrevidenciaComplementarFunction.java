/*
 * Exposes the complementary-pension base as the participation salary, clamped at zero. It runs the
 * base function with the same context, parameters and matrículas.
 */
package es.solbetra.business.calculo.function.previdencia.rpc;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

public class SrhValorSalarioParticipacaoPrevidenciaComplementarFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlSalarioParticipacaoPrevidenciaComplementar";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhValorSalarioParticipacaoPrevidenciaComplementarFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Salário de participação: a parcela da remuneração que excede o teto (nunca negativa).
		rc.appendRecuo();
		SrhValorBasePrevidenciaComplementarFunction baseFunction = new SrhValorBasePrevidenciaComplementarFunction(getContexto(), parametros, matriculas);
		BigDecimal base = calcularFuncao(baseFunction);
		// Only negative values are replaced: a base of -150 becomes 0. Zero and any positive value
		// pass through unchanged, so the result is never below zero.
		bigDecimal = base.signum() < 0 ? BigDecimal.ZERO : base;
		rc.append("Salário de participação: " + bigDecimal);
		return bigDecimal;
	}
}
