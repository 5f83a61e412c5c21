package es.solbetra.types;

public enum TpAgrupamentoDataType {
	ANO,
	MES;
}
