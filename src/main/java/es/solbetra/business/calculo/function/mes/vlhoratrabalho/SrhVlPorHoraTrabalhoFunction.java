/*
 * Returns the agrupador total of one matrícula divided by that matrícula's monthly workload from
 * DiasCompetencia.cargaHorariaMensalMatricula. It logs the total, the hours and the result.
 */
package es.solbetra.business.calculo.function.mes.vlhoratrabalho;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import java.util.Arrays;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhVlPorHoraTrabalhoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlPorHoraTrabalho";

	private MatriculaCalc matricula;
	private AssinaturaFunction assinatura;

	public SrhVlPorHoraTrabalhoFunction(Contexto contexto, MatriculaCalc matricula, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		// total do agrupador dividido pela carga horária mensal da matrícula
		rc.appendRecuo();
		// Parameters are pulled from the signature only when calcular runs, not when the function
		// is built.
		Parametros parametros = assinatura.extrairParametros();
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		// Only the CODAGRUPADOR value is forwarded. Only this matrícula, wrapped in a one-element
		// list, is handed to the nested total.
		BigDecimal total = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(),
				new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), Arrays.asList(matricula)));
		// The workload is read per matrícula, so different matrículas can give different hourly
		// values for the same total.
		BigDecimal cargaHoraria = DiasCompetencia.cargaHorariaMensalMatricula(getContexto(), matricula);
		// The divisor is a workload in hours. For example, a total of 4400 over 220 hours gives
		// 20.
		bigDecimal = Matematica.dividir(total, cargaHoraria);
		rc.append(total + " / " + cargaHoraria + " horas = " + bigDecimal);
		return bigDecimal;
	}
}
