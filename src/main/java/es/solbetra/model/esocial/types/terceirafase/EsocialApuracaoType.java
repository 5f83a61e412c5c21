/*
 * Apuração indicator with a display description, plus getOpcoes for select lists.
 * SrhEsocialPeriodoApuracaoModel stores this type by ordinal, so the column holds 0 for MENSAL and
 * 1 for ANUAL, not the leiaute codes.
 */
package es.solbetra.model.esocial.types.terceirafase;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Indicativo de período de apuração (indApuracao do eSocial): 1 mensal, 2 anual (13º salário).
 */
public enum EsocialApuracaoType {
	MENSAL("Mensal"),
	ANUAL("Anual");

	private final String description;

	private EsocialApuracaoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns a new list on each call, pairing name() with the description in declaration order.
	 */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (EsocialApuracaoType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
		}
		return opcoes;
	}
}
