package es.rh.model.avaliacaodesempenho;

import java.math.BigDecimal;

/**
 * Stand-in for outside code (es.rh.model.avaliacaodesempenho).
 */
public class RhBoletimPontuacaoModel {
	private RhFatorAvaliacaoModel fatorAvaliacao;
	private BigDecimal nota;

	public RhFatorAvaliacaoModel getFatorAvaliacao() {
		return fatorAvaliacao;
	}

	public BigDecimal getNota() {
		return nota;
	}
}
