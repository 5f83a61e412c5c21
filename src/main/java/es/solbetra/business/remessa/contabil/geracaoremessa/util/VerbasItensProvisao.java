/*
 * Collects the verba of each provision item's calculation item in item order, one per item, so
 * duplicates stay.
 */
package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.integracaocontabil.SrhItemCalculoProvisaoModel;

import java.util.ArrayList;
import java.util.List;

public class VerbasItensProvisao {

	public List<SrhVerbaModel> getVerbas(List<SrhItemCalculoProvisaoModel> itens) {
		List<SrhVerbaModel> verbas = new ArrayList<SrhVerbaModel>();
		for (SrhItemCalculoProvisaoModel item : itens) {
			// Each item needs a non-null calculation item; a null verba is added as null.
			verbas.add(item.getItemCalculo().getVerba());
		}
		return verbas;
	}
}
