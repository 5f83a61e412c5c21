/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoSantander240ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoSantander240ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
