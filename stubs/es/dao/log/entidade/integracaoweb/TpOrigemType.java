package es.dao.log.entidade.integracaoweb;

/**
 * Stand-in for outside code (es.dao.log.entidade.integracaoweb): the module a request to the
 * accounting system's web service comes from, recorded with it.
 */
public enum TpOrigemType {
	PESSOAS_RH;
}
