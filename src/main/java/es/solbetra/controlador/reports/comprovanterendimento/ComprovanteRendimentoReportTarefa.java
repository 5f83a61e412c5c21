package es.solbetra.controlador.reports.comprovanterendimento;

import es.solbetra.controlador.relatorio.comprovanterendimento.ComprovanteRendimentoParametrosInterno;

public class ComprovanteRendimentoReportTarefa {
	public ComprovanteRendimentoReportTarefa(ComprovanteRendimentoParametrosInterno comprovanteRendimentoParametrosInterno) {
		throw new UnsupportedOperationException("GAP");
	}
}
