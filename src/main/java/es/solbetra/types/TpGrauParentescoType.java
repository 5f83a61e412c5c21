package es.solbetra.types;

/**
 * Grau de parentesco do familiar, na ordem em que as fórmulas de cálculo o aceitam (IdadeValida); gravado pelo ordinal.
 */
public enum TpGrauParentescoType {
	/**
	 * Stored by ordinal, so new kinds go after PESSOA_ABSOLUTAMENTE_INCAPAZ; inserting or
	 * reordering shifts the kind of every saved record.
	 */
	PAI_MAE("Pai/Mãe"),
	CONJUGE("Cônjuge"),
	COMPANHEIRO("Companheiro(a)"),
	FILHO("Filho(a)"),
	ENTEADO("Enteado(a)"),
	IRMAO("Irmão(ã)"),
	NETO("Neto(a)"),
	BISNETO("Bisneto(a)"),
	AVOS("Avós"),
	BISAVOS("Bisavós"),
	MENOR("Menor sob guarda"),
	PESSOA_ABSOLUTAMENTE_INCAPAZ("Pessoa absolutamente incapaz");

	private final String description;

	private TpGrauParentescoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
