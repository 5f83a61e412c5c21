package es.solbetra.business.reports.financeiro.resumoanalitico.tela;

import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpAgrupamentoResumoAnaliticoType;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;
import es.solbetra.types.TpCalculoType;

public class ResumoAnaliticoParametrosDaTela {
	private TpCalculoType tpCalculo;
	private TpOrdenacaoResumoAnaliticoType ordem;
	private TpAgrupamentoResumoAnaliticoType agrupamento;
	private boolean exibirBaseDeCalculo;
	private boolean exibirTotalEmpenhoRetencaoRealizavel;
	private boolean exibirValoresPatonais;

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public String obterDsCriteriosSelecao(String texto1, String texto2) {
		throw new UnsupportedOperationException("GAP");
	}

	public String obterDsCompetencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public TpOrdenacaoResumoAnaliticoType getOrdem() {
		return ordem;
	}

	public TpAgrupamentoResumoAnaliticoType getAgrupamento() {
		return agrupamento;
	}

	public boolean isExibirBaseDeCalculo() {
		return exibirBaseDeCalculo;
	}

	public boolean isExibirTotalEmpenhoRetencaoRealizavel() {
		return exibirTotalEmpenhoRetencaoRealizavel;
	}

	public boolean isExibirValoresPatonais() {
		return exibirValoresPatonais;
	}
}
