package es.solbetra.controlador.tabelas.percentualdireitoporafastamento.modelview;

import es.solbetra.model.SrhPercentualDireitoPorAfastamentoModel;

public class PercentualDireitoPorAfastamentoModelView {
	public PercentualDireitoPorAfastamentoModelView(SrhPercentualDireitoPorAfastamentoModel srhPercentualDireitoPorAfastamentoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
