/*
 * Finds one transport line of the session's entity by id, running the query through the caller's
 * Conexao.
 */
package es.solbetra.business.valetransporte;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhValeTransporteModel;

public class ValeTransporteCadastroBO {

	private Conexao conexao;
	/**
	 * Supplies the entity code that scopes the lookup.
	 */
	private AuxSessionModel auxSession;

	public ValeTransporteCadastroBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * Both the id and the session's entity code must match, so an id belonging to another entity
	 * is not found.
	 */
	public SrhValeTransporteModel buscarValeTransportePorId(Integer idValeTransporte) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValeTransporteModel.class);
		consulta.concatenar(" SELECT valeTransporte FROM SrhValeTransporteModel valeTransporte ");
		consulta.concatenar(" JOIN valeTransporte.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND valeTransporte.idValeTransporte = :idValeTransporte ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idValeTransporte", idValeTransporte);
		return conexao.buscarResultadoUnico(consulta);
	}
}
