package es.solbetra.types;

public enum TpEscalaTrabalhoType {
	PADRAO;
}
