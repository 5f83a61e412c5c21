package es.solbetra.model.esocial.types.config;

public class StatusIntegracaoEsocialType {
	public static Object getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
