/*
 * Two homologation states, each holding a layout code and a label, which getOpcoes turns into
 * select options.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Situação da homologação do benefício no Tribunal de Contas (eSocial, nota técnica 05/2025).
 */
public enum TipoEsocialSituacaoHomologacaoTceType {
	HOMOLOGADO("1", "Homologado"),
	PENDENTE_HOMOLOGACAO("2", "Pendente de homologação");

	private final String codigo;
	private final String descricao;

	private TipoEsocialSituacaoHomologacaoTceType(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TipoEsocialSituacaoHomologacaoTceType tipo : values()) {
			// The option key is the constant name, not the code. The visible text joins code and
			// label, giving for example "1 - Homologado". Options follow declaration order.
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.codigo + " - " + tipo.descricao));
		}
		return opcoes;
	}
}
