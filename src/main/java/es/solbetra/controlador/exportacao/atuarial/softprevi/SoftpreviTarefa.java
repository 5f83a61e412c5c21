package es.solbetra.controlador.exportacao.atuarial.softprevi;

public class SoftpreviTarefa {
	public SoftpreviTarefa(FormularioSoftprevi formularioSoftprevi, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
