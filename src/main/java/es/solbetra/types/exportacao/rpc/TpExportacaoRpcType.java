/*
 * Lists the complementary-pension export targets, each with a display label. getOpcoes returns all
 * four in declaration order as select options whose value is the constant name.
 */
package es.solbetra.types.exportacao.rpc;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

public enum TpExportacaoRpcType {
	BB_PREV("BB Previdência"),
	FF_PREV("FF Previdência"),
	MAG("MAG"),
	PREVCOM_MULTI("Prevcom Multi");

	private final String descricao;

	private TpExportacaoRpcType(String descricao) {
		this.descricao = descricao;
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpExportacaoRpcType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
