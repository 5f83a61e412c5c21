/*
 * Holds a DaoBase and asks it a single counting query. The entity comes from the dao's session and
 * the competence is matched by its id.
 */
package es.solbetra.business.ferias;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;

public class CadastroFeriasBO {

	private DaoBase dao;

	public CadastroFeriasBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * True when the entity has a vacation calculation, not cancelled, in the competence.
	 */
	public boolean isPossuiCalculoExecutadoCompetencia(SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(calculo.idCalculo) FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
		// Calculations whose execution has a cancellation date are ignored, so cancelling that run
		// makes the answer false again.
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		consulta.adicionarParametro("tpCalculo", TpCalculoType.FERIAS);
		// The count is read as Number and compared as a long; a null result counts as none.
		Number quantidade = dao.buscarResultadoUnico(consulta);
		return quantidade != null && quantidade.longValue() > 0;
	}
}
