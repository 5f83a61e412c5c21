/*
 * Sums the diária values of one matrícula within the month and year of a given competência, using
 * either the recorded value or quantity times unit value.
 */
package es.solbetra.business.calculo.function.diaria;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import java.math.BigDecimal;
import java.util.List;

/**
 * Valor das diárias lançadas para a matrícula com data na competência (o valor lançado ou a
 * quantidade pelo valor unitário).
 */
public final class DiariasFunctionUtil {

	private DiariasFunctionUtil() {
	}

	public static BigDecimal valor(Contexto contexto, MatriculaCalc matricula, SrhCompetenciaModel competencia) {
		BigDecimal total = BigDecimal.ZERO;
		// Diárias are looked up by the pessoa pública id; when nothing is registered the result is
		// zero.
		List<SrhDiariaModel> diarias = contexto.getDiarias().getElementos().get(matricula.getPessoaPublica().getIdPessoaPublica());
		if (diarias == null) {
			return total;
		}
		for (SrhDiariaModel diaria : diarias) {
			// Entries with no date, or dated in another month or year, are ignored.
			if (diaria.getData() == null || !TreatDate.getMonth(diaria.getData()).equals(competencia.getNrMesCompetencia())
					|| !TreatDate.getYear(diaria.getData()).equals(competencia.getNrAnoCompetencia())) {
				continue;
			}
			// A recorded value takes precedence; otherwise quantity times unit value is used, e.g.
			// 3 x 150 = 450, and an entry missing either of those adds nothing.
			if (diaria.getValor() != null) {
				total = total.add(diaria.getValor());
			} else if (diaria.getQuantidade() != null && diaria.getValorUnitario() != null) {
				total = total.add(diaria.getQuantidade().multiply(diaria.getValorUnitario()));
			}
		}
		return total;
	}
}
