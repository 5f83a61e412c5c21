/*
 * Two actions, lose or extend, each with a capitalised display label that getDescricao returns.
 */
package es.solbetra.types;

public enum TpAcaoParaAfastamentoAvancoSalarialType {
	PERDE("Perde"),
	PRORROGA("Prorroga");

	private final String descricao;

	private TpAcaoParaAfastamentoAvancoSalarialType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
