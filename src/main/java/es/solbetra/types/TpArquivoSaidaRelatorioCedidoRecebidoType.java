/*
 * Output formats for one report, PDF and CSV, turned into select options keyed by constant name.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

public enum TpArquivoSaidaRelatorioCedidoRecebidoType {
	PDF("PDF"),
	CSV("CSV");

	private final String descricao;

	private TpArquivoSaidaRelatorioCedidoRecebidoType(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Builds a new list on each call, one option per constant in declaration order, so PDF comes
	 * first.
	 */
	public static List<OpcaoParaSelect> getOpcoesParaSelect() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpArquivoSaidaRelatorioCedidoRecebidoType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
