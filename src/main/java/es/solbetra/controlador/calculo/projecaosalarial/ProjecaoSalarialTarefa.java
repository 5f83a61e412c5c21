package es.solbetra.controlador.calculo.projecaosalarial;

public class ProjecaoSalarialTarefa {
	public ProjecaoSalarialTarefa(FormularioProjecaoSalarial formularioProjecaoSalarial, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
