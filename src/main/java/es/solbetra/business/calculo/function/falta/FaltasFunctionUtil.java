/*
 * Totals a matrícula's faltas in a competência either as days or as hours. Both methods read the
 * same per-competência list from the context: hour-type faltas feed horas and all others feed
 * dias.
 */
package es.solbetra.business.calculo.function.falta;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.types.TpFaltaType;
import java.math.BigDecimal;

/**
 * Faltas lançadas para a matrícula na competência, em dias ou em horas.
 */
public final class FaltasFunctionUtil {

	private FaltasFunctionUtil() {
	}

	public static BigDecimal dias(Contexto contexto, MatriculaCalc matricula, SrhCompetenciaModel competencia) {
		BigDecimal dias = BigDecimal.ZERO;
		for (SrhFaltaModel falta : contexto.getFaltas().getFaltasPorCompetencia(matricula.getPessoaPublica().getIdPessoaPublica(), competencia)) {
			// Hour-type faltas are left to horas; any other type, including a null type, counts as
			// days.
			if (TpFaltaType.HORAS.equals(falta.getTipoFalta())) {
				continue;
			}
			// quantidadeDias is preferred and quantidade is the fallback; when both are null the
			// falta adds nothing.
			BigDecimal quantidade = falta.getQuantidadeDias() != null ? falta.getQuantidadeDias() : falta.getQuantidade();
			if (quantidade != null) {
				dias = dias.add(quantidade);
			}
		}
		return dias;
	}

	public static BigDecimal horas(Contexto contexto, MatriculaCalc matricula, SrhCompetenciaModel competencia) {
		BigDecimal horas = BigDecimal.ZERO;
		for (SrhFaltaModel falta : contexto.getFaltas().getFaltasPorCompetencia(matricula.getPessoaPublica().getIdPessoaPublica(), competencia)) {
			// Only HORAS faltas with a non-null quantidade are summed.
			if (TpFaltaType.HORAS.equals(falta.getTipoFalta()) && falta.getQuantidade() != null) {
				horas = horas.add(falta.getQuantidade());
			}
		}
		return horas;
	}
}
