package es.brucutu.business;

import es.brucutu.front.OpcaoParaSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.business): the months of the year, by number (1 to 12).
 */
public enum MesType {
	NAO_ENUMERADO("Não enumerado"),
	JANEIRO("Janeiro"),
	FEVEREIRO("Fevereiro"),
	MARCO("Março"),
	ABRIL("Abril"),
	MAIO("Maio"),
	JUNHO("Junho"),
	JULHO("Julho"),
	AGOSTO("Agosto"),
	SETEMBRO("Setembro"),
	OUTUBRO("Outubro"),
	NOVEMBRO("Novembro"),
	DEZEMBRO("Dezembro");

	private final String description;

	MesType(String description) {
		this.description = description;
	}

	/** The twelve months for a select box: value is the month number, text its name. */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<>();
		for (MesType mes : values()) {
			if (mes != NAO_ENUMERADO) {
				opcoes.add(new OpcaoParaSelect(mes.getValue(), mes.getDescription()));
			}
		}
		return opcoes;
	}

	/** The month number, 1 to 12 (0 for NAO_ENUMERADO). */
	public Integer getValue() {
		return ordinal();
	}

	public String getDescription() {
		return description;
	}

	public static MesType getType(Integer numero) {
		if (numero == null || numero < 0 || numero >= values().length) {
			return NAO_ENUMERADO;
		}
		return values()[numero];
	}
}
