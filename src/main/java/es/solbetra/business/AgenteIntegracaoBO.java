/*
 * Lists the integration agents of the session's entity through the injected DaoBase.
 */
package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhAgenteIntegracaoModel;

import java.util.List;

public class AgenteIntegracaoBO {

	private DaoBase dao;

	public AgenteIntegracaoBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * The entity code comes from the dao's session. The entity is only joined for the filter, not
	 * fetched, and the rows are sorted by codigo.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhAgenteIntegracaoModel> carregarListSrhAgenteIntegracaoDaEntidade() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAgenteIntegracaoModel.class);
		consulta.concatenar(" SELECT agente FROM SrhAgenteIntegracaoModel agente ");
		consulta.concatenar(" JOIN agente.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY agente.codigo ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
