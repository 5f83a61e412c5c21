/*
 * Reads an entity's stored export parameters for one RPC export type with a single query through
 * the Conexao.
 */
package es.solbetra.servicos.rpc;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.exportacao.rpc.SrhExportacaoRpcParametrosModel;
import es.solbetra.types.exportacao.rpc.TpExportacaoRpcType;

public class SrhBuscarParametrosExportacaoRpcServico {

	private final Conexao conexao;

	public SrhBuscarParametrosExportacaoRpcServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Os parâmetros gravados da exportação do tipo para a entidade, ou null.
	 */
	public SrhExportacaoRpcParametrosModel getParametrosExportacaoRPC(TpExportacaoRpcType tpExportacaoRpc, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhExportacaoRpcParametrosModel.class);
		consulta.concatenar(" SELECT parametros FROM SrhExportacaoRpcParametrosModel parametros ");
		consulta.concatenar(" WHERE parametros.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND parametros.tpExportacaoRpc = :tpExportacaoRpc ");
		// Descending id combined with the first-result pick returns the highest-id parameter row
		// when more than one exists for the entity and type; ids 3 and 7 yield 7.
		consulta.concatenar(" ORDER BY parametros.idExportacaoRpcParametros DESC ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("tpExportacaoRpc", tpExportacaoRpc);
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
