package es.solbetra.types;

/**
 * Classificação geral do tipo de afastamento, pelo código gravado no tipo de afastamento
 * (SrhTipoAfastamentoModel.tpAfastamento). Os códigos 4, 6 a 11 e 99 são os sem vencimento.
 */
public enum TpAfastamentoType {
	NAO_ENUMERADO(0),
	ACIDENTE_TRABALHO(1),
	DOENCA(2),
	MATERNIDADE(3),
	LICENCA_SEM_VENCIMENTO(4),
	PRORROGACAO_MATERNIDADE(5),
	SERVICO_MILITAR(6),
	MANDATO_ELETIVO(7),
	MANDATO_SINDICAL(8),
	CESSAO_SEM_ONUS(9),
	SUSPENSAO_DISCIPLINAR(10),
	RECLUSAO(11),
	OUTROS_SEM_VENCIMENTO(99);

	/**
	 * The codes are not contiguous (99 follows 11), so never derive value from ordinal().
	 */
	private final Integer value;

	private TpAfastamentoType(Integer value) {
		this.value = value;
	}

	/**
	 * Um código sem classificação (ou nulo) dá NAO_ENUMERADO.
	 */
	public static TpAfastamentoType getType(Integer valor) {
		for (TpAfastamentoType tipo : values()) {
			// tipo.value is never null here, so a null valor matches nothing and falls through to
			// NAO_ENUMERADO.
			if (tipo.value.equals(valor)) {
				return tipo;
			}
		}
		return NAO_ENUMERADO;
	}

	public Integer getValue() {
		return value;
	}
}
