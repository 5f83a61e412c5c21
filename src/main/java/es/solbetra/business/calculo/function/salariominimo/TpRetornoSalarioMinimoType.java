package es.solbetra.business.calculo.function.salariominimo;

public enum TpRetornoSalarioMinimoType {
	;
}
