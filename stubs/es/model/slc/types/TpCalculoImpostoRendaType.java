package es.model.slc.types;

import es.brucutu.front.OpcaoParaSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for outside code (es.model.slc.types): how the income tax deduction is computed, by the
 * progressive table or by the simplified discount (allowed from 05/2023).
 */
public enum TpCalculoImpostoRendaType {
	PROGRESSIVO("Progressivo"),
	SIMPLIFICADO("Simplificado");

	private final String descricao;

	TpCalculoImpostoRendaType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<>();
		for (TpCalculoImpostoRendaType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.getDescricao()));
		}
		return opcoes;
	}
}
