package es.solbetra.types;

/**
 * Regime previdenciário do vínculo averbado; a descrição é o nome do TpPrevidenciaType
 * correspondente, que é como a ficha funcional conta os dias por regime.
 */
public enum TpVinculoEmpregaticioType {
	/**
	 * Each description must equal a TpPrevidenciaType name, "RGPS" or "RPPS", letter for letter.
	 */
	RGPS("RGPS"),
	RPPS("RPPS");

	private final String descricao;

	private TpVinculoEmpregaticioType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
