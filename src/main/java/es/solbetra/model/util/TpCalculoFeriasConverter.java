package es.solbetra.model.util;

import es.solbetra.types.ferias.TpCalculoFeriasType;

/**
 * Tells how férias were calculated from the two flags stored on them.
 */
public class TpCalculoFeriasConverter {

	/**
	 * Paid with the monthly payroll: the third (adicional) goes with the month. Otherwise, when
	 * the enjoyed days are paid as base remuneration in the month, only the third is paid ahead;
	 * when not, the whole férias are paid ahead.
	 */
	public TpCalculoFeriasType toType(Boolean calcComMensal, Boolean diasGozoRemBasica) {
		// Null counts as false. calcComMensal wins over the other flag: (true, true) gives
		// ADICIONAL_COM_MENSAL, and (null, null) gives FERIAS_ADIANTADAS.
		if (Boolean.TRUE.equals(calcComMensal)) {
			return TpCalculoFeriasType.ADICIONAL_COM_MENSAL;
		}
		if (Boolean.TRUE.equals(diasGozoRemBasica)) {
			return TpCalculoFeriasType.ADICIONAL_ADIANTADO;
		}
		return TpCalculoFeriasType.FERIAS_ADIANTADAS;
	}
}
