package es.solbetra.model.esocial.types.geral;

/**
 * Tipo de rendimento (tpRend do eSocial). Os códigos de mensal, 13º e férias são os mesmos da
 * incidência de IRRF da rubrica ({@code EsocialIncidenciaIrrf}), que é como se faz a conversão.
 */
public enum EsocialTipoRendimentoIRType {
	/**
	 * Code is null, so check it before exporting. Codes skip values (12, 13, 18), so ordinals
	 * cannot stand in for them.
	 */
	NAO_ENUMERADO(null),
	MENSAL(11),
	ANUAL(12),
	FERIAS(13),
	RRA(18);

	private final Integer codigoExportacao;

	private EsocialTipoRendimentoIRType(Integer codigoExportacao) {
		this.codigoExportacao = codigoExportacao;
	}

	public Integer getCodigoExportacao() {
		return codigoExportacao;
	}
}
