/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoSiacc240ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoSiacc240ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
