package es.solbetra.business.valealimentacao;

public class ValeAlimentacaoGerarArquivosRemessaTarefa {
	public ValeAlimentacaoGerarArquivosRemessaTarefa(Integer numero, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
