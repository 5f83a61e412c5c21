package es.brucutu.model;

/**
 * Stand-in for outside code (es.brucutu.model): a file produced or received by a screen, its
 * name and its bytes.
 */
public class Arquivo {
	private byte[] conteudoArquivo;
	private String nomeArquivo;

	public Arquivo(String nomeArquivo, byte[] conteudoArquivo) {
		this.nomeArquivo = nomeArquivo;
		this.conteudoArquivo = conteudoArquivo;
	}

	public boolean estaValido() {
		return conteudoArquivo != null && conteudoArquivo.length > 0;
	}

	public byte[] getConteudoArquivo() {
		return conteudoArquivo;
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}
}
