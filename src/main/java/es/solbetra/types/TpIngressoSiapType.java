package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Forma de ingresso da pessoa pública no SIAP; gravada pelo nome, e o valor vai no arquivo do
 * histórico funcional.
 */
public enum TpIngressoSiapType {
	/**
	 * NAO_ENUMERADO has value 0 and a blank label; it stands for not informed.
	 */
	NAO_ENUMERADO(0, ""),
	CONCURSO_PUBLICO(1, "Concurso público"),
	TESTE_SELETIVO(2, "Teste seletivo"),
	LIVRE_NOMEACAO(3, "Livre nomeação"),
	ELEICAO(4, "Eleição"),
	ESTABILIZADO(5, "Estabilizado (art. 19 do ADCT)"),
	OUTROS(6, "Outros");

	private final Integer value;
	private final String descricao;

	private TpIngressoSiapType(Integer value, String descricao) {
		this.value = value;
		this.descricao = descricao;
	}

	/**
	 * Offers only the six real forms, labelled with the file value first, e.g. "1 - Concurso
	 * público".
	 */
	public static List<OpcaoParaSelect> getOpcoesSemNaoEnumerado() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpIngressoSiapType tipo : values()) {
			if (tipo != NAO_ENUMERADO) {
				opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.value + " - " + tipo.descricao));
			}
		}
		return opcoes;
	}

	public Integer getValue() {
		return value;
	}
}
