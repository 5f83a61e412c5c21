package es.common.util;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Configuracao;
import es.dao.Conexao;

/**
 * Stand-in for outside code (es.common.util): tells whether the entity keeps its people in the
 * accounting system through its web service. The integration is off unless the settings turn it
 * on (srh.contabilidade.integrado=true), for the entity of srh.contabilidade.entidades (all
 * entities when that key is empty).
 */
public class VerificaIntegracaoContabilidadeWeb {

	private final Integer codEntidade;

	private VerificaIntegracaoContabilidadeWeb(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public static VerificaIntegracaoContabilidadeWeb of(DaoBase dao) {
		return new VerificaIntegracaoContabilidadeWeb(dao.getAuxSession() == null ? null : dao.getAuxSession().getCodEntidade());
	}

	public static VerificaIntegracaoContabilidadeWeb of(Conexao conexao, AuxSessionModel auxSession) {
		return new VerificaIntegracaoContabilidadeWeb(auxSession == null ? null : auxSession.getCodEntidade());
	}

	public boolean isIntegrado() {
		if (!Boolean.parseBoolean(Configuracao.get("srh.contabilidade.integrado", "false").trim())) {
			return false;
		}
		String entidades = Configuracao.get("srh.contabilidade.entidades", "").trim();
		if (entidades.isEmpty()) {
			return true;
		}
		for (String entidade : entidades.split(",")) {
			if (codEntidade != null && entidade.trim().equals(codEntidade.toString())) {
				return true;
			}
		}
		return false;
	}
}
