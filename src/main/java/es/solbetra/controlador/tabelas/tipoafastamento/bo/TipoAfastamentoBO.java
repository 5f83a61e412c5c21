/*
 * Lists an entity's absence kinds ordered by their number. The query runs through a connection
 * that is either given directly or taken from a DAO.
 */
package es.solbetra.controlador.tabelas.tipoafastamento.bo;

import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhTipoAfastamentoModel;

import java.util.List;

public class TipoAfastamentoBO {

	private Conexao conexao;

	public TipoAfastamentoBO(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Takes the DAO's connection and does not keep the DAO itself.
	 */
	public TipoAfastamentoBO(DaoBase dao) {
		this(dao.getConexao());
	}

	@SuppressWarnings("unchecked")
	public List<SrhTipoAfastamentoModel> getTipoAfastamentoList(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhTipoAfastamentoModel.class);
		consulta.concatenar(" SELECT tipoAfastamento FROM SrhTipoAfastamentoModel tipoAfastamento ");
		consulta.concatenar(" JOIN tipoAfastamento.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY tipoAfastamento.nrTipoAfastamento ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		return conexao.buscar(consulta);
	}
}
