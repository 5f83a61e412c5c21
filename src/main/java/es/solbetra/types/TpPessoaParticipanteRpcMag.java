/*
 * Participant kinds, each with a one-letter code and a display label.
 */
package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.ArrayList;
import java.util.List;

/**
 * Tipo do participante na previdência complementar MAG; a sigla vai no arquivo exportado.
 */
public enum TpPessoaParticipanteRpcMag {
	PATROCINADO("P", "Patrocinado"),
	FACULTATIVO("F", "Facultativo");

	/**
	 * P or F, distinct per constant and returned only through getSigla.
	 */
	private final String sigla;
	private final String descricao;

	private TpPessoaParticipanteRpcMag(String sigla, String descricao) {
		this.sigla = sigla;
		this.descricao = descricao;
	}

	public String getSigla() {
		return sigla;
	}

	/**
	 * The options carry name() as key and only the label as text, so the letter code never appears
	 * in the list.
	 */
	public static List<OpcaoParaSelect> getOpcoesPorName() {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();
		for (TpPessoaParticipanteRpcMag tipo : values()) {
			opcoes.add(new OpcaoParaSelect(tipo.name(), tipo.descricao));
		}
		return opcoes;
	}
}
