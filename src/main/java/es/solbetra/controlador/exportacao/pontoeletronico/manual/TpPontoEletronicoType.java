package es.solbetra.controlador.exportacao.pontoeletronico.manual;

import es.brucutu.front.OpcaoParaSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of the file of public people given to the time-clock system: delimited by ";" with a
 * header, or positional with fixed-width fields.
 */
public enum TpPontoEletronicoType {
	CSV("Arquivo delimitado (CSV)"),
	POSICIONAL("Arquivo posicional (TXT)");

	private final String descricao;

	private TpPontoEletronicoType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Options for the screen select, one per constant in declaration order. The option value is
	 * the constant name, so renaming a constant changes what the screen submits.
	 */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpPontoEletronicoType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
