package es.rh.model.avaliacaodesempenho;

import java.util.List;

/**
 * Stand-in for outside code (es.rh.model.avaliacaodesempenho).
 */
public class RhAvaliacaoBoletimModel {
	private List<RhBoletimPontuacaoModel> pontuacoes;

	public List<RhBoletimPontuacaoModel> getPontuacoes() {
		return pontuacoes;
	}
}
