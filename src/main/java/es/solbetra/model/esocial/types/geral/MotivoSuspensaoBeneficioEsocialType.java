/*
 * Each suspension motive carries a two-character export code and a label. NAO_ENUMERADO takes
 * ordinal 0, so the two real motives sit at ordinals 1 and 2.
 */
package es.solbetra.model.esocial.types.geral;

/**
 * Motivo da suspensão do benefício (mtvSuspensao do eSocial); gravado pelo ordinal.
 */
public enum MotivoSuspensaoBeneficioEsocialType {
	/**
	 * getCodigoExportacao returns null for this constant.
	 */
	NAO_ENUMERADO(null, ""),
	SUSPENSAO_POR_NAO_RECADASTRAMENTO("01", "Suspensão por não recadastramento"),
	OUTROS_MOTIVOS("99", "Outros motivos de suspensão");

	private final String codigoExportacao;
	private final String descricao;

	private MotivoSuspensaoBeneficioEsocialType(String codigoExportacao, String descricao) {
		this.codigoExportacao = codigoExportacao;
		this.descricao = descricao;
	}

	public String getCodigoExportacao() {
		return codigoExportacao;
	}

	public String getDescricao() {
		return descricao;
	}
}
