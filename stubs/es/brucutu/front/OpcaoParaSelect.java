package es.brucutu.front;

import java.io.Serializable;

/**
 * Stand-in for the maker's framework: one option of a select box (value, text and an optional
 * hint shown with it). As in an HTML select, the value is kept as text.
 */
public class OpcaoParaSelect implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String valor;
	private final String texto;
	private final String dica;

	public OpcaoParaSelect(Object valor, Object texto) {
		this(valor, texto == null ? null : texto.toString(), null);
	}

	public OpcaoParaSelect(Object valor, String texto, String dica) {
		this.valor = valor == null ? null : valor.toString();
		this.texto = texto;
		this.dica = dica;
	}

	public String getValor() {
		return valor;
	}

	public String getTexto() {
		return texto;
	}

	public String getDica() {
		return dica;
	}

	@Override
	public String toString() {
		return valor + " - " + texto;
	}
}
