package es.solbetra.business.remessabanco.task;

import es.solbetra.controlador.remessa.banco.exportacao.GeracaoRemessaBancoModelView;

public class GeracaoRemessaBancoTarefa {
	public void setCriteriosSelecao(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public GeracaoRemessaBancoTarefa(GeracaoRemessaBancoModelView geracaoRemessaBancoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
