/*
 * Returns 1 or 0 to a calculation formula. The result is 1 when the registrations mix a
 * political-agent, commissioned or conselheiro registration with an efetivo one, and
 * PrevidenciaFunctionUtil.isPrevidenciaServidor accepts the non-efetivo registration for RPPS.
 */
package es.solbetra.business.calculo.function.previdencia.acrpps;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaFunctionUtil;
import es.solbetra.types.TpPrevidenciaType;

public class SrhAgentePoliticoComissionadoEfeitvoRPPSMatriculasFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ACRPPS";

	private List<MatriculaCalc> matriculas;

	public SrhAgentePoliticoComissionadoEfeitvoRPPSMatriculasFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// 1 quando as matrículas combinam agente político, comissionado ou conselheiro com efetivo e
		// a matrícula de agente político/comissionado/conselheiro contribui para o RPPS; senão 0.
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		// Fewer than two registrations cannot form a combination, so the result stays 0 and
		// nothing is logged.
		if (matriculas == null || matriculas.size() < 2) {
			return bigDecimal;
		}
		MatriculaCalc ac = null;
		boolean haEfetivo = false;
		for (MatriculaCalc matricula : matriculas) {
			if (matricula.isAgentePolitico() || matricula.isComissionado() || matricula.isConselheiro()) {
				// If several such registrations exist, the last one in the list is the one checked
				// for RPPS. A registration that is both efetivo and commissioned counts only on
				// this side, so it alone never sets haEfetivo.
				ac = matricula;
			} else if (matricula.isEfetivo()) {
				haEfetivo = true;
			}
		}
		if (ac != null && haEfetivo && PrevidenciaFunctionUtil.isPrevidenciaServidor(ac, TpPrevidenciaType.RPPS)) {
			bigDecimal = BigDecimal.ONE;
		}
		rc.append("Combinação com efetivo e agente político/comissionado no RPPS: " + bigDecimal);
		return bigDecimal;
	}
}
