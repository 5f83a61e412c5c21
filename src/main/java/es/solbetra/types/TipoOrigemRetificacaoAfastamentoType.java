package es.solbetra.types;

/**
 * Origem da retificação de um afastamento (origRetif de infoRetif do S-2230); gravada pelo ordinal,
 * que coincide com o código do leiaute.
 */
public enum TipoOrigemRetificacaoAfastamentoType {
	/**
	 * The filler at ordinal 0 keeps INICIATIVA_DO_EMPREGADOR at 1 and DETERMINACAO_JUDICIAL at 3.
	 */
	NAO_ENUMERADO,
	INICIATIVA_DO_EMPREGADOR,
	REVISAO_ADMINISTRATIVA,
	DETERMINACAO_JUDICIAL;
}
