package es.solbetra.model.esocial.types.geral;

/**
 * Grau de exposição a agentes nocivos (grauExp do eSocial).
 */
public enum EsocialGrauExposicaoType {
	/**
	 * The export code is ordinal plus one; for example, FAE20_09 has ordinal 2 and code 3.
	 */
	NAO_ENSEJADOR(1),
	FAE15_12(2),
	FAE20_09(3),
	FAE25_06(4);

	private final Integer codigoExportacao;

	private EsocialGrauExposicaoType(Integer codigoExportacao) {
		this.codigoExportacao = codigoExportacao;
	}

	public Integer getCodigoExportacao() {
		return codigoExportacao;
	}
}
