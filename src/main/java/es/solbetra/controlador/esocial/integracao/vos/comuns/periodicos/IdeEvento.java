package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;

/**
 * ideEvento of S-1200/1202/1207/2299/2399: indApuracao and perApur ("AAAA-MM" for the monthly
 * apuração, "AAAA" for the annual one, the 13th salary).
 */
public class IdeEvento {
	private EsocialApuracaoType indApuracao;
	private String perApur;

	public IdeEvento(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		this.indApuracao = tipoApuracao;
		// Only ANUAL gives the year alone. Every other type, null included, gives the month form.
		if (EsocialApuracaoType.ANUAL.equals(tipoApuracao)) {
			this.perApur = String.valueOf(ano);
		} else {
			// Zero-padded, so month 3 becomes "-03".
			this.perApur = String.format("%04d-%02d", ano, mes);
		}
	}

	public EsocialApuracaoType getIndApuracao() {
		return indApuracao;
	}

	public String getPerApur() {
		return perApur;
	}
}
