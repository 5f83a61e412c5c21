package es.solbetra.types;

/**
 * Situação do pensionista no SIAP; o valor é o código de situação do servidor no arquivo (os
 * demais, 1 ativo, 3 aposentado e 5 licenciado, vêm do tipo da pessoa pública).
 */
public enum TpSituacaoServidorSiapType {
	/**
	 * Values are file codes, not ordinals: PENSIONISTA is ordinal 0 but writes 4.
	 */
	PENSIONISTA(4),
	BENEFICIARIO_INDENIZACAO(6);

	private final Integer value;

	private TpSituacaoServidorSiapType(Integer value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}
}
