/*
 * Values one overtime type for a matrícula in one competence. Hours from
 * HorasExtrasFunctionUtil.horas over a one-month range are multiplied by the hourly value that
 * HorasExtrasFunctionUtil.valorHora gives for the CODAGRUPADOR group and the type resolved from
 * CODHORAEXTRA; both codes are required.
 */
package es.solbetra.business.calculo.function.horaextra.mes.vlhoras;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.horaextra.HorasExtrasFunctionUtil;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhValorHorasExtrasMesMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlHorasExtrasMes";

	private AssinaturaFunction assinatura;
	private MatriculaCalc matricula;

	public SrhValorHorasExtrasMesMatriculaFunction(Contexto contexto, AssinaturaFunction assinatura, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		Parametros parametros = assinatura.extrairParametros();
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		Integer codigoTipo = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODHORAEXTRA).getAsInteger();
		int competencia = ItensCalculoUtil.competenciaComoInt(obterCompetencia(parametros));
		BigDecimal horas = HorasExtrasFunctionUtil.horas(getContexto(), matricula, codigoTipo, competencia, competencia);
		// The hour count becomes the reference even when it is zero, because it is set before the
		// early return.
		setReferencia(horas.stripTrailingZeros().toPlainString());
		// With no hours, the hourly value is never looked up and no product is computed.
		if (horas.signum() == 0) {
			rc.append("Sem horas extras do tipo " + codigoTipo + " em " + competencia);
			return bigDecimal;
		}
		// The type code is first resolved into a type object by HorasExtrasFunctionUtil.tipo.
		BigDecimal valorHora = HorasExtrasFunctionUtil.valorHora(this, getContexto(), matricula, codAgrupador, HorasExtrasFunctionUtil.tipo(getContexto(), codigoTipo));
		// For example, 10 hours at 25.00 give 250.
		bigDecimal = Matematica.multiplicar(horas, valorHora);
		rc.append(horas + "h x " + valorHora + " = " + bigDecimal);
		return bigDecimal;
	}
}
