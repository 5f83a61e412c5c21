/*
 * Returns the ATS rate of the main matricula for the CODATS parameter, computed by a new
 * AdicionalTempoServicoCalculo, or zero when the matricula has no ATS.
 */
package es.solbetra.business.calculo.function.ats.aliquota;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.ats.AdicionalTempoServicoCalculo;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhAliquotaAdicionalTempoServicoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "AliquotaAts";

	private AssinaturaFunction assinatura;
	private List<MatriculaCalc> matriculas;

	public SrhAliquotaAdicionalTempoServicoFunction(Contexto contexto, AssinaturaFunction assinatura, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Alíquota do adicional: períodos completos vezes o percentual do período (até o máximo).
		rc.appendRecuo();
		String codigoAts = parametroObrigatorio(assinatura.extrairParametros(), TpParamFuncaoCalculoType.CODATS).getAsString();
		AdicionalTempoServicoCalculo ats = new AdicionalTempoServicoCalculo(getContexto(), matriculaPrincipal(matriculas), codigoAts);
		// Without ATS the rate is zero, and the trace shows 0 periods because the period count is
		// zero then too.
		bigDecimal = ats.isPossuiAts() ? ats.getAliquota() : BigDecimal.ZERO;
		rc.append("Alíquota ATS " + codigoAts + ": " + ats.getQuantidadePeriodos() + " período(s) x " + ats.getPercentualPeriodo() + "% = " + bigDecimal + "%");
		// Referência is the rate without trailing zeros, so 15.00 becomes "15", and a zero rate
		// gives "0".
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
