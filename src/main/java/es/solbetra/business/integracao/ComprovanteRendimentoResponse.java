/*
 * Carries an income statement response, meaning its messages, file name and file bytes. The
 * message holder is created with each instance and never replaced.
 */
package es.solbetra.business.integracao;

import es.brucutu.front.mensagem.EsMensagens;

public class ComprovanteRendimentoResponse {
	private EsMensagens esMensagens = new EsMensagens();
	private String nomeArquivo;
	private byte[] conteudoArquivoBase64;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public void setConteudoArquivoBase64(byte[] conteudoArquivoBase64) {
		this.conteudoArquivoBase64 = conteudoArquivoBase64;
	}
}
