/*
 * Two constants, titular and dependent, each with a display label that getDescricao returns.
 */
package es.solbetra.types;

public enum TipoPessoaVerbaPlanoSaudeType {
	TITULAR("Titular"),
	DEPENDENTE("Dependente");

	private final String descricao;

	private TipoPessoaVerbaPlanoSaudeType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
