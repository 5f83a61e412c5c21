/*
 * Weekdays with labels, offered as select options without the empty NAO_ENUMERADO, whose place at
 * ordinal 0 makes SEGUNDA 1.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Dia da semana da jornada; gravado pelo ordinal, que é o valor (1 segunda ... 7 domingo).
 */
public enum TpDiaSemanaType {
	NAO_ENUMERADO(""),
	SEGUNDA("Segunda-feira"),
	TERCA("Terça-feira"),
	QUARTA("Quarta-feira"),
	QUINTA("Quinta-feira"),
	SEXTA("Sexta-feira"),
	SABADO("Sábado"),
	DOMINGO("Domingo");

	private final String descricao;

	private TpDiaSemanaType(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Skips NAO_ENUMERADO, so the list holds the seven days, Monday first, keyed by name() and
	 * labeled by description.
	 */
	public static List<OpcaoParaSelect> getOpcoesSemNaoEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpDiaSemanaType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
			}
		}
		return opcoes;
	}

	/**
	 * Position in the declaration; for example, SABADO gives 6 and DOMINGO gives 7.
	 */
	public Integer getValue() {
		return ordinal();
	}
}
