package es.solbetra.controlador.exportacao.portal;

import es.brucutu.front.OpcaoParaSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * What the portal role screen does with the active people: give them the role, or take it away.
 */
public enum TpAcaoVincularPapelOperadorPortalType {
	ADICIONAR("Adicionar papel"),
	REMOVER("Remover papel");

	private final String descricao;

	private TpAcaoVincularPapelOperadorPortalType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Select options in declaration order, valued by constant name. The task only adds when the
	 * value equals ADICIONAR.
	 */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpAcaoVincularPapelOperadorPortalType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
