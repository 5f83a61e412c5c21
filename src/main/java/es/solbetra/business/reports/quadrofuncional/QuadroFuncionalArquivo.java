package es.solbetra.business.reports.quadrofuncional;

import es.brucutu.model.Arquivo;

public class QuadroFuncionalArquivo {
	public Arquivo obterArquivo(QuadroFuncionalRelatorio quadroFuncionalRelatorio) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object gerarParametrosReport(QuadroFuncionalRelatorio quadroFuncionalRelatorio) {
		throw new UnsupportedOperationException("GAP");
	}
}
