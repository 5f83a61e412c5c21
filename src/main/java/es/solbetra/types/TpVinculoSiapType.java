/*
 * Gives a public person's social security link for SIAP, each constant pairing a layout value
 * string with a label. getOpcoesSemNaoEnumerado offers only RGPS and RPPS as select options keyed
 * by name, leaving out the blank NAO_ENUMERADO.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Vínculo previdenciário da pessoa pública no SIAP; gravado pelo nome, e o valor vai no arquivo.
 */
public enum TpVinculoSiapType {
	NAO_ENUMERADO("0", ""),
	RGPS("1", "Regime Geral de Previdência Social"),
	RPPS("2", "Regime Próprio de Previdência Social");

	private final String value;
	private final String description;

	private TpVinculoSiapType(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public static List<OpcaoParaSelect> getOpcoesSemNaoEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpVinculoSiapType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
			}
		}
		return opcoes;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the string code held in the constant, such as "2" for RPPS, so reordering the
	 * constants leaves these codes unchanged.
	 */
	public String getValue() {
		return value;
	}
}
