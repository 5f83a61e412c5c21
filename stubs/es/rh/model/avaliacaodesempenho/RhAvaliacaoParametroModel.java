package es.rh.model.avaliacaodesempenho;

/**
 * Stand-in for outside code (es.rh.model.avaliacaodesempenho).
 */
public class RhAvaliacaoParametroModel {
	private String siglaAvaliacaoDesempenho;
	private String siglaEstagioProbatorio;

	public String getSiglaAvaliacaoDesempenho() {
		return siglaAvaliacaoDesempenho;
	}

	public String getSiglaEstagioProbatorio() {
		return siglaEstagioProbatorio;
	}
}
