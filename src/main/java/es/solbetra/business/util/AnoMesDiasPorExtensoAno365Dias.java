package es.solbetra.business.util;

public class AnoMesDiasPorExtensoAno365Dias {
	public Object porExtensoAproximado(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
