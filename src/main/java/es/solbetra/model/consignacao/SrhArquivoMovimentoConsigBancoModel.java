package es.solbetra.model.consignacao;

import es.solbetra.model.convenio.SrhArquivoMovimentoModel;
import es.solbetra.types.TpArquivoMovimentoConsignacaoType;

public class SrhArquivoMovimentoConsigBancoModel extends SrhArquivoMovimentoModel {
	private TpArquivoMovimentoConsignacaoType tipo;
	private SrhArquivoMovimentoConsigBancoModel arqConsigBancoEntidade;

	public TpArquivoMovimentoConsignacaoType getTipo() {
		return tipo;
	}

	public SrhArquivoMovimentoConsigBancoModel getArqConsigBancoEntidade() {
		return arqConsigBancoEntidade;
	}
}
