package es.solbetra.controlador.relatorio.cutos.verba;

public class RelatorioCustosTarefa {
	public RelatorioCustosTarefa(FormularioRelatorioCustos formularioRelatorioCustos, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
