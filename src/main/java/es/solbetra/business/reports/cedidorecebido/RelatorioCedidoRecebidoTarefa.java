package es.solbetra.business.reports.cedidorecebido;

import es.solbetra.controlador.relatorio.cedidorecebido.FormularioRelatorioCedidoRecebido;

public class RelatorioCedidoRecebidoTarefa {
	public RelatorioCedidoRecebidoTarefa(FormularioRelatorioCedidoRecebido formularioRelatorioCedidoRecebido) {
		throw new UnsupportedOperationException("GAP");
	}
}
