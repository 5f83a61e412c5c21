package es.common.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55UnidadeModel;

/**
 * Stand-in for outside code (es.common.business): the budget units of the session's entity.
 */
public class UnidadeBO {

	private final DaoBase dao;

	public UnidadeBO(DaoBase dao) {
		this.dao = dao;
	}

	/** The entity's unit of the body and unit codes in the session's fiscal year (null when none). */
	public Scp55UnidadeModel getUnidadeByCodOrgaoAndCodUnidade(Integer codOrgao, Integer codUnidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55UnidadeModel.class);
		consulta.concatenar(" SELECT unidade FROM Scp55UnidadeModel unidade ");
		consulta.concatenar(" JOIN FETCH unidade.orgao orgao ");
		consulta.concatenar(" WHERE unidade.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND unidade.exercicio = :exercicio ");
		consulta.concatenar(" AND orgao.codOrgao = :codOrgao ");
		consulta.concatenar(" AND unidade.codUnidade = :codUnidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", dao.getAuxSession().getNrExercicioCorrente());
		consulta.adicionarParametro("codOrgao", codOrgao);
		consulta.adicionarParametro("codUnidade", codUnidade);
		return dao.buscarResultadoUnico(consulta);
	}
}
