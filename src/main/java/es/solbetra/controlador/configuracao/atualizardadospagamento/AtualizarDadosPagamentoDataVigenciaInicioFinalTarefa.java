package es.solbetra.controlador.configuracao.atualizardadospagamento;

public class AtualizarDadosPagamentoDataVigenciaInicioFinalTarefa {
	public AtualizarDadosPagamentoDataVigenciaInicioFinalTarefa(AtualizarDadosPagamentoModelView atualizarDadosPagamentoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
