/*
 * Returns the afastamento days deducted from ATS time for the main matricula and the CODATS
 * parameter. These are only the days beyond the type's tolerance.
 */
package es.solbetra.business.calculo.function.ats.diasafastados;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.ats.AdicionalTempoServicoCalculo;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.brucutu.utils.TreatDate;

public class SrhDiasAfastadosAtsFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasAfastadosAts";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDiasAfastadosAtsFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Dias de afastamento descontados do tempo do adicional.
		rc.appendRecuo();
		String codigoAts = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODATS).getAsString();
		AdicionalTempoServicoCalculo ats = new AdicionalTempoServicoCalculo(getContexto(), matriculaPrincipal(matriculas), codigoAts);
		// Without ATS the result is zero and no referência is set.
		if (!ats.isPossuiAts()) {
			rc.append("Matrícula sem adicional por tempo de serviço " + codigoAts);
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		// The count is a whole number, so toPlainString gives it directly, with no stripping
		// needed.
		bigDecimal = new BigDecimal(ats.getDiasAfastados());
		rc.append("Dias afastados descontados: " + bigDecimal);
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
