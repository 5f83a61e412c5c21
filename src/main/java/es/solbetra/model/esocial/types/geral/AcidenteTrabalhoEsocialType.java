package es.solbetra.model.esocial.types.geral;

/**
 * Tipo de acidente de trânsito (tpAcidTransito do eSocial); gravado pelo ordinal, que coincide com o
 * código do leiaute.
 */
public enum AcidenteTrabalhoEsocialType {
	/**
	 * Placeholder at ordinal 0, so ATROPELAMENTO starts at 1.
	 */
	NAO_ENUMERADO,
	ATROPELAMENTO,
	COLISAO,
	OUTROS;
}
