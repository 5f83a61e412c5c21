/*
 * Calculation function giving the number of days in the current competence covered by beneficiary
 * leaves of the types named in the mandatory TipoLicenca parameter. It parses the types once, asks
 * BeneficiarioLicencaUtil for each enrolment's capped day count, and reports the result as both
 * the value and the reference.
 */
package es.solbetra.business.calculo.function.remuneracaobasica.beneficiario;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpAfastamentoType;

public class SrhDiasRemuneracaoBeneficiarioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasRemuneracaoBeneficiario";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDiasRemuneracaoBeneficiarioFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// dias da competência cobertos pelas licenças do beneficiário dos tipos informados
		rc.appendRecuo();
		// An invalid leave type throws here, before any day is counted.
		List<TpAfastamentoType> tipos = BeneficiarioLicencaUtil.tipos(parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOLICENCA).getAsListString());
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		int dias = 0;
		for (MatriculaCalc matricula : matriculas) {
			// The largest count among the enrolments is kept instead of a sum. For example,
			// enrolments with 10 and 25 days give 25. With no enrolments the result is 0.
			dias = Math.max(dias, BeneficiarioLicencaUtil.dias(getContexto(), matricula, tipos, competencia));
		}
		bigDecimal = new BigDecimal(dias);
		rc.append("Dias de licença " + tipos + ": " + dias);
		setReferencia(String.valueOf(dias));
		return bigDecimal;
	}
}
