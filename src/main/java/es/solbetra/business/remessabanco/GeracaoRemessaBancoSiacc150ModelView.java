/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoSiacc150ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoSiacc150ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
