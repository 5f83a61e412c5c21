package es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros;

import es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.layout.RpcMagDadosFinanceiroLayout;
import java.util.List;

public class RpcMagDadosFinanceiro {
	public RpcMagDadosFinanceiroLayout obterLayout() {
		throw new UnsupportedOperationException("GAP");
	}

	public RpcMagDadosFinanceiro(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
