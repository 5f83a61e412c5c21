package es.solbetra.controlador.configuracao.atualizardadospagamento;

public class AtualizarDadosPagamentoTarefa {
	public AtualizarDadosPagamentoTarefa(AtualizarDadosPagamentoModelView atualizarDadosPagamentoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
