package es.brucutu.utils.zip;

import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.utils.zip).
 */
public class Compactador {
	public void adicionarArquivos(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public byte[] fecharRetornandoZip() {
		throw new UnsupportedOperationException("GAP");
	}

	public void adicionarByteArray(String texto, byte[] octetos) {
		throw new UnsupportedOperationException("GAP");
	}
}
