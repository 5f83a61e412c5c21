/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoCnab240ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoCnab240ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
