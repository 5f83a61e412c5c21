package es.dao.log.entidade.integracaoweb;

/**
 * Stand-in for outside code (es.dao.log.entidade.integracaoweb).
 */
public enum TpOrigemType {
	PESSOAS_RH;
}
