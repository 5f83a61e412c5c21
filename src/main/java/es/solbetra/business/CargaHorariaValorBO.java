/*
 * Loads workload values for the session's entity. Only the session is stored; the caller passes
 * the Conexao on each call, so it owns that connection's lifecycle.
 */
package es.solbetra.business;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCargaHorariaValorModel;

import java.util.List;

public class CargaHorariaValorBO {

	private AuxSessionModel auxSession;

	public CargaHorariaValorBO(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * Values per workload of the entity, most recent validity first; with a workload id only that
	 * workload's values.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCargaHorariaValorModel> buscarListaCargaHorariaValor(Conexao conexao, Integer idCargaHoraria) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCargaHorariaValorModel.class);
		consulta.concatenar(" SELECT cargaHorariaValor FROM SrhCargaHorariaValorModel cargaHorariaValor ");
		consulta.concatenar(" JOIN FETCH cargaHorariaValor.cargaHoraria cargaHoraria ");
		consulta.concatenar(" JOIN cargaHoraria.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		// With a null id the values of every workload of the entity are returned.
		if (idCargaHoraria != null) {
			consulta.concatenar(" AND cargaHoraria.idCargaHoraria = :idCargaHoraria ");
			consulta.adicionarParametro("idCargaHoraria", idCargaHoraria);
		}
		// The first row of each workload group has the greatest dtVigencia.
		consulta.concatenar(" ORDER BY cargaHoraria.idCargaHoraria, cargaHorariaValor.dtVigencia DESC ");
		return conexao.buscar(consulta);
	}
}
