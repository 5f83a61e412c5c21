package es.rh.model.avaliacaodesempenho;

/**
 * Stand-in for outside code (es.rh.model.avaliacaodesempenho).
 */
public class RhBoletimPontuacaoModel {
	private Object fatorAvaliacao;
	private Object nota;

	public Object getFatorAvaliacao() {
		return fatorAvaliacao;
	}

	public Object getNota() {
		return nota;
	}
}
