/*
 * Looks up an entity's system parameters with a single query built on ConsultaComParametros and
 * run through a Conexao, which is either given directly or taken from a DaoBase.
 */
package es.solbetra.servicos.parametros;

import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhParametroModel;

public class SrhBuscarParametroServico {

	private final Conexao conexao;

	public SrhBuscarParametroServico(Conexao conexao) {
		this.conexao = conexao;
	}

	public SrhBuscarParametroServico(DaoBase dao) {
		this.conexao = dao.getConexao();
	}

	/**
	 * Os parâmetros do sistema da entidade, ou null quando a entidade não os tem.
	 */
	public SrhParametroModel carregarParametrosEntidade(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhParametroModel.class);
		consulta.concatenar(" SELECT parametro FROM SrhParametroModel parametro ");
		consulta.concatenar(" WHERE parametro.entidade.codEntidade = :codEntidade ");
		// Ordering by idParametro makes the first-result pick deterministic when an entity has
		// several parameter rows: the lowest id wins.
		consulta.concatenar(" ORDER BY parametro.idParametro ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
