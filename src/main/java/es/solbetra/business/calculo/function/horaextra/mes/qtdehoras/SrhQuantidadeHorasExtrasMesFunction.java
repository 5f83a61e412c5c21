/*
 * Returns the hours of one overtime type (CODHORAEXTRA, required) that a matrícula has in a single
 * competence. It uses HorasExtrasFunctionUtil.horas with that competence as both the start and the
 * end of the range, and records the hours as the function reference.
 */
package es.solbetra.business.calculo.function.horaextra.mes.qtdehoras;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.horaextra.HorasExtrasFunctionUtil;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhQuantidadeHorasExtrasMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "QtdeHorasExtrasMes";

	private AssinaturaFunction assinatura;
	private MatriculaCalc matricula;

	public SrhQuantidadeHorasExtrasMesFunction(Contexto contexto, AssinaturaFunction assinatura, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.assinatura = assinatura;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		Parametros parametros = assinatura.extrairParametros();
		Integer codigoTipo = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODHORAEXTRA).getAsInteger();
		// The competence comes from the parameters through obterCompetencia and is turned into the
		// integer form that the hours lookup takes.
		int competencia = ItensCalculoUtil.competenciaComoInt(obterCompetencia(parametros));
		bigDecimal = HorasExtrasFunctionUtil.horas(getContexto(), matricula, codigoTipo, competencia, competencia);
		rc.append("Horas extras do tipo " + codigoTipo + " em " + competencia + ": " + bigDecimal);
		// The reference drops trailing zeros without scientific notation, so 12.50 becomes 12.5
		// and 10.00 becomes 10.
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
