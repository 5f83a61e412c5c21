package es.solbetra.types;

public enum TpFaltaType {
	DIAS;
}
