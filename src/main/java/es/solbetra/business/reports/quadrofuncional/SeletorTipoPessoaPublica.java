package es.solbetra.business.reports.quadrofuncional;

import es.solbetra.types.TpPessoaPublicaParaRelatorioQuadroFuncionalType;
import java.util.List;

public class SeletorTipoPessoaPublica {
	private List<TpPessoaPublicaParaRelatorioQuadroFuncionalType> selecionados;

	public void adicionaItem(TpPessoaPublicaParaRelatorioQuadroFuncionalType tpPessoaPublicaParaRelatorioQuadroFuncionalType, boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<TpPessoaPublicaParaRelatorioQuadroFuncionalType> getSelecionados() {
		return selecionados;
	}
}
