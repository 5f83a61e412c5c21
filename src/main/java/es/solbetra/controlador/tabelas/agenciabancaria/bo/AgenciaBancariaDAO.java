/*
 * Reads bank branches through the DaoBase, using the bank code and branch code fields of their
 * key.
 */
package es.solbetra.controlador.tabelas.agenciabancaria.bo;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.AgenciaModel;

import java.util.List;

public class AgenciaBancariaDAO {

	private DaoBase dao;

	public AgenciaBancariaDAO(DaoBase dao) {
		this.dao = dao;
	}

	@SuppressWarnings("unchecked")
	public List<AgenciaModel> getAgenciasByCodigoDoBanco(Integer codBanco) {
		ConsultaComParametros consulta = new ConsultaComParametros(AgenciaModel.class);
		consulta.concatenar(" SELECT agencia FROM AgenciaModel agencia ");
		consulta.concatenar(" WHERE agencia.pk.codBanco = :codBanco ");
		// Branches are sorted by branch code within the bank.
		consulta.concatenar(" ORDER BY agencia.pk.codAgencia ");
		consulta.adicionarParametro("codBanco", codBanco);
		return dao.buscar(consulta);
	}

	public AgenciaModel getAgenciaByCodigoAgenciaECodigoBanco(Integer codAgencia, Integer codBanco) {
		ConsultaComParametros consulta = new ConsultaComParametros(AgenciaModel.class);
		consulta.concatenar(" SELECT agencia FROM AgenciaModel agencia ");
		consulta.concatenar(" WHERE agencia.pk.codBanco = :codBanco ");
		consulta.concatenar(" AND agencia.pk.codAgencia = :codAgencia ");
		consulta.adicionarParametro("codBanco", codBanco);
		consulta.adicionarParametro("codAgencia", codAgencia);
		// Both codes must match. Only the first result found is returned.
		return dao.buscarPrimeiroResultado(consulta);
	}
}
