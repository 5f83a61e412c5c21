/*
 * Holds the choices from the FFPrev RPC export screen: the competence, the sponsor code, the
 * sponsor contribution limit percentage, the mayor's subsidy amount and which files to export. It
 * also answers two questions about those choices, whether the competence is the thirteenth salary
 * and whether any file was chosen.
 */
package es.solbetra.controlador.exportacao.rpc.ffprev;

import es.solbetra.model.SrhCompetenciaModel;

import java.math.BigDecimal;

public class ExportacaoRpcFFPrevFormulario {
	/**
	 * Starts as an empty competence rather than null, so ehDecimoTerceiro can only see null after
	 * setCompetencia(null).
	 */
	private SrhCompetenciaModel competencia = new SrhCompetenciaModel();
	private String codPatrocinadora;
	private BigDecimal percentualLimiteContribuicaoPatrocionador;
	private BigDecimal valorSubsidioPrefeito;
	private boolean exportarDadosCadastrais;
	private boolean exportarDadosFinanceiros;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	/**
	 * O mês 13 da tela representa o décimo terceiro salário.
	 */
	public boolean ehDecimoTerceiro() {
		// The constant 13 is compared against the month, not the other way round, so a competence
		// without a month gives false instead of throwing. A competence with month 12 also gives
		// false.
		return competencia != null && Integer.valueOf(13).equals(competencia.getMes());
	}

	public String getCodPatrocinadora() {
		return codPatrocinadora;
	}

	public BigDecimal getPercentualLimiteContribuicaoPatrocionador() {
		return percentualLimiteContribuicaoPatrocionador;
	}

	public BigDecimal getValorSubsidioPrefeito() {
		return valorSubsidioPrefeito;
	}

	public boolean isExportarDadosCadastrais() {
		return exportarDadosCadastrais;
	}

	public void setExportarDadosCadastrais(boolean exportarDadosCadastrais) {
		this.exportarDadosCadastrais = exportarDadosCadastrais;
	}

	public boolean isExportarDadosFinanceiros() {
		return exportarDadosFinanceiros;
	}

	public void setExportarDadosFinanceiros(boolean exportarDadosFinanceiros) {
		this.exportarDadosFinanceiros = exportarDadosFinanceiros;
	}

	/**
	 * Ao menos um dos arquivos (cadastral ou financeiro) precisa estar marcado.
	 */
	public boolean isExportacaoSelecionada() {
		// If both flags are false this returns false and there is nothing to export. If either
		// flag is true, or both, it returns true.
		return exportarDadosCadastrais || exportarDadosFinanceiros;
	}

	public void setCodPatrocinadora(String codPatrocinadora) {
		this.codPatrocinadora = codPatrocinadora;
	}

	public void setPercentualLimiteContribuicaoPatrocionador(BigDecimal percentualLimiteContribuicaoPatrocionador) {
		this.percentualLimiteContribuicaoPatrocionador = percentualLimiteContribuicaoPatrocionador;
	}

	public void setValorSubsidioPrefeito(BigDecimal valorSubsidioPrefeito) {
		this.valorSubsidioPrefeito = valorSubsidioPrefeito;
	}
}
