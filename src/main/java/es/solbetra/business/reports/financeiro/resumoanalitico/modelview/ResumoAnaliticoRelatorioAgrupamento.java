package es.solbetra.business.reports.financeiro.resumoanalitico.modelview;

import es.solbetra.business.contabilidade.redirecionamento.modelview.RedirecionamentoOuOrcamentoModelView;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpAgrupamentoResumoAnaliticoType;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class ResumoAnaliticoRelatorioAgrupamento {
	private Integer idAgrupador;
	private String nomeAgrupador;
	private boolean exibirTotalEmpenhoRetencaoRealizavel;
	private boolean exibirPatronais;
	private TpOrdenacaoResumoAnaliticoType ordenacao;
	private boolean exibirBaseDeCalculo;
	private TpAgrupamentoResumoAnaliticoType tpAgrupamento;

	public Integer getIdAgrupador() {
		return idAgrupador;
	}

	public ResumoAnaliticoPessoaPublica buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExistaOrgao(SrhPessoaPublicaModel srhPessoaPublicaModel, SrhItemCalculoModel srhItemCalculoModel, RedirecionamentoOuOrcamentoModelView redirecionamentoOuOrcamentoModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public void adicionarVerba(SrhItemCalculoModel srhItemCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public ResumoAnaliticoPessoaPublica buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExista(SrhItemCalculoModel srhItemCalculoModel, RedirecionamentoOuOrcamentoModelView redirecionamentoOuOrcamentoModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setNomeAgrupador(String nomeAgrupador) {
		this.nomeAgrupador = nomeAgrupador;
	}

	public void setExibirTotalEmpenhoRetencaoRealizavel(boolean exibirTotalEmpenhoRetencaoRealizavel) {
		this.exibirTotalEmpenhoRetencaoRealizavel = exibirTotalEmpenhoRetencaoRealizavel;
	}

	public void setExibirPatronais(boolean exibirPatronais) {
		this.exibirPatronais = exibirPatronais;
	}

	public void setOrdenacao(TpOrdenacaoResumoAnaliticoType ordenacao) {
		this.ordenacao = ordenacao;
	}

	public void setIdAgrupador(Integer idAgrupador) {
		this.idAgrupador = idAgrupador;
	}

	public void setExibirBaseDeCalculo(boolean exibirBaseDeCalculo) {
		this.exibirBaseDeCalculo = exibirBaseDeCalculo;
	}

	public void setTpAgrupamento(TpAgrupamentoResumoAnaliticoType tpAgrupamento) {
		this.tpAgrupamento = tpAgrupamento;
	}
}
