/*
 * Fetches an entity's access restriction, optionally narrowed to one id, with a single query
 * through the Conexao.
 */
package es.solbetra.servicos.restricaoacesso;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoModel;

public class SrhBuscarRestricaoAcessoServico {

	private final Conexao conexao;

	public SrhBuscarRestricaoAcessoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * A restrição de acesso da entidade (a de id informado, quando informado), ou null.
	 */
	public SrhRestricaoAcessoModel getRestricaoAcesso(Integer idRestricaoAcesso, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRestricaoAcessoModel.class);
		consulta.concatenar(" SELECT restricao FROM SrhRestricaoAcessoModel restricao ");
		consulta.concatenar(" WHERE restricao.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		// Without an id, the ascending order and the first-result pick return the entity's
		// restriction with the lowest id. An id that belongs to another entity matches nothing.
		if (idRestricaoAcesso != null) {
			consulta.concatenar(" AND restricao.idRestricaoAcesso = :idRestricaoAcesso ");
			consulta.adicionarParametro("idRestricaoAcesso", idRestricaoAcesso);
		}
		consulta.concatenar(" ORDER BY restricao.idRestricaoAcesso ");
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
