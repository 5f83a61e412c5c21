package es.solbetra.business.reports.financeiro.resumoverbas;

import es.solbetra.controlador.relatorio.resumoverbas.FormularioRelatorioResumoVerbas;

public class RelatorioResumoVerbasTarefa {
	public RelatorioResumoVerbasTarefa(FormularioRelatorioResumoVerbas formularioRelatorioResumoVerbas) {
		throw new UnsupportedOperationException("GAP");
	}
}
