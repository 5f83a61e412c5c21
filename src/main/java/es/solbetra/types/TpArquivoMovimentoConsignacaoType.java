package es.solbetra.types;

public enum TpArquivoMovimentoConsignacaoType {
	ENTIDADEBANCO;
}
