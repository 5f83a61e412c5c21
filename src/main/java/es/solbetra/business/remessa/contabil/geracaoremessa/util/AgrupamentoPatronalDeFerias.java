package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;

/**
 * For vacation calculations each employer-contribution (patronal) code gets a line of its own, so
 * a patronal item only joins a line that already holds the same code. In other calculations the
 * patronal items of a person share the line.
 */
public class AgrupamentoPatronalDeFerias {

	/**
	 * Only the calculation type of item decides. Verbas are matched by number, not by identity,
	 * and a null number on item throws.
	 */
	public boolean podeAgrupar(SrhItemCalculoModel item, SrhItemCalculoModel itemDoEmpenho) {
		if (!TpCalculoType.FERIAS.equals(item.getCalculo().getTpCalculo())) {
			return true;
		}
		return item.getVerba().getNrVerba().equals(itemDoEmpenho.getVerba().getNrVerba());
	}
}
