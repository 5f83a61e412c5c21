/*
 * Pairs each pay item nature with a one-letter code and a label; the code is exposed on its own by
 * getSigla and is also shown inside the select labels.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Natureza da verba do convênio de previdência complementar no arquivo financeiro da Prevcom; a
 * sigla vai no arquivo.
 */
public enum TpNaturezaPrevComType {
	SALARIO_PARTICIPACAO("S", "Salário de participação"),
	BASICA("B", "Contribuição básica do participante"),
	FACULTATIVA("F", "Contribuição facultativa do participante"),
	PATRONAL("P", "Contribuição patronal");

	/**
	 * One letter per constant (S, B, F, P), all distinct, so a code maps back to a single nature.
	 */
	private final String sigla;
	private final String descricao;

	private TpNaturezaPrevComType(String sigla, String descricao) {
		this.sigla = sigla;
		this.descricao = descricao;
	}

	public String getSigla() {
		return sigla;
	}

	/**
	 * Options keyed by name(), with labels such as "B - Contribuição básica do participante", in
	 * declaration order.
	 */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpNaturezaPrevComType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.sigla + " - " + tipo.descricao));
		}
		return opcoes;
	}
}
