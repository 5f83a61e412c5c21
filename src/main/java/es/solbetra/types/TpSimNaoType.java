package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Sim ou não; gravado pelo ordinal (SIM 0, NAO 1).
 */
public enum TpSimNaoType {
	/**
	 * SIM is stored as 0 and NAO as 1, the reverse of TpIndicadorDeterminacaoJudicialType; never
	 * swap them.
	 */
	SIM("Sim"),
	NAO("Não");

	private final String description;

	private TpSimNaoType(String description) {
		this.description = description;
	}

	/**
	 * O valor informado, ou NAO quando não há valor.
	 */
	public static TpSimNaoType comDefaultNao(TpSimNaoType tpSimNaoType) {
		return tpSimNaoType == null ? NAO : tpSimNaoType;
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpSimNaoType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
		}
		return opcoes;
	}

	public String getDescription() {
		return description;
	}
}
