package es.solbetra.types.remessa.banco;

public enum TpLayoutArquivoBancoType {
	CEF_SIACC240,
	ITAU_SISPAG240,
	BB_CNAB240,
	BRADESCO_200,
	BRADESCO_240,
	SANTANDER_240,
	SICREDI_FEBRABAN240,
	CEF_SICOV150,
	CEF_SIACC150,
	BANCOOB,
	BB_DEB473,
	CRESOL,
	SICOOB_240,
	CRESOL_240;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
