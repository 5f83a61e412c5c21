/*
 * Sums the faltas of all matrículas in one competência, either in days by default or in hours when
 * TIPOFALTA names HORAS. The reference is set to the plain-number total.
 */
package es.solbetra.business.calculo.function.falta.qtdefalta;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.falta.FaltasFunctionUtil;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpFaltaType;

public class SrhQtdeFaltasMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "QtdeFaltasMes";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhQtdeFaltasMesFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// faltas da competência (informada ou a do cálculo) em dias (padrão) ou em horas
		rc.appendRecuo();
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		String tipoFalta = parametroString(parametros, TpParamFuncaoCalculoType.TIPOFALTA);
		// The comparison ignores case; a missing or any other value selects days.
		boolean horas = TpFaltaType.HORAS.name().equalsIgnoreCase(tipoFalta);
		for (MatriculaCalc matricula : matriculas) {
			bigDecimal = bigDecimal.add(horas ? FaltasFunctionUtil.horas(getContexto(), matricula, competencia) : FaltasFunctionUtil.dias(getContexto(), matricula, competencia));
		}
		rc.append("Faltas em " + (horas ? "horas" : "dias") + ": " + bigDecimal);
		// Trailing zeros are stripped for the reference, so 3.00 shows as "3".
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
