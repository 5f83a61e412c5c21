package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Tipo do servidor ativo no SIAP; gravado pelo nome, e o valor vai no arquivo da folha.
 */
public enum TpAtivoSiapType {
	NAO_ENUMERADO(0, ""),
	EM_EXERCICIO(1, "Em exercício"),
	CEDIDO(2, "Cedido"),
	AFASTADO(3, "Afastado");

	private final Integer value;
	private final String descricao;

	private TpAtivoSiapType(Integer value, String descricao) {
		this.value = value;
		this.descricao = descricao;
	}

	public static List<OpcaoParaSelect> getOpcoesSemNaoEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpAtivoSiapType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				// The text joins value and description, for example "2 - Cedido". NAO_ENUMERADO is
				// left out because its text would be just "0 - ".
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.value + " - " + tipo.descricao));
			}
		}
		return opcoes;
	}

	public Integer getValue() {
		return value;
	}
}
