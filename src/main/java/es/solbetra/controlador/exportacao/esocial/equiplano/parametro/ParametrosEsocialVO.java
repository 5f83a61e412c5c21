package es.solbetra.controlador.exportacao.esocial.equiplano.parametro;

public class ParametrosEsocialVO {
	private Object endpoint;

	public Object getEndpoint() {
		return endpoint;
	}
}
