package es.solbetra.types;

public enum TpAvancoNivelSalarialType {
	MANUAL,
	PROGRESSAO;
}
