/*
 * Builds the select options for these categories: getOpcoes walks values() in declaration order
 * and turns every constant except NAO_ENUMERADO into an OpcaoParaSelect built from name() and
 * descricao.
 */
package es.solbetra.types.remessa.siope;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Categoria do profissional no SIOPE; o ordinal é o número da categoria, e NAO_ENUMERADO (0) quer
 * dizer não informada.
 */
public enum TpCategoriaProfissionalSiopeType {
	/**
	 * Empty label, and getOpcoes leaves it out, so it is never offered for choosing.
	 */
	NAO_ENUMERADO(""),
	CATEGORIA_1("Categoria 1"),
	CATEGORIA_2("Categoria 2"),
	CATEGORIA_3("Categoria 3"),
	CATEGORIA_4("Categoria 4"),
	CATEGORIA_5("Categoria 5"),
	CATEGORIA_6("Categoria 6"),
	CATEGORIA_7("Categoria 7"),
	CATEGORIA_8("Categoria 8"),
	CATEGORIA_9("Categoria 9"),
	CATEGORIA_10("Categoria 10"),
	CATEGORIA_11("Categoria 11"),
	CATEGORIA_12("Categoria 12"),
	CATEGORIA_13("Categoria 13"),
	CATEGORIA_14("Categoria 14"),
	CATEGORIA_15("Categoria 15"),
	CATEGORIA_16("Categoria 16");

	private final String descricao;

	private TpCategoriaProfissionalSiopeType(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Returns a new list on every call, with 16 entries; the first is built from ("CATEGORIA_1",
	 * "Categoria 1").
	 */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpCategoriaProfissionalSiopeType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
			}
		}
		return opcoes;
	}
}
