package es.solbetra.types;

public enum TipoProcessoRRAType {
	ADMINISTRATIVO,
	JUDICIAL;
}
