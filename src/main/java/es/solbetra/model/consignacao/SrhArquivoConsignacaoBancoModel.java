package es.solbetra.model.consignacao;

import es.model.sgpm.model.BancoModel;

public class SrhArquivoConsignacaoBancoModel {
	private BancoModel banco;

	public BancoModel getBanco() {
		return banco;
	}
}
