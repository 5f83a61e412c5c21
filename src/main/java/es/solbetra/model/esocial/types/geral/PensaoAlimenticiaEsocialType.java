/*
 * Each option carries its export code as a one-character string, "1" to "3". The ordinal starts at
 * 0 and differs from that code.
 */
package es.solbetra.model.esocial.types.geral;

/**
 * Pensão alimentícia na rescisão (pensAlim do S-2299).
 */
public enum PensaoAlimenticiaEsocialType {
	PERCENTUAL_PENSAO("1"),
	VALOR_PENSAO("2"),
	PERCENTUAL_E_VALOR("3");

	private final String codigoExportacao;

	private PensaoAlimenticiaEsocialType(String codigoExportacao) {
		this.codigoExportacao = codigoExportacao;
	}

	public String getCodigoExportacao() {
		return codigoExportacao;
	}
}
