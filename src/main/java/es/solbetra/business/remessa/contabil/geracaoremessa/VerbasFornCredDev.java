package es.solbetra.business.remessa.contabil.geracaoremessa;

import es.solbetra.model.integracaocontabil.SrhVerbaFornCredDevModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The verbas configured with their own supplier/creditor/debtor for the accounting remittance.
 */
public class VerbasFornCredDev {

	private List<SrhVerbaFornCredDevModel> verbas = new ArrayList<SrhVerbaFornCredDevModel>();

	/**
	 * Appends without dropping repeats. A null list throws NullPointerException.
	 */
	public void addAll(List<SrhVerbaFornCredDevModel> verbasFornCredDev) {
		verbas.addAll(verbasFornCredDev);
	}
}
