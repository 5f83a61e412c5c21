package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;

/**
 * A vacation calculation may carry items of several competencias (advance vacations); the
 * remittance of a competencia takes only the items of that competencia. Items without their own
 * competencia belong to the calculation's. Other calculation types take every item.
 */
public class ItemPertenceACompetenciaDaRemessa {

	public boolean deveProcessar(SrhItemCalculoModel item, TpCalculoType tpCalculo, SrhCompetenciaModel competenciaRemessa) {
		if (!TpCalculoType.FERIAS.equals(tpCalculo)) {
			return true;
		}
		// The item's own competencia comes before the calculation's. Competencias are compared by
		// their single integer, not as objects, so distinct instances of the same competencia
		// match.
		SrhCompetenciaModel competenciaItem = item.getCompetencia() != null ? item.getCompetencia() : item.getCalculo().getCompetencia();
		return competenciaItem.getCompetenciaComoUnicoInt().equals(competenciaRemessa.getCompetenciaComoUnicoInt());
	}
}
