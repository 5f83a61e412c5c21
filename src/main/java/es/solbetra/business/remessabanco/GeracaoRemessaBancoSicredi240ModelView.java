/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoSicredi240ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoSicredi240ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
