/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoBradesco240ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoBradesco240ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
