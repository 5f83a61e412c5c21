/*
 * Holds one name value, exposed only through its getter, with no setter.
 */
package es.solbetra.controlador.pesquisa;

public class SearchRescisaoModelView {
	private String nome;

	public String getNome() {
		return nome;
	}
}
