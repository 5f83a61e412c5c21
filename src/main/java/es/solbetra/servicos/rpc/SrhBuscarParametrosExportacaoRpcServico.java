package es.solbetra.servicos.rpc;

import es.dao.Conexao;
import es.solbetra.model.exportacao.rpc.SrhExportacaoRpcParametrosModel;
import es.solbetra.types.exportacao.rpc.TpExportacaoRpcType;

public class SrhBuscarParametrosExportacaoRpcServico {
	public SrhBuscarParametrosExportacaoRpcServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhExportacaoRpcParametrosModel getParametrosExportacaoRPC(TpExportacaoRpcType tpExportacaoRpcType, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
