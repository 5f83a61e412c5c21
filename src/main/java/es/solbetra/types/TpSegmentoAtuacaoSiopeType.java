/*
 * Lists the education segments a professional works in, each with a label. getOpcoes builds select
 * options keyed by constant name from every constant except NAO_ENUMERADO, so the blank
 * placeholder is never offered as a choice.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Segmento da educação em que o profissional atua, para o SIOPE; gravado pelo ordinal, e
 * NAO_ENUMERADO (0) quer dizer não informado.
 */
public enum TpSegmentoAtuacaoSiopeType {
	/**
	 * This constant must stay first so its ordinal is 0. New segments go at the end, which keeps
	 * the stored ordinals of the others fixed; for example, ENSINO_MEDIO stays 5.
	 */
	NAO_ENUMERADO(""),
	EDUCACAO_INFANTIL_CRECHE("Educação infantil - creche"),
	EDUCACAO_INFANTIL_PRE_ESCOLA("Educação infantil - pré-escola"),
	ENSINO_FUNDAMENTAL_ANOS_INICIAIS("Ensino fundamental - anos iniciais"),
	ENSINO_FUNDAMENTAL_ANOS_FINAIS("Ensino fundamental - anos finais"),
	ENSINO_MEDIO("Ensino médio"),
	EDUCACAO_JOVENS_ADULTOS("Educação de jovens e adultos"),
	EDUCACAO_ESPECIAL("Educação especial");

	private final String descricao;

	private TpSegmentoAtuacaoSiopeType(String descricao) {
		this.descricao = descricao;
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpSegmentoAtuacaoSiopeType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
			}
		}
		return opcoes;
	}
}
