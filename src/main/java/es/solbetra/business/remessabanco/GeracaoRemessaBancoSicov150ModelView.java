/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoSicov150ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoSicov150ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
