package es.common.business.pessoa.ws;

import es.common.dao.DaoBase;

/**
 * Stand-in for outside code (es.common.business.pessoa.ws).
 */
public class EnviaPessoaContabilidadeWeb {
	public static Object of(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
