package es.solbetra.business.reports.comprovanterendimento;

public class ReportLancamentoRraModelView {
	public ReportLancamentoRraModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
