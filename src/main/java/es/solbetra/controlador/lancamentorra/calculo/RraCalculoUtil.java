package es.solbetra.controlador.lancamentorra.calculo;

import es.solbetra.model.movimento.SrhRRAModel;
import es.solbetra.types.TpSimNaoType;

/**
 * Counts of the RRA period used by the accumulated income tax: the months of the period and the
 * years of it in which a thirteenth salary is paid.
 */
public class RraCalculoUtil {

	private RraCalculoUtil() {
	}

	/**
	 * Months from the start to the end competência of the period, both included; 0 without a
	 * complete period.
	 */
	public static Integer obterQuantidadeMeses(SrhRRAModel rra) {
		if (rra == null || rra.getNrMesInicio() == null || rra.getNrAnoInicio() == null || rra.getNrMesFim() == null || rra.getNrAnoFim() == null) {
			return 0;
		}
		// Example: 11/2020 to 02/2021 gives (2021 - 2020) * 12 + 2 - 11 + 1 = 4 months.
		int meses = (rra.getNrAnoFim() - rra.getNrAnoInicio()) * 12 + rra.getNrMesFim() - rra.getNrMesInicio() + 1;
		// An end before the start gives 0, never a negative count.
		return Math.max(meses, 0);
	}

	/**
	 * Calendar years touched by the period when the RRA includes the thirteenth salary, 0 when it
	 * does not.
	 */
	public static Integer obterQuantidadeAnosComDecimo(SrhRRAModel rra) {
		if (rra == null || !TpSimNaoType.SIM.equals(rra.getDecimoTerceiro()) || rra.getNrAnoInicio() == null || rra.getNrAnoFim() == null) {
			return 0;
		}
		// Months are ignored: 2019 to 2021 counts 3, and a period inside one year counts 1.
		return Math.max(rra.getNrAnoFim() - rra.getNrAnoInicio() + 1, 0);
	}
}
