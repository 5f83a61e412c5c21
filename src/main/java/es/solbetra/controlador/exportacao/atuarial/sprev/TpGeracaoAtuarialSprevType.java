package es.solbetra.controlador.exportacao.atuarial.sprev;

import es.brucutu.front.OpcaoParaSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * The Sprev file to generate: snapshots of a competence (active servants, retirees, pensioners,
 * dependants) or the events of a period (servants deceased or dismissed, retirees deceased,
 * pensioners deceased or ceased).
 */
public enum TpGeracaoAtuarialSprevType {
	/**
	 * The first four constants are the snapshot files in ehSnapshot. Declaration order is the
	 * order of the options on screen.
	 */
	SERVIDORES_ATIVOS("Servidores ativos"),
	APOSENTADOS("Aposentados"),
	PENSIONISTAS("Pensionistas"),
	DEPENDENTES("Dependentes"),
	SERVIDORES_FALECIDOS_EXONERADOS("Servidores falecidos/exonerados"),
	APOSENTADOS_FALECIDOS("Aposentados falecidos"),
	PENSIONISTAS_FALECIDOS_CESSADOS("Pensionistas falecidos/cessados");

	private final String description;

	private TpGeracaoAtuarialSprevType(String description) {
		this.description = description;
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpGeracaoAtuarialSprevType tipo : values()) {
			// The option value is the constant name, which also prefixes the file name. Renaming a
			// constant changes both.
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.description));
		}
		return opcoes;
	}

	public String getDescription() {
		return description;
	}
}
