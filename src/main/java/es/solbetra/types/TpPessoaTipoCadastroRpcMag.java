/*
 * Offers the two ways of joining the MAG complementary pension as select options. Each constant
 * has its own label, and getOpcoesPorName builds the options in declaration order.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Forma de adesão à previdência complementar MAG.
 */
public enum TpPessoaTipoCadastroRpcMag {
	ADESAO_AUTOMATICA("Adesão automática"),
	ADESAO_VOLUNTARIA("Adesão voluntária");

	private final String descricao;

	private TpPessoaTipoCadastroRpcMag(String descricao) {
		this.descricao = descricao;
	}

	public static List<OpcaoParaSelect> getOpcoesPorName() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpPessoaTipoCadastroRpcMag tipo : values()) {
			// The option value is name(), so renaming a constant changes the value the form sends
			// back.
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
