/*
 * Returns the start of the ATS period in progress for the main matricula as an aaaammdd number,
 * with the formatted date as referência, or zero when there is no ATS.
 */
package es.solbetra.business.calculo.function.ats.dtinicio;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.ats.AdicionalTempoServicoCalculo;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.brucutu.utils.TreatDate;

public class SrhDtInicioAtsFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DtInicioAts";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDtInicioAtsFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Início do período aquisitivo em curso, como número aaaammdd.
		rc.appendRecuo();
		String codigoAts = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODATS).getAsString();
		AdicionalTempoServicoCalculo ats = new AdicionalTempoServicoCalculo(getContexto(), matriculaPrincipal(matriculas), codigoAts);
		// Without ATS, returns zero and sets no referência.
		if (!ats.isPossuiAts()) {
			rc.append("Matrícula sem adicional por tempo de serviço " + codigoAts);
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		// The start is the vínculo start moved later by excess afastamento days and earlier by
		// averbed days, then forward by the years of completed periods.
		bigDecimal = AdicionalTempoServicoCalculo.dataComoNumero(ats.getInicioPeriodoAtual());
		rc.append("Início do período: " + TreatDate.formatar(ats.getInicioPeriodoAtual()));
		setReferencia(TreatDate.formatar(ats.getInicioPeriodoAtual()));
		return bigDecimal;
	}
}
