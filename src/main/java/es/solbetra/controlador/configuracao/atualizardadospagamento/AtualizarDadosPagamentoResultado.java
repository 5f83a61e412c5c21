package es.solbetra.controlador.configuracao.atualizardadospagamento;

import java.util.List;

public class AtualizarDadosPagamentoResultado {
	private List<AtualizarDadosPagamentoLinha> registros;

	public List<AtualizarDadosPagamentoLinha> getRegistros() {
		return registros;
	}
}
