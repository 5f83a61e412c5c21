/*
 * How a salary level advance happens: set by hand or by progression.
 */
package es.solbetra.types;

public enum TpAvancoNivelSalarialType {
	MANUAL("Manual"),
	PROGRESSAO("Progressão");

	private final String descricao;

	private TpAvancoNivelSalarialType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
