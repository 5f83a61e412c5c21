package json.srh;

/**
 * Stand-in for outside code (json.srh, the portal's and mobile app's answers): a vacation pay
 * receipt's file name and bytes.
 */
public class ReciboPagamentoFeriasRespostaJson {
	private String nomeArquivo;
	private Object conteudoArquivoBase64;

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public void setConteudoArquivoBase64(Object conteudoArquivoBase64) {
		this.conteudoArquivoBase64 = conteudoArquivoBase64;
	}
}
