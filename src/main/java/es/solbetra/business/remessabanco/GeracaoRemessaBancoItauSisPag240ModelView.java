/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoItauSisPag240ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoItauSisPag240ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
