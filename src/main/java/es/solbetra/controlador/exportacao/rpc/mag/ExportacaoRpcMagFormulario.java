/*
 * Holds the choices from the MAG RPC export screen: the competence, the sponsor code, the agency
 * code and whether to export participant registration data, financial data, or both. It has only
 * getters and setters, with no checks of its own.
 */
package es.solbetra.controlador.exportacao.rpc.mag;

import es.solbetra.model.SrhCompetenciaModel;

public class ExportacaoRpcMagFormulario {
	/**
	 * Starts as an empty competence so the screen can fill in month and year without a null check
	 * first.
	 */
	private SrhCompetenciaModel competencia = new SrhCompetenciaModel();
	private String codPatrocinadora;
	private String codOrgao;
	private boolean exportarDadosCadastraisParticipantes;
	private boolean exportarDadosFinanceiros;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public String getCodPatrocinadora() {
		return codPatrocinadora;
	}

	public String getCodOrgao() {
		return codOrgao;
	}

	public boolean isExportarDadosCadastraisParticipantes() {
		return exportarDadosCadastraisParticipantes;
	}

	public void setExportarDadosCadastraisParticipantes(boolean exportarDadosCadastraisParticipantes) {
		this.exportarDadosCadastraisParticipantes = exportarDadosCadastraisParticipantes;
	}

	public boolean isExportarDadosFinanceiros() {
		return exportarDadosFinanceiros;
	}

	public void setExportarDadosFinanceiros(boolean exportarDadosFinanceiros) {
		this.exportarDadosFinanceiros = exportarDadosFinanceiros;
	}

	public void setCodPatrocinadora(String codPatrocinadora) {
		this.codPatrocinadora = codPatrocinadora;
	}

	public void setCodOrgao(String codOrgao) {
		this.codOrgao = codOrgao;
	}
}
