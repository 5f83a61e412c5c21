/*
 * Holds the lines the parser read, in file order; the constructor keeps the given list itself
 * rather than a copy.
 */
package es.solbetra.controlador.configuracao.atualizardadospagamento;

import java.util.List;

public class AtualizarDadosPagamentoResultado {
	private final List<AtualizarDadosPagamentoLinha> registros;

	public AtualizarDadosPagamentoResultado(List<AtualizarDadosPagamentoLinha> registros) {
		this.registros = registros;
	}

	public List<AtualizarDadosPagamentoLinha> getRegistros() {
		return registros;
	}
}
