/*
 * Deletes every calculation whose execution has a cancellation date, for one matrícula of the
 * session's entity, together with its items and their function rows. It first collects the
 * calculation ids with a query, then issues three bulk JPQL deletes through the dao's
 * EntityManager. A null matrícula or no matching calculation returns without deleting.
 */
package es.solbetra.business.pessoa.pessoapublica;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;

import java.util.List;

/**
 * Before a matrícula is deleted, removes its cancelled calculations (their items and the items'
 * function memory), which would otherwise keep references to the pessoa pública. Runs inside the
 * caller's transaction; valid calculations are left alone (the deletion validation refuses them).
 */
public class RemoverCalculosCanceladosPorMatricula {

	private final DaoBase dao;

	public RemoverCalculosCanceladosPorMatricula(DaoBase daoBase) {
		this.dao = daoBase;
	}

	@SuppressWarnings("unchecked")
	public void remover(Integer matricula) {
		if (matricula == null) {
			return;
		}
		ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
		consulta.concatenar(" SELECT calculo.idCalculo FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		// Only cancelled executions match; calculations of executions without a cancellation date
		// are kept.
		consulta.concatenar(" AND execucao.dataCancelamento IS NOT NULL ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("matricula", matricula);
		List<Integer> idsCalculo = dao.buscar(consulta);
		if (idsCalculo == null || idsCalculo.isEmpty()) {
			return;
		}
		// Pending changes are flushed before the bulk deletes, which go straight to the database
		// and bypass the persistence context.
		dao.flushEntityManager();
		// Rows are deleted from the innermost level outwards, function rows first, then items,
		// then calculations, so no remaining row points to a deleted one.
		dao.getEntityManager()
				.createQuery("DELETE FROM SrhItemFuncaoCalculoModel itemFuncao WHERE itemFuncao.itemCalculo.idItemCalculo IN "
						+ "(SELECT item.idItemCalculo FROM SrhItemCalculoModel item WHERE item.calculo.idCalculo IN (:ids))")
				.setParameter("ids", idsCalculo).executeUpdate();
		dao.getEntityManager()
				.createQuery("DELETE FROM SrhItemCalculoModel item WHERE item.calculo.idCalculo IN (:ids)")
				.setParameter("ids", idsCalculo).executeUpdate();
		dao.getEntityManager()
				.createQuery("DELETE FROM SrhCalculoModel calculo WHERE calculo.idCalculo IN (:ids)")
				.setParameter("ids", idsCalculo).executeUpdate();
	}
}
