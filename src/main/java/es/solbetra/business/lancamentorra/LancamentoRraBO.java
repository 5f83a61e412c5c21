/*
 * Reads the RRA calculations of one matricula for one calculation competence within the session
 * entity, through the DaoBase given at construction.
 */
package es.solbetra.business.lancamentorra;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.calculorra.SrhCalculoRraModel;

import java.util.List;

public class LancamentoRraBO {

	private DaoBase dao;

	public LancamentoRraBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * RRA calculations of the matricula whose launch is calculated in the given competence.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCalculoRraModel> buscarCalculoRra(Integer idPessoaPublica, Integer idCompetencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoRraModel.class);
		consulta.concatenar(" SELECT calculo FROM SrhCalculoRraModel calculo ");
		// The RRA is fetched together with each calculation, while the matricula, competence and
		// entity joins only filter.
		consulta.concatenar(" JOIN FETCH calculo.rra rra ");
		consulta.concatenar(" JOIN rra.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN rra.competenciaCalculo competenciaCalculo ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND competenciaCalculo.idCompetencia = :idCompetencia ");
		// Ordering by calculation id keeps the rows in the same order between calls.
		consulta.concatenar(" ORDER BY calculo.idCalculoRra ");
		// Parameters are bound by name, so their order here does not matter.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("idCompetencia", idCompetencia);
		return dao.buscar(consulta);
	}
}
