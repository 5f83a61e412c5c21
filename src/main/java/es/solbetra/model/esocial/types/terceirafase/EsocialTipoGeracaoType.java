/*
 * Generation kinds, periodic or rescisão, each with a label. getOpcoes returns a new list of name
 * and label pairs in declaration order.
 */
package es.solbetra.model.esocial.types.terceirafase;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

public enum EsocialTipoGeracaoType {
	PERIODICO("Periódico"),
	RESCISAO("Rescisão");

	private final String descricao;

	private EsocialTipoGeracaoType(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * The option value is name(), so a selection maps back through valueOf.
	 */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (EsocialTipoGeracaoType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
