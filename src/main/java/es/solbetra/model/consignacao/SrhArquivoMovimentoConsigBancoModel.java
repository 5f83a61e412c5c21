package es.solbetra.model.consignacao;

public class SrhArquivoMovimentoConsigBancoModel {
	private Object tipo;
	private Object arqConsigBancoEntidade;

	public Object getTipo() {
		return tipo;
	}

	public Object getArqConsigBancoEntidade() {
		return arqConsigBancoEntidade;
	}
}
