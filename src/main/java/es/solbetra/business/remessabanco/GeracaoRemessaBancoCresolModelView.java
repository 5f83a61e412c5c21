/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoCresolModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoCresolModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
