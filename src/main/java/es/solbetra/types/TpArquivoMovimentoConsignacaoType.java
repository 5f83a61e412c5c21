package es.solbetra.types;

/**
 * Sentido do arquivo de movimento de consignação: o enviado pela entidade ao banco ou o devolvido
 * pelo banco à entidade.
 */
public enum TpArquivoMovimentoConsignacaoType {
	/**
	 * There is no code for either direction, so name() alone identifies each.
	 */
	ENTIDADEBANCO,
	BANCOENTIDADE;
}
