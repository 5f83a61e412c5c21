/*
 * Values the atraso hours of the main matricula at its hourly rate. The rate is the agrupador
 * total divided by the monthly workload, applied to the hours of the competência from the
 * parameters.
 */
package es.solbetra.business.calculo.function.atraso.vlatrasos;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.atraso.AtrasosFunctionUtil;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.model.SrhCompetenciaModel;
import java.util.Arrays;

public class SrhVlAtrasosMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlAtrasosMes";

	private List<MatriculaCalc> matriculas;
	private AssinaturaFunction assinatura;

	public SrhVlAtrasosMesFunction(Contexto contexto, List<MatriculaCalc> matriculas, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		// horas de atraso x valor da hora (total do agrupador / carga horária mensal)
		rc.appendRecuo();
		Parametros parametros = assinatura.extrairParametros();
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		// Only the main matricula is used here, while the hour-count function sums every matricula
		// in the list.
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		BigDecimal horas = AtrasosFunctionUtil.horas(getContexto(), matricula, competencia);
		// Referência is set before the zero check, so it shows the hours even when there are none.
		setReferencia(horas.stripTrailingZeros().toPlainString());
		// With no hours, the function returns before the agrupador total and workload are
		// computed, leaving bigDecimal as it was.
		if (horas.signum() == 0) {
			rc.append("Sem atrasos");
			return bigDecimal;
		}
		// The agrupador runs with CODAGRUPADOR alone for this matricula. No base-integral
		// parameters are propagated here, unlike the licença value.
		BigDecimal total = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(),
				new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), Arrays.asList(matricula)));
		BigDecimal cargaMensal = DiasCompetencia.cargaHorariaMensalMatricula(getContexto(), matricula);
		// Example: a total of 3000 over 200 h gives 15 per hour, so 4 h of atraso give 60.
		bigDecimal = Matematica.multiplicar(Matematica.dividir(total, cargaMensal), horas);
		rc.append(total + " / " + cargaMensal + "h x " + horas + "h = " + bigDecimal);
		return bigDecimal;
	}
}
