package es.solbetra.business.reports.financeiro.resumoanalitico.type;

public enum TpOrdenacaoResumoAnaliticoType {
	;
}
