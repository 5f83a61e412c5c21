/*
 * Static helper shared by the atraso functions; its private constructor prevents instances.
 */
package es.solbetra.business.calculo.function.atraso;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import java.math.BigDecimal;

/**
 * Horas de atraso lançadas para a matrícula na competência.
 */
public final class AtrasosFunctionUtil {

	private AtrasosFunctionUtil() {
	}

	public static BigDecimal horas(Contexto contexto, MatriculaCalc matricula, SrhCompetenciaModel competencia) {
		BigDecimal horas = BigDecimal.ZERO;
		// Sums qtdeHoras over every atraso of the person in the competência. Entries with null
		// hours are skipped and no entries give zero; for example, 1.5 and 2 give 3.5.
		for (SrhAtrasoModel atraso : contexto.getAtrasos().getAtrasosPorCompetencia(matricula.getPessoaPublica().getIdPessoaPublica(), competencia)) {
			if (atraso.getQtdeHoras() != null) {
				horas = horas.add(atraso.getQtdeHoras());
			}
		}
		return horas;
	}
}
