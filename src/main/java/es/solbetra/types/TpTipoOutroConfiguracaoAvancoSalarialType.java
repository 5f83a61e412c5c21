/*
 * Lists the other criteria for salary-advance configuration, and holds only FALTAS. getOpcoes
 * turns each constant into a select option keyed by name, so the list has a single entry.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

public enum TpTipoOutroConfiguracaoAvancoSalarialType {
	FALTAS("Faltas");

	private final String description;

	private TpTipoOutroConfiguracaoAvancoSalarialType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpTipoOutroConfiguracaoAvancoSalarialType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
		}
		return opcoes;
	}
}
