/*
 * Queries supervisor links through whichever data access object the instance was built with: one
 * constructor sets only the DaoBase, the other only the Conexao. The query returns the links whose
 * subordinate has the given id in the given entity, ordered by link id, with the supervisor
 * fetched in the same query.
 */
package es.solbetra.business.pessoa.supervisorpessoapublica;

import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhSupervisorPessoaPublicaModel;
import java.util.List;

/** Supervisor links of a pessoa pública (subordinado → supervisor). */
public class SupervisorPessoaPublicaBO {

	private DaoBase dao;
	private Conexao conexao;

	public SupervisorPessoaPublicaBO(DaoBase dao) {
		this.dao = dao;
	}

	public SupervisorPessoaPublicaBO(Conexao conexao) {
		this.conexao = conexao;
	}

	/** Links where the pessoa pública is the subordinate, in the entity, with the supervisor loaded. */
	@SuppressWarnings("unchecked")
	public List<SrhSupervisorPessoaPublicaModel> getSupervisorPorPessoaPublica(Integer idPessoaPublicaSubordinado, Integer codEntidade) {
		// The entity code is a parameter here rather than read from a session.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhSupervisorPessoaPublicaModel.class);
		consulta.concatenar(" SELECT supervisorPessoaPublica FROM SrhSupervisorPessoaPublicaModel supervisorPessoaPublica ");
		consulta.concatenar(" JOIN FETCH supervisorPessoaPublica.supervisor supervisor ");
		consulta.concatenar(" JOIN supervisorPessoaPublica.subordinado subordinado ");
		consulta.concatenar(" JOIN supervisorPessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE subordinado.idPessoaPublica = :idSubordinado ");
		consulta.concatenar(" AND entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY supervisorPessoaPublica.idSupervisorPessoaPublica ");
		consulta.adicionarParametro("idSubordinado", idPessoaPublicaSubordinado);
		consulta.adicionarParametro("codEntidade", codEntidade);
		// dao is null exactly when the Conexao constructor was used, so this picks whichever
		// object was set.
		return dao != null ? dao.buscar(consulta) : conexao.buscar(consulta);
	}
}
