/*
 * Lists the three ways a participant contributes to the pension agreement as labelled select
 * options. getOpcoes maps every constant, in declaration order, to an option whose value is the
 * constant name.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Forma da contribuição do participante do convênio de previdência complementar; gravada pelo
 * nome.
 */
public enum TpRpcContribuicaoParticipanteType {
	PERCENTUAL_FIXO("Percentual fixo"),
	PERCENTUAL_INDIVIDUAL("Percentual individual"),
	VALOR_FIXO_INDIVIDUAL("Valor fixo individual");

	private final String descricao;

	private TpRpcContribuicaoParticipanteType(String descricao) {
		this.descricao = descricao;
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpRpcContribuicaoParticipanteType tipo : values()) {
			// The option value must stay name() because the type is stored by name, and a renamed
			// constant would no longer match stored values.
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescricao()));
		}
		return opcoes;
	}

	public String getDescricao() {
		return descricao;
	}
}
