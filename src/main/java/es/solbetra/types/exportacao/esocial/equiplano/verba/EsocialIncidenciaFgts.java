package es.solbetra.types.exportacao.esocial.equiplano.verba;

public class EsocialIncidenciaFgts {
	public static Object BASE;
	public static Object BASE_DECIMO;
}
