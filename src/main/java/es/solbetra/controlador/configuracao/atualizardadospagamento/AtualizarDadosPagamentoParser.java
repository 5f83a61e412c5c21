package es.solbetra.controlador.configuracao.atualizardadospagamento;

public class AtualizarDadosPagamentoParser {
	public AtualizarDadosPagamentoResultado parse(AtualizarDadosPagamentoModelView atualizarDadosPagamentoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
