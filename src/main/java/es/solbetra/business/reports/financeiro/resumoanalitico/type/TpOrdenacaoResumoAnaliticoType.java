package es.solbetra.business.reports.financeiro.resumoanalitico.type;

public class TpOrdenacaoResumoAnaliticoType {
	public Object ordinal() {
		throw new UnsupportedOperationException("GAP");
	}
}
