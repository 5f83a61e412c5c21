package es.solbetra.controlador.relatorio.tempocontribuicao;

import es.brucutu.front.OpcaoParaSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * Agrupamento do relatório de contribuição previdenciária: cada matrícula à parte ou as matrículas
 * da mesma pessoa física juntas.
 */
public enum TpAgrupamentoContribuicaoPrevidenciariaType {
	MATRICULA("Matrícula"),
	PESSOA_FISICA("Pessoa Física");

	private final String descricao;

	private TpAgrupamentoContribuicaoPrevidenciariaType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Options follow declaration order, with name() as the value. Reordering or renaming constants
	 * changes what the select shows and submits.
	 */
	public static List<OpcaoParaSelect> opcoesParaSelect() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpAgrupamentoContribuicaoPrevidenciariaType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
