package es.brucutu.front.mensagem;

import java.io.Serializable;

/**
 * Stand-in for the maker's framework: one message of a screen, with its kind.
 */
public class Mensagem implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum TpMensagem {
		ERRO, AVISO, AVISO_POPUP, SUCESSO, INFORMACAO
	}

	private final TpMensagem tipo;
	private final String mensagem;

	public Mensagem(TpMensagem tipo, String mensagem) {
		this.tipo = tipo;
		this.mensagem = mensagem;
	}

	public TpMensagem getTipo() {
		return tipo;
	}

	public String getMensagem() {
		return mensagem;
	}

	@Override
	public String toString() {
		return tipo + ": " + mensagem;
	}
}
