/*
 * Lists the three ways a provision report can be grouped, each with its display label.
 */
package es.solbetra.types;

public enum TpAgrupadorRelatorioProvisaoType {
	LOCAL("Local"),
	UNIDADE("Unidade"),
	ORGAO("Órgão");

	private final String descricao;

	private TpAgrupadorRelatorioProvisaoType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
