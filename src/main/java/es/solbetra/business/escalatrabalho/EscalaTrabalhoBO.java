/*
 * Finds the standard work scale of the session's entity. The entity code comes from the session
 * given at construction, and the query runs on the connection given with it.
 */
package es.solbetra.business.escalatrabalho;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhEscalaTrabalhoModel;
import es.solbetra.types.TpEscalaTrabalhoType;

public class EscalaTrabalhoBO {

	private Conexao conexao;
	private AuxSessionModel auxSession;

	public EscalaTrabalhoBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * The entity's work scale of the standard type (the one used for matriculas without a scale).
	 */
	public SrhEscalaTrabalhoModel buscarEscalaTrabalhoPadrao() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhEscalaTrabalhoModel.class);
		consulta.concatenar(" SELECT escala FROM SrhEscalaTrabalhoModel escala ");
		consulta.concatenar(" JOIN escala.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND escala.tpEscalaTrabalho = :tpEscalaTrabalho ");
		// Ordered by id, so when the entity has several standard scales the first result taken is
		// the one with the lowest id.
		consulta.concatenar(" ORDER BY escala.idEscalaTrabalho ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("tpEscalaTrabalho", TpEscalaTrabalhoType.PADRAO);
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
