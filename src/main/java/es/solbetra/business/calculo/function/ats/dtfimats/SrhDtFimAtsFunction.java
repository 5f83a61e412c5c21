/*
 * Returns the end of the ATS period in progress for the main matricula as an aaaammdd number, with
 * the formatted date as referência, or zero when there is no ATS.
 */
package es.solbetra.business.calculo.function.ats.dtfimats;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.ats.AdicionalTempoServicoCalculo;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.brucutu.utils.TreatDate;

public class SrhDtFimAtsFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DtFimAts";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDtFimAtsFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Fim do período aquisitivo em curso (quando o próximo período se completa), como número aaaammdd.
		rc.appendRecuo();
		String codigoAts = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODATS).getAsString();
		AdicionalTempoServicoCalculo ats = new AdicionalTempoServicoCalculo(getContexto(), matriculaPrincipal(matriculas), codigoAts);
		// Without ATS, returns zero and sets no referência.
		if (!ats.isPossuiAts()) {
			rc.append("Matrícula sem adicional por tempo de serviço " + codigoAts);
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		// getFimPeriodoAtual is recomputed from the same stored totals on each call, so the
		// number, trace and referência agree.
		bigDecimal = AdicionalTempoServicoCalculo.dataComoNumero(ats.getFimPeriodoAtual());
		rc.append("Fim do período: " + TreatDate.formatar(ats.getFimPeriodoAtual()));
		setReferencia(TreatDate.formatar(ats.getFimPeriodoAtual()));
		return bigDecimal;
	}
}
