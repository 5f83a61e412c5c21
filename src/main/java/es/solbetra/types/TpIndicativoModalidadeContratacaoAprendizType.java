/*
 * Apprentice hiring modes carrying their layout code and label, shown to users as "code - label"
 * options.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Modalidade de contratação do aprendiz (indAprend do eSocial): 1 direta, 2 indireta.
 */
public enum TpIndicativoModalidadeContratacaoAprendizType {
	CONTRATACAO_DIRETA("1", "Contratação direta"),
	CONTRATACAO_INDIRETA("2", "Contratação indireta");

	/**
	 * Kept as a string and read here only to build the option label.
	 */
	private final String codigo;
	private final String descricao;

	private TpIndicativoModalidadeContratacaoAprendizType(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	/**
	 * Keyed by name(), not by the code, so a chosen value reads CONTRATACAO_DIRETA while the user
	 * sees "1 - Contratação direta".
	 */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpIndicativoModalidadeContratacaoAprendizType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.codigo + " - " + tipo.descricao));
		}
		return opcoes;
	}
}
