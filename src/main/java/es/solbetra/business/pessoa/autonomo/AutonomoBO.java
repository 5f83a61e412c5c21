/*
 * Finds autônomos by matrícula within an entity that the caller names explicitly, rather than one
 * taken from the session.
 */
package es.solbetra.business.pessoa.autonomo;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhAutonomoModel;
import java.util.List;

public class AutonomoBO {
	private final DaoBase dao;

	public AutonomoBO(DaoBase dao) {
		this.dao = dao;
	}

	/** Autônomos cadastrados com a matrícula informada na entidade (usado para evitar matrícula repetida). */
	@SuppressWarnings("unchecked")
	public List<SrhAutonomoModel> buscarAutonomoPorMatricula(Integer matricula, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAutonomoModel.class);
		consulta.concatenar(" SELECT autonomo FROM SrhAutonomoModel autonomo ");
		consulta.concatenar(" JOIN autonomo.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND autonomo.matricula = :matricula ");
		// Both values come from the caller. The list is empty when there is no match and holds
		// more than one row when the matrícula is repeated.
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("matricula", matricula);
		return dao.buscar(consulta);
	}
}
