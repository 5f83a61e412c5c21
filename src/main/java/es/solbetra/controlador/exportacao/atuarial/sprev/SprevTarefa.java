package es.solbetra.controlador.exportacao.atuarial.sprev;

public class SprevTarefa {
	public SprevTarefa(FormularioSprev formularioSprev, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
