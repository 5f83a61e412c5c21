package json.srh;

/**
 * Stand-in for outside code (json.srh).
 */
public class ContribuicaoPrevidenciariaRespostaJson {
	private String erro;
	private String nomeArquivo;
	private byte[] conteudoArquivoBase64;

	public void setErro(String erro) {
		this.erro = erro;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public void setConteudoArquivoBase64(byte[] conteudoArquivoBase64) {
		this.conteudoArquivoBase64 = conteudoArquivoBase64;
	}
}
