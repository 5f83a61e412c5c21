package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Se o avanço salarial considera o período em que a lei congelou a contagem de tempo para
 * benefícios.
 */
public enum TpLeiCongelamentoPeriodoBeneficiosType {
	CONSIDERA("Considera o período de congelamento"),
	NAO_CONSIDERA("Não considera o período de congelamento");

	private final String descricao;

	private TpLeiCongelamentoPeriodoBeneficiosType(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Offers both choices in declaration order, keyed by name(), with the description as label;
	 * the list has no blank entry.
	 */
	public static List<OpcaoParaSelect> opcoesParaSelect() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpLeiCongelamentoPeriodoBeneficiosType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
