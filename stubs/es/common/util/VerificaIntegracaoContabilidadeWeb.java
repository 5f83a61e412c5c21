package es.common.util;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;

/**
 * Stand-in for outside code (es.common.util).
 */
public class VerificaIntegracaoContabilidadeWeb {
	public static VerificaIntegracaoContabilidadeWeb of(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public static VerificaIntegracaoContabilidadeWeb of(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isIntegrado() {
		throw new UnsupportedOperationException("GAP");
	}
}
