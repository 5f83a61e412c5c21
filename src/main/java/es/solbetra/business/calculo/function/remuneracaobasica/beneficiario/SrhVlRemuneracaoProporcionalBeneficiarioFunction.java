/*
 * Calculation function that sums the full basic pay of each enrolment, prorated by the days of
 * beneficiary leave of the TipoLicenca types in the current competence. Day counts come from
 * BeneficiarioLicencaUtil, the full amount from RemuneracaoBasicaUtil.valorIntegral, and the
 * division and product from Matematica.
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
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.util.Matematica;

public class SrhVlRemuneracaoProporcionalBeneficiarioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlRemuneracaoBeneficiario";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlRemuneracaoProporcionalBeneficiarioFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// valor do beneficiário proporcional aos dias das licenças dos tipos informados
		rc.appendRecuo();
		List<TpAfastamentoType> tipos = BeneficiarioLicencaUtil.tipos(parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOLICENCA).getAsListString());
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		// The month's day count is computed once and shared by every enrolment's proration.
		int diasMes = DiasCompetencia.diasDoMes(getContexto(), competencia);
		for (MatriculaCalc matricula : matriculas) {
			int dias = BeneficiarioLicencaUtil.dias(getContexto(), matricula, tipos, competencia);
			// Enrolments without matching leave days are skipped, so their full value is never
			// fetched and they add nothing.
			if (dias == 0) {
				continue;
			}
			BigDecimal valor = RemuneracaoBasicaUtil.valorIntegral(getContexto(), matricula, competencia);
			// Full coverage takes the whole value without dividing. Otherwise the result is value
			// / diasMes x dias; for example, 3000 / 30 x 10 = 1000.
			BigDecimal proporcional = dias >= diasMes ? valor : Matematica.multiplicar(Matematica.dividir(valor, new BigDecimal(diasMes)), new BigDecimal(dias));
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + valor + " / " + diasMes + " x " + dias + " dias = " + proporcional);
			// The total accumulates across enrolments.
			bigDecimal = bigDecimal.add(proporcional);
			// The reference is overwritten for each enrolment with leave, so it ends with the day
			// count of the last one.
			setReferencia(String.valueOf(dias));
		}
		return bigDecimal;
	}
}
