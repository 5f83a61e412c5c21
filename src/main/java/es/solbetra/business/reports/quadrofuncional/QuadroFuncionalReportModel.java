/*
 * Pairs one pessoa pública with its total of vantagens for the staff table. The kind of person for
 * the report is set afterwards through the setter, so it is null until a caller assigns it.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPessoaPublicaParaRelatorioQuadroFuncionalType;
import java.math.BigDecimal;

public class QuadroFuncionalReportModel {
	private SrhPessoaPublicaModel pessoaPublicaModel;
	private TpPessoaPublicaParaRelatorioQuadroFuncionalType tpPessoaPublicaQuadroFuncional;
	/**
	 * Taken as given by the constructor, so a null total stays null.
	 */
	private BigDecimal totalVantagem;

	public SrhPessoaPublicaModel getPessoaPublicaModel() {
		return pessoaPublicaModel;
	}

	public TpPessoaPublicaParaRelatorioQuadroFuncionalType getTpPessoaPublicaQuadroFuncional() {
		return tpPessoaPublicaQuadroFuncional;
	}

	public BigDecimal getTotalVantagem() {
		return totalVantagem;
	}

	public void setTpPessoaPublicaQuadroFuncional(TpPessoaPublicaParaRelatorioQuadroFuncionalType tpPessoaPublicaQuadroFuncional) {
		this.tpPessoaPublicaQuadroFuncional = tpPessoaPublicaQuadroFuncional;
	}

	public QuadroFuncionalReportModel(SrhPessoaPublicaModel pessoaPublicaModel, BigDecimal totalVantagem) {
		this.pessoaPublicaModel = pessoaPublicaModel;
		this.totalVantagem = totalVantagem;
	}
}
