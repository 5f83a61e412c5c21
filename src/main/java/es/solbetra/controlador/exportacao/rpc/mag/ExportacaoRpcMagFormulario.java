package es.solbetra.controlador.exportacao.rpc.mag;

import es.solbetra.model.SrhCompetenciaModel;

public class ExportacaoRpcMagFormulario {
	private SrhCompetenciaModel competencia;
	private Object codPatrocinadora;
	private Object codOrgao;
	private boolean exportarDadosCadastraisParticipantes;
	private boolean exportarDadosFinanceiros;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public Object getCodPatrocinadora() {
		return codPatrocinadora;
	}

	public Object getCodOrgao() {
		return codOrgao;
	}

	public boolean isExportarDadosCadastraisParticipantes() {
		return exportarDadosCadastraisParticipantes;
	}

	public boolean isExportarDadosFinanceiros() {
		return exportarDadosFinanceiros;
	}

	public void setCodPatrocinadora(Object codPatrocinadora) {
		this.codPatrocinadora = codPatrocinadora;
	}

	public void setCodOrgao(Object codOrgao) {
		this.codOrgao = codOrgao;
	}
}
