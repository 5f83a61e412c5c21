package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

/**
 * ideEvento of S-1210: the payment period only ("AAAA-MM").
 */
public class IdeEvento1210 {
	private String perApur;

	public IdeEvento1210(Integer mes, Integer ano) {
		// Always the month form, zero-padded: month 3 becomes "-03".
		this.perApur = String.format("%04d-%02d", ano, mes);
	}

	public String getPerApur() {
		return perApur;
	}
}
