/*
 * Each registration type pairs a numeric export code with a display label. Exporters should use
 * getCodigoExportacao rather than the ordinal: CNPJ exports as 1, although its ordinal is 0.
 */
package es.solbetra.model.esocial.types.geral;

/**
 * Tipo de inscrição (tpInsc do eSocial): 1 CNPJ, 2 CPF.
 */
public enum EsocialTipoInscricaoType {
	CNPJ(1, "CNPJ"),
	CPF(2, "CPF");

	private final Integer codigoExportacao;
	private final String descricao;

	private EsocialTipoInscricaoType(Integer codigoExportacao, String descricao) {
		this.codigoExportacao = codigoExportacao;
		this.descricao = descricao;
	}

	public Integer getCodigoExportacao() {
		return codigoExportacao;
	}

	public String getDescricao() {
		return descricao;
	}
}
