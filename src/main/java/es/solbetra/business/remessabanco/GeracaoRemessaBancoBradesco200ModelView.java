/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoBradesco200ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoBradesco200ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
