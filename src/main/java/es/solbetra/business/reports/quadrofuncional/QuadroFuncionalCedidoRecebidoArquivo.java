package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.model.Arquivo;

public class QuadroFuncionalCedidoRecebidoArquivo {
	public Arquivo obterArquivo(QuadroFuncionalCedidoRecebidoRelatorio quadroFuncionalCedidoRecebidoRelatorio) {
		throw new UnsupportedOperationException("GAP");
	}
}
