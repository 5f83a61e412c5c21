package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Até quando se paga a pensão alimentícia ao beneficiário; NAO_ENUMERADO quer dizer não escolhido.
 */
public enum TpLimitePagPensaoAlimenticiaType {
	NAO_ENUMERADO("Selecione"),
	POR_COMPETENCIA("Por competência"),
	POR_IDADE("Por idade");

	private final String descricao;

	private TpLimitePagPensaoAlimenticiaType(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * NAO_ENUMERADO is kept and listed first, labelled "Selecione", so a form may leave it chosen;
	 * treat it as no choice.
	 */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpLimitePagPensaoAlimenticiaType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
