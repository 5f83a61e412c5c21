/*
 * Offers the effectiveness, entry-into-exercise or appointment date as the start, each with its
 * display label.
 */
package es.solbetra.types;

/**
 * Data base da contagem do avanço salarial.
 */
public enum TpDataBaseType {
	DATA_EFETIVCAO("Data de efetivação"),
	DATA_EXERCICIO("Data de exercício"),
	DATA_NOMEACAO("Data de nomeação");

	private final String descricao;

	private TpDataBaseType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
