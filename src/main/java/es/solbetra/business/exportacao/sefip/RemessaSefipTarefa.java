package es.solbetra.business.exportacao.sefip;

import es.solbetra.controlador.exportacao.sefip.modelview.ExportacaoSefipEdicaoModelView;

public class RemessaSefipTarefa {
	public RemessaSefipTarefa(ExportacaoSefipEdicaoModelView exportacaoSefipEdicaoModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCriteriosSelecao(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
