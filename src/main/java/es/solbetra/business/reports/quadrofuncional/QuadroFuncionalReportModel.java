package es.solbetra.business.reports.quadrofuncional;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPessoaPublicaParaRelatorioQuadroFuncionalType;

public class QuadroFuncionalReportModel {
	private SrhPessoaPublicaModel pessoaPublicaModel;
	private TpPessoaPublicaParaRelatorioQuadroFuncionalType tpPessoaPublicaQuadroFuncional;
	private Object totalVantagem;

	public SrhPessoaPublicaModel getPessoaPublicaModel() {
		return pessoaPublicaModel;
	}

	public TpPessoaPublicaParaRelatorioQuadroFuncionalType getTpPessoaPublicaQuadroFuncional() {
		return tpPessoaPublicaQuadroFuncional;
	}

	public Object getTotalVantagem() {
		return totalVantagem;
	}

	public void setTpPessoaPublicaQuadroFuncional(TpPessoaPublicaParaRelatorioQuadroFuncionalType tpPessoaPublicaQuadroFuncional) {
		this.tpPessoaPublicaQuadroFuncional = tpPessoaPublicaQuadroFuncional;
	}

	public QuadroFuncionalReportModel(SrhPessoaPublicaModel srhPessoaPublicaModel, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
