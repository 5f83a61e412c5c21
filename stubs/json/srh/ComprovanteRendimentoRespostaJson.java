package json.srh;

import java.util.HashMap;

/**
 * Stand-in for outside code (json.srh, the portal's and mobile app's answers): the income
 * statement for printing, as the map the portal reads.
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
