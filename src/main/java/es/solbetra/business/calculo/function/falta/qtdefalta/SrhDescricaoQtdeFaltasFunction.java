/*
 * Builds a text description of the faltas in the calculation's competência, summing days and hours
 * over all matrículas. Only positive totals are written, and the same text becomes both the
 * reference and the result.
 */
package es.solbetra.business.calculo.function.falta.qtdefalta;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.util.List;
import es.solbetra.business.calculo.function.falta.FaltasFunctionUtil;
import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;

public class SrhDescricaoQtdeFaltasFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "DsQtdeFaltas";

	private List<MatriculaCalc> matriculas;

	public SrhDescricaoQtdeFaltasFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public String calcular() {
		// descrição das faltas da competência do cálculo, em dias e em horas
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		BigDecimal dias = BigDecimal.ZERO;
		BigDecimal horas = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			dias = dias.add(FaltasFunctionUtil.dias(getContexto(), matricula, competencia));
			horas = horas.add(FaltasFunctionUtil.horas(getContexto(), matricula, competencia));
		}
		StringBuilder descricao = new StringBuilder();
		// A zero total leaves its part out, so with no faltas at all the description is empty.
		if (dias.signum() > 0) {
			// Trailing zeros are stripped, so 2.50 becomes "2.5 dias"; the plural is used only
			// above one, so both 1 and 0.5 take "dia".
			descricao.append(dias.stripTrailingZeros().toPlainString()).append(dias.compareTo(BigDecimal.ONE) > 0 ? " dias" : " dia");
		}
		if (horas.signum() > 0) {
			// The " e " joiner is added only when days were already written, giving for example "2
			// dias e 3 horas".
			descricao.append(descricao.length() > 0 ? " e " : "").append(horas.stripTrailingZeros().toPlainString()).append(horas.compareTo(BigDecimal.ONE) > 0 ? " horas" : " hora");
		}
		rc.append("Faltas: " + descricao);
		setReferencia(descricao.toString());
		return descricao.toString();
	}
}
