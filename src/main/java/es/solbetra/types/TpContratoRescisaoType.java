/*
 * Contract types for a termination, with long legal labels; NAO_ENUMERADO, with an empty label,
 * comes first as the unset value.
 */
package es.solbetra.types;

/**
 * Tipo de contrato informado na rescisão (TRCT); gravado pelo ordinal.
 */
public enum TpContratoRescisaoType {
	/**
	 * Held at ordinal 0 so the real types take ordinals 1 to 3; inserting a constant before the
	 * others would shift them.
	 */
	NAO_ENUMERADO(""),
	PRAZO_INDETERMINADO("Contrato de trabalho por prazo indeterminado"),
	PRAZO_DETERMINADO_COM_CLAUSULA_ASSECURATORIA("Contrato de trabalho por prazo determinado com cláusula assecuratória de direito recíproco de rescisão antecipada"),
	PRAZO_DETERMINADO_SEM_CLAUSULA_ASSECURATORIA("Contrato de trabalho por prazo determinado sem cláusula assecuratória de direito recíproco de rescisão antecipada");

	private final String descricao;

	private TpContratoRescisaoType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
