package es.brucutu.utils.pdf;

/**
 * Stand-in for outside code (es.brucutu.utils.pdf).
 */
public class ConverteHtmlParaPdf {
	public byte[] converteParaByteArrayUTF8(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public byte[] converteParaByteArray(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
