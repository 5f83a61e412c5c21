/*
 * Integration statuses, each with a display label. getOpcoes turns every constant into an
 * OpcaoParaSelect of constant name and label, in declaration order.
 */
package es.solbetra.model.esocial.types.config;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

public enum StatusIntegracaoEsocialType {
	PENDENTE("Pendente"),
	ENVIADO("Enviado"),
	ERRO("Erro");

	private final String descricao;

	private StatusIntegracaoEsocialType(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Builds a new list on every call, so a caller may change the returned list without affecting
	 * others.
	 */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (StatusIntegracaoEsocialType status : values()) {
			opcoes.add(new OpcaoParaSelect(status.name(), status.descricao));
		}
		return opcoes;
	}
}
