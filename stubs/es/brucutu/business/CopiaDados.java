package es.brucutu.business;

/**
 * Stand-in for outside code (es.brucutu.business).
 */
public class CopiaDados {
	public void copiaDados(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
