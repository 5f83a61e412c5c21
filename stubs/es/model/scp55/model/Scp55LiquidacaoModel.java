package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model): the settlement of a commitment.
 */
public class Scp55LiquidacaoModel {
	private Scp55EmpenhoModel empenho;

	public Scp55EmpenhoModel getEmpenho() {
		return empenho;
	}
}
