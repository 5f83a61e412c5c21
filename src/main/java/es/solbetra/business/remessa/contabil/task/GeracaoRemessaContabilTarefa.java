package es.solbetra.business.remessa.contabil.task;

import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;

public class GeracaoRemessaContabilTarefa {
	public void setCriteriosSelecao(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public GeracaoRemessaContabilTarefa(FormularioEdicaoRemessaContabil formularioEdicaoRemessaContabil) {
		throw new UnsupportedOperationException("GAP");
	}
}
