package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55EmpenhoModel {
	private Scp55EmpenhoDetalheModel empenhoDetalhe;
	private Scp55EmpenhoModel empenhoOriginal;

	public Scp55EmpenhoDetalheModel getEmpenhoDetalhe() {
		return empenhoDetalhe;
	}

	public Scp55EmpenhoModel getEmpenhoOriginal() {
		return empenhoOriginal;
	}
}
