package json.srh;

import java.util.HashMap;

/**
 * Stand-in for outside code (json.srh).
 */
public class ComprovanteRendimentoRespostaJson {
	private HashMap comprovanteRendimentoImpressao;

	public void setComprovanteRendimentoImpressao(HashMap comprovanteRendimentoImpressao) {
		this.comprovanteRendimentoImpressao = comprovanteRendimentoImpressao;
	}

	public HashMap getComprovanteRendimentoImpressao() {
		return comprovanteRendimentoImpressao;
	}
}
