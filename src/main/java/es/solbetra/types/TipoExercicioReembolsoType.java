package es.solbetra.types;

/**
 * Exercício a que se refere o reembolso do plano de saúde (reembolso do ano atual ou de anos
 * anteriores no S-1210).
 */
public enum TipoExercicioReembolsoType {
	/**
	 * No layout code is attached. Renaming a constant changes name(), and reordering changes
	 * ordinal().
	 */
	ATUAL("Exercício atual"),
	ANTERIOR("Exercício anterior");

	private final String descricao;

	private TipoExercicioReembolsoType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
