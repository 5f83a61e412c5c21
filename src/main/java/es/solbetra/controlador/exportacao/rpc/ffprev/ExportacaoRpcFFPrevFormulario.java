package es.solbetra.controlador.exportacao.rpc.ffprev;

import es.solbetra.model.SrhCompetenciaModel;

public class ExportacaoRpcFFPrevFormulario {
	private SrhCompetenciaModel competencia;
	private Object codPatrocinadora;
	private Object percentualLimiteContribuicaoPatrocionador;
	private Object valorSubsidioPrefeito;
	private boolean exportacaoSelecionada;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public boolean ehDecimoTerceiro() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getCodPatrocinadora() {
		return codPatrocinadora;
	}

	public Object getPercentualLimiteContribuicaoPatrocionador() {
		return percentualLimiteContribuicaoPatrocionador;
	}

	public Object getValorSubsidioPrefeito() {
		return valorSubsidioPrefeito;
	}

	public boolean isExportacaoSelecionada() {
		return exportacaoSelecionada;
	}

	public void setCodPatrocinadora(Object codPatrocinadora) {
		this.codPatrocinadora = codPatrocinadora;
	}

	public void setPercentualLimiteContribuicaoPatrocionador(Object percentualLimiteContribuicaoPatrocionador) {
		this.percentualLimiteContribuicaoPatrocionador = percentualLimiteContribuicaoPatrocionador;
	}

	public void setValorSubsidioPrefeito(Object valorSubsidioPrefeito) {
		this.valorSubsidioPrefeito = valorSubsidioPrefeito;
	}
}
