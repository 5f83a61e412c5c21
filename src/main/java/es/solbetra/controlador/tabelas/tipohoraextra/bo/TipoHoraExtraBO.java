/*
 * Lists the overtime kinds of the session's entity ordered by code. The connection and session are
 * either given directly or both taken from a calculation DAO.
 */
package es.solbetra.controlador.tabelas.tipohoraextra.bo;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhTipoHoraExtraModel;

import java.util.List;

public class TipoHoraExtraBO {

	private Conexao conexao;
	private AuxSessionModel auxSession;

	/**
	 * Copies the calculation DAO's connection and session references at construction and does not
	 * keep the DAO itself.
	 */
	public TipoHoraExtraBO(CalculoDAO calculoDAO) {
		this(calculoDAO.getConexao(), calculoDAO.getAuxSession());
	}

	public TipoHoraExtraBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	@SuppressWarnings("unchecked")
	public List<SrhTipoHoraExtraModel> getAllTiposHoraExtra() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhTipoHoraExtraModel.class);
		consulta.concatenar(" SELECT tipoHoraExtra FROM SrhTipoHoraExtraModel tipoHoraExtra ");
		consulta.concatenar(" JOIN tipoHoraExtra.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY tipoHoraExtra.codigo ");
		// The entity code is read from the stored session at each call, not at construction.
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		return conexao.buscar(consulta);
	}
}
