package es.solbetra.controlador.configuracao.analisarsistema;

public class AnalisarSistemaTarefa {
	public AnalisarSistemaTarefa(AnalisarSistemaModelView analisarSistemaModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
