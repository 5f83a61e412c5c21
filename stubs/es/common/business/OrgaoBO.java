package es.common.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55OrgaoModel;

/**
 * Stand-in for outside code (es.common.business): the budget bodies of the session's entity.
 */
public class OrgaoBO {

	private final DaoBase dao;

	public OrgaoBO(DaoBase dao) {
		this.dao = dao;
	}

	/** The entity's body of the code in the fiscal year (null when there is none). */
	public Scp55OrgaoModel getOrgao(Integer exercicio, Integer codOrgao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55OrgaoModel.class);
		consulta.concatenar(" SELECT orgao FROM Scp55OrgaoModel orgao ");
		consulta.concatenar(" WHERE orgao.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND orgao.exercicio = :exercicio ");
		consulta.concatenar(" AND orgao.codOrgao = :codOrgao ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		consulta.adicionarParametro("codOrgao", codOrgao);
		return dao.buscarResultadoUnico(consulta);
	}
}
