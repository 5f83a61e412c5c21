/*
 * Ordering choice for person reports, by matrícula or by name, with a helper that builds select
 * options for the real choices.
 */
package es.solbetra.controlador.relatorio.movimentogeral;

import es.brucutu.front.OpcaoParaSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordenação dos relatórios por pessoa: pela matrícula ou pelo nome.
 */
public enum TpOrderRelNomeMatriculaType {
	/**
	 * Placeholder constant with an empty description.
	 */
	NAO_ENUMERADO(""),
	MATRICULA("Matrícula"),
	NOME("Nome");

	private final String descricao;

	private TpOrderRelNomeMatriculaType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Skips NAO_ENUMERADO so the select offers only matrícula and name, each with its constant
	 * name as value.
	 */
	public static List<OpcaoParaSelect> obterOpcoesParaSelectSemNaoEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpOrderRelNomeMatriculaType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
			}
		}
		return opcoes;
	}
}
