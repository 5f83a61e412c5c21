package es.solbetra.types;

public enum TpAcaoParaAfastamentoAvancoSalarialType {
	PERDE,
	PRORROGA;
}
