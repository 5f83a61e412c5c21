/*
 * Kinds of income statement, with or without income tax withheld, exposed only as select options.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

public enum TpComprovanteRendimentoType {
	COM_RETENCAO("Com retenção de imposto de renda"),
	SEM_RETENCAO("Sem retenção de imposto de renda");

	private final String descricao;

	private TpComprovanteRendimentoType(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * One option per constant in declaration order, keyed by name() so a chosen key can map back
	 * through valueOf; the label is the description.
	 */
	public static List<OpcaoParaSelect> getOpcoesParaSelect() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpComprovanteRendimentoType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
