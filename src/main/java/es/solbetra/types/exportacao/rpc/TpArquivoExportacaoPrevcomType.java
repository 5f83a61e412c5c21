/*
 * Lists the kinds of pension export file, registration or financial. getOpcoes returns both as
 * select options with the constant name as the value and the label as the text.
 */
package es.solbetra.types.exportacao.rpc;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

public enum TpArquivoExportacaoPrevcomType {
	CADASTRAL("Cadastral"),
	FINANCEIRO("Financeiro");

	private final String descricao;

	private TpArquivoExportacaoPrevcomType(String descricao) {
		this.descricao = descricao;
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpArquivoExportacaoPrevcomType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
