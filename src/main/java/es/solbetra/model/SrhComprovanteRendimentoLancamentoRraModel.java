package es.solbetra.model;

public class SrhComprovanteRendimentoLancamentoRraModel {
	private Object informacao;
	private SrhComprovanteRendimentoModel comprovanteRendimento;

	public void setComprovanteRendimento(SrhComprovanteRendimentoModel comprovanteRendimento) {
		this.comprovanteRendimento = comprovanteRendimento;
	}

	public Object getInformacao() {
		return informacao;
	}
}
