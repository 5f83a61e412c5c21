package es.solbetra.controlador.exportacao.rpc.bbprev;

import es.solbetra.model.SrhCompetenciaModel;

public class ExportacaoRpcBBPrevFormulario {
	private SrhCompetenciaModel competencia;
	private boolean exportarDadosCadastrais;
	private boolean exportarInformacoesFinanceiras;
	private Object codPatrocinadora;
	private Object codNacionalPlanoBeneficio;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public boolean ehDecimoTerceiro() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isExportarDadosCadastrais() {
		return exportarDadosCadastrais;
	}

	public boolean isExportarInformacoesFinanceiras() {
		return exportarInformacoesFinanceiras;
	}

	public Object getCodPatrocinadora() {
		return codPatrocinadora;
	}

	public Object getCodNacionalPlanoBeneficio() {
		return codNacionalPlanoBeneficio;
	}

	public void setCodNacionalPlanoBeneficio(Object codNacionalPlanoBeneficio) {
		this.codNacionalPlanoBeneficio = codNacionalPlanoBeneficio;
	}

	public void setCodPatrocinadora(Object codPatrocinadora) {
		this.codPatrocinadora = codPatrocinadora;
	}
}
