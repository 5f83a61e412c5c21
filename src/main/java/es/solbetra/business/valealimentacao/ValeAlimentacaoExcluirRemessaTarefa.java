package es.solbetra.business.valealimentacao;

public class ValeAlimentacaoExcluirRemessaTarefa {
	public ValeAlimentacaoExcluirRemessaTarefa(Integer numero, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
