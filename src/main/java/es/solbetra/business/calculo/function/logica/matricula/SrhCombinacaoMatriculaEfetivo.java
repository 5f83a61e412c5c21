/*
 * Returns 1 when the presence of an effective registration in a multi-registration calculation
 * matches the required EXP flag, and 0 otherwise.
 */
package es.solbetra.business.calculo.function.logica.matricula;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhCombinacaoMatriculaEfetivo extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CombinacaoMatriculaComEfetivo";

	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhCombinacaoMatriculaEfetivo(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// EXP=SIM: 1 quando o cálculo é de uma combinação de matrículas que tem efetivo;
		// EXP=NAO: 1 quando não é
		rc.appendRecuo();
		// EXP is required, so a missing flag makes the call fail before anything is checked.
		boolean esperado = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.EXP).getAsBoolean();
		boolean contemEfetivo = false;
		// A single registration never counts as a combination, so contemEfetivo stays false, and
		// with EXP=NAO the result is 1.
		if (matriculas.size() > 1) {
			for (MatriculaCalc matricula : matriculas) {
				// Once a registration is found to be effective, the || stops isEfetivo from being
				// called on the rest.
				contemEfetivo = contemEfetivo || matricula.isEfetivo();
			}
		}
		// Example: two registrations, one of them effective, give 1 with EXP=SIM and 0 with
		// EXP=NAO.
		bigDecimal = contemEfetivo == esperado ? BigDecimal.ONE : BigDecimal.ZERO;
		rc.append("Combinação com efetivo: " + (contemEfetivo ? "SIM" : "NAO"));
		return bigDecimal;
	}
}
