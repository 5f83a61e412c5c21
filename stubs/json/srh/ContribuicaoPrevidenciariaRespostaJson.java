package json.srh;

/**
 * Stand-in for outside code (json.srh, the portal's and mobile app's answers): the social
 * security contribution report, its file name and bytes, or the error that kept it from being made.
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
