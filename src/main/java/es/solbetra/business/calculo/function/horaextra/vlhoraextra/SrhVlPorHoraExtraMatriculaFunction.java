/*
 * Returns the hourly overtime value for a matrícula, from the CODAGRUPADOR group and the type
 * resolved from CODHORAEXTRA, both required. Unlike the monthly functions, it reads no competence
 * and sets no reference.
 */
package es.solbetra.business.calculo.function.horaextra.vlhoraextra;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.horaextra.HorasExtrasFunctionUtil;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhVlPorHoraExtraMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlPorHoraExtra";

	private AssinaturaFunction assinatura;
	private MatriculaCalc matricula;

	public SrhVlPorHoraExtraMatriculaFunction(Contexto contexto, AssinaturaFunction assinatura, MatriculaCalc matricula) {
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
		// This is the same helper call, with the same arguments, that the monthly value function
		// multiplies by the hours, so both compute the rate the same way.
		bigDecimal = HorasExtrasFunctionUtil.valorHora(this, getContexto(), matricula, codAgrupador, HorasExtrasFunctionUtil.tipo(getContexto(), codigoTipo));
		return bigDecimal;
	}
}
