/*
 * A single constant whose label, "Hora Extra", getDescricao returns.
 */
package es.solbetra.types;

public enum TipoVerbaBloqueiaMovimentoType {
	HORA_EXTRA("Hora Extra");

	private final String descricao;

	private TipoVerbaBloqueiaMovimentoType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
