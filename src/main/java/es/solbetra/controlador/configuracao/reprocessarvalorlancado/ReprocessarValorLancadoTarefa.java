package es.solbetra.controlador.configuracao.reprocessarvalorlancado;

public class ReprocessarValorLancadoTarefa {
	public ReprocessarValorLancadoTarefa(FormularioReprocessarValorLancadoModelView formularioReprocessarValorLancadoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
