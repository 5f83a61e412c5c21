/*
 * Adds nothing to the base view; it just forwards the last remittance.
 */
package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoCresol240ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoCresol240ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
