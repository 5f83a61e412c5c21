package es.common.util;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;

/**
 * Stand-in for outside code (es.common.util).
 */
public class VerificaIntegracaoContabilidadeWeb {
	public static Object of(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object of(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
