/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoBancoobModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoBancoobModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
