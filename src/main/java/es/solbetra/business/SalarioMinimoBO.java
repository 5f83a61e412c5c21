/*
 * Finds the minimum wage in force for the session's entity with one query: it keeps records dated
 * strictly before the first day of the competence that follows the filter's, puts the newest first
 * and returns the top one.
 */
package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.cadastro.salariominimo.SalarioMinimoParaListagemModelView;
import es.solbetra.model.SrhSalarioMinimoModel;

public class SalarioMinimoBO {

	private DaoBase dao;

	public SalarioMinimoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * The minimum wage in force: the one of the entity with the latest validity date before the
	 * first day of the next competence.
	 */
	public SrhSalarioMinimoModel getSalarioMinimoVigente(SalarioMinimoParaListagemModelView filtro) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhSalarioMinimoModel.class);
		consulta.concatenar(" SELECT salarioMinimo FROM SrhSalarioMinimoModel salarioMinimo ");
		consulta.concatenar(" JOIN salarioMinimo.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Strict less-than: a record dated on the first day of the next competence is not yet in
		// force and is excluded, while one dated on any earlier day is kept.
		consulta.concatenar(" AND salarioMinimo.dtVigencia < :primeiroDiaDaProximaCompetencia ");
		// Descending order puts the latest validity date first, and that first row is what
		// buscarPrimeiroResultado returns.
		consulta.concatenar(" ORDER BY salarioMinimo.dtVigencia DESC ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("primeiroDiaDaProximaCompetencia", filtro.getPrimeiroDiaDaProximaCompetencia());
		return dao.buscarPrimeiroResultado(consulta);
	}
}
