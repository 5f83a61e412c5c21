/*
 * Gives the eSocial working-hours regimes, with the ordinal as the tpRegJor code.
 * getOpcoesSemEnumerado lists every regime except the placeholder as select options whose value is
 * the name and whose text starts with the code.
 */
package es.solbetra.types.esocial;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Regime de jornada (tpRegJor do eSocial); gravado pelo ordinal, que é o código do leiaute.
 */
public enum TpEsocialRegimeJornadaType {
	/**
	 * This constant stays at ordinal 0 so each real regime's ordinal equals its code; for example,
	 * TELETRABALHO is 4. Inserting a constant earlier would shift every code after it.
	 */
	NAO_ENUMERADO(""),
	SUBMETIDO_HORARIO_TRABALHO("Submetidos a horário de trabalho (Capítulo II do Título II da CLT)"),
	ATIVIDADE_EXTERNA("Atividade externa especificada no inciso I do art. 62 da CLT"),
	FUNCAO_GERENCIA("Funções especificadas no inciso II do art. 62 da CLT"),
	TELETRABALHO("Teletrabalho, previsto no inciso III do art. 62 da CLT");

	private final String description;

	private TpEsocialRegimeJornadaType(String description) {
		this.description = description;
	}

	public static List<OpcaoParaSelect> getOpcoesSemEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpEsocialRegimeJornadaType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				// Builds the text as code, " - ", description, so ATIVIDADE_EXTERNA shows as "2 -
				// Atividade externa ...".
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getCodigo() + " - " + tipo.getDescription()));
			}
		}
		return opcoes;
	}

	public Integer getCodigo() {
		return ordinal();
	}

	public String getDescription() {
		return description;
	}
}
