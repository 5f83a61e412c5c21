/*
 * Cession states of a public servant, lent out or taken in, with or without cost, each with a
 * label and a select-option builder.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

public enum TpPessoaPublicaCessaoType {
	CEDIDO_COM_ONUS("Cedido com ônus"),
	CEDIDO_SEM_ONUS("Cedido sem ônus"),
	RECEBIDO_COM_ONUS("Recebido com ônus"),
	RECEBIDO_SEM_ONUS("Recebido sem ônus");

	private final String description;

	private TpPessoaPublicaCessaoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Keyed by name() and labeled by description in declaration order, so the two ceded kinds come
	 * before the two received ones.
	 */
	public static List<OpcaoParaSelect> opcoesParaSelect() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpPessoaPublicaCessaoType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescription()));
		}
		return opcoes;
	}
}
