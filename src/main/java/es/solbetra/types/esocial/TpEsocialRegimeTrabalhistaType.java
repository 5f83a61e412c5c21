/*
 * Gives the eSocial labour regimes, with the ordinal as the tpRegTrab code. getOpcoesSemEnumerado
 * offers CLT and ESTATUTARIO as select options keyed by name, with the text "code - description".
 */
package es.solbetra.types.esocial;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Regime trabalhista (tpRegTrab do eSocial); gravado pelo ordinal, que é o código do leiaute.
 */
public enum TpEsocialRegimeTrabalhistaType {
	/**
	 * This placeholder sits at ordinal 0 so CLT yields code 1 and ESTATUTARIO code 2. Inserting a
	 * constant before them would shift both codes.
	 */
	NAO_ENUMERADO(""),
	CLT("CLT - Consolidação das Leis de Trabalho e legislações trabalhistas específicas"),
	ESTATUTARIO("Estatutário/legislações específicas (servidor temporário, militar, agente político, etc.)");

	private final String description;

	private TpEsocialRegimeTrabalhistaType(String description) {
		this.description = description;
	}

	public static List<OpcaoParaSelect> getOpcoesSemEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpEsocialRegimeTrabalhistaType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getCodigo() + " - " + tipo.getDescription()));
			}
		}
		return opcoes;
	}

	public Integer getCodigo() {
		return ordinal();
	}

	public String getDescription() {
		return description;
	}
}
