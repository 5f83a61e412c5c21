package es.solbetra.types.exportacao.esocial.equiplano.verba;

/**
 * Incidência da rubrica para o IRRF (codIncIRRF do eSocial), na ordem dos códigos: bases (11 a 13),
 * pensão alimentícia (51 a 53), previdência privada (46 a 48), FAPI (61, 62 e 66) e fundação de
 * previdência complementar do servidor público (63 a 65).
 */
public enum EsocialIncidenciaIrrf {
	/**
	 * The constants are in ascending code order, 11 to 66, but the ordinal is not the code. Export
	 * getCodigoExportacao.
	 */
	BASE_MENSAL(11),
	BASE_DECIMO(12),
	BASE_FERIAS(13),
	DEDUCOES_PRIVADA_MENSAl(46),
	DEDUCOES_PRIVADA_DECIMO(47),
	DEDUCOES_PRIVADA_FERIAS(48),
	DEDUCOES_PENSAO_MENSAL(51),
	DEDUCOES_PENSAO_DECIMO(52),
	DEDUCOES_PENSAO_FERIAS(53),
	DEDUCOES_FUNDO_MENSAL(61),
	DEDUCOES_FUNDO_DECIMO(62),
	DEDUCOES_FUNDACAO_MENSAL(63),
	DEDUCOES_FUNDACAO_DECIMO(64),
	DEDUCOES_FUNDACAO_FERIAS(65),
	DEDUCOES_FUNDO_FERIAS(66);

	private final Integer codigoExportacao;

	private EsocialIncidenciaIrrf(Integer codigoExportacao) {
		this.codigoExportacao = codigoExportacao;
	}

	/**
	 * Two-digit code written to the layout.
	 */
	public Integer getCodigoExportacao() {
		return codigoExportacao;
	}
}
