package es.solbetra.controlador.calculo.projecaosalarial;

/**
 * Arquivos que a projeção salarial pode devolver; o identificador no seletor da tela é o nome da
 * constante.
 */
public enum TipoSaidaProjecaoSalarialType {
	/**
	 * The screen's selector identifiers are these constant names. Renaming a constant changes what
	 * getTypePorName finds.
	 */
	PLANILHA_CSV("Planilha da projeção (CSV)"),
	RESUMO_CALCULO("Resumo do cálculo"),
	LOG_PROCESSAMENTO("Log do processamento (PDF)");

	private final String descricao;

	private TipoSaidaProjecaoSalarialType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}

	/** The constant with this name, or null for an unknown or empty one. */
	public static TipoSaidaProjecaoSalarialType getTypePorName(String nome) {
		for (TipoSaidaProjecaoSalarialType tipo : values()) {
			// A null name never equals a constant's name, so null gives null here rather than the
			// exception valueOf would throw.
			if (tipo.name().equals(nome)) {
				return tipo;
			}
		}
		return null;
	}
}
