/*
 * Carries the BB Previdência choices: the competência, which files to export, and the sponsor and
 * national plan codes. ExportacaoRpcTarefa passes these codes to RpcClassicaArquivos for the
 * header's sponsor (10 characters) and plan (20 characters) fields.
 */
package es.solbetra.controlador.exportacao.rpc.bbprev;

import es.solbetra.model.SrhCompetenciaModel;

public class ExportacaoRpcBBPrevFormulario {
	/**
	 * Starts as an empty model, so getCompetencia is non-null unless a caller sets null.
	 */
	private SrhCompetenciaModel competencia = new SrhCompetenciaModel();
	private boolean exportarDadosCadastrais;
	private boolean exportarInformacoesFinanceiras;
	private String codPatrocinadora;
	private String codNacionalPlanoBeneficio;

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
		// Null-safe: a null competência or month gives false, and only month 13 gives true.
		return competencia != null && Integer.valueOf(13).equals(competencia.getMes());
	}

	public boolean isExportarDadosCadastrais() {
		return exportarDadosCadastrais;
	}

	public void setExportarDadosCadastrais(boolean exportarDadosCadastrais) {
		this.exportarDadosCadastrais = exportarDadosCadastrais;
	}

	public boolean isExportarInformacoesFinanceiras() {
		return exportarInformacoesFinanceiras;
	}

	public void setExportarInformacoesFinanceiras(boolean exportarInformacoesFinanceiras) {
		this.exportarInformacoesFinanceiras = exportarInformacoesFinanceiras;
	}

	public String getCodPatrocinadora() {
		return codPatrocinadora;
	}

	public String getCodNacionalPlanoBeneficio() {
		return codNacionalPlanoBeneficio;
	}

	public void setCodNacionalPlanoBeneficio(String codNacionalPlanoBeneficio) {
		this.codNacionalPlanoBeneficio = codNacionalPlanoBeneficio;
	}

	public void setCodPatrocinadora(String codPatrocinadora) {
		this.codPatrocinadora = codPatrocinadora;
	}
}
