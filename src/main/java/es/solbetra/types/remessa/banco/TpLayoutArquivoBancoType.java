/*
 * Bank file layouts, each constant tied to a fixed display label that the constructor sets and
 * getDescription reads back; the constant name and the label are independent.
 */
package es.solbetra.types.remessa.banco;

public enum TpLayoutArquivoBancoType {
	CEF_SIACC240("Caixa Econômica Federal - SIACC 240"),
	ITAU_SISPAG240("Itaú - SISPAG 240"),
	BB_CNAB240("Banco do Brasil - CNAB 240"),
	BRADESCO_200("Bradesco - 200"),
	BRADESCO_240("Bradesco - 240"),
	SANTANDER_240("Santander - 240"),
	SICREDI_FEBRABAN240("Sicredi - FEBRABAN 240"),
	CEF_SICOV150("Caixa Econômica Federal - SICOV 150"),
	CEF_SIACC150("Caixa Econômica Federal - SIACC 150"),
	BANCOOB("Bancoob"),
	BB_DEB473("Banco do Brasil - DEB 473"),
	CRESOL("Cresol"),
	SICOOB_240("Sicoob - 240"),
	CRESOL_240("Cresol - 240");

	private final String description;

	private TpLayoutArquivoBancoType(String description) {
		this.description = description;
	}

	/**
	 * Never null: every constant passes a literal.
	 */
	public String getDescription() {
		return description;
	}
}
