/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoDeb473ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoDeb473ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
