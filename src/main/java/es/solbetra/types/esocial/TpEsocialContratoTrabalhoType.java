/*
 * Gives the eSocial contract types, where the ordinal serves as the layout code.
 * getOpcoesSemNaoEnumerado builds select options keyed by name with the text "code - description"
 * and skips the blank placeholder.
 */
package es.solbetra.types.esocial;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Tipo de contrato de trabalho (tpContr do eSocial); gravado pelo ordinal, que é o código do
 * leiaute.
 */
public enum TpEsocialContratoTrabalhoType {
	NAO_ENUMERADO(""),
	PRAZO_INDETERMINADO("Prazo indeterminado"),
	PRAZO_DETERMINADO_EM_DIAS("Prazo determinado, definido em dias"),
	PRAZO_DETERMINADO_VINCULADO_OCORRÊNCIA_FATO("Prazo determinado, vinculado à ocorrência de um fato");

	private final String description;

	private TpEsocialContratoTrabalhoType(String description) {
		this.description = description;
	}

	public static List<OpcaoParaSelect> getOpcoesSemNaoEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpEsocialContratoTrabalhoType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				// getValue is the ordinal, so PRAZO_INDETERMINADO shows as "1 - Prazo
				// indeterminado". NAO_ENUMERADO must stay first to keep the codes aligned.
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getValue() + " - " + tipo.getDescription()));
			}
		}
		return opcoes;
	}

	public Integer getValue() {
		return ordinal();
	}

	public String getDescription() {
		return description;
	}
}
