package es.solbetra.types;

public class TpArquivoSaidaRelatorioCedidoRecebidoType {
	public static Object getOpcoesParaSelect() {
		throw new UnsupportedOperationException("GAP");
	}
}
