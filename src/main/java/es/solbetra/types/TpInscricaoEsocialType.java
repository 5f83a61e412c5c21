package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Tipo de inscrição do estabelecimento da contratação indireta do aprendiz (tpInsc do eSocial):
 * 1 CNPJ, 2 CPF.
 */
public enum TpInscricaoEsocialType {
	CNPJ("1", "CNPJ"),
	CPF("2", "CPF");

	private final String codigo;
	private final String descricao;

	private TpInscricaoEsocialType(String codigo, String descricao) {
		this.codigo = codigo;
		this.descricao = descricao;
	}

	/**
	 * Keyed by name(), so "CNPJ" or "CPF" comes back from the select; the label leads with the
	 * eSocial code, e.g. "2 - CPF".
	 */
	public static List<OpcaoParaSelect> getOpcoes() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpInscricaoEsocialType tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.codigo + " - " + tipo.descricao));
		}
		return opcoes;
	}
}
