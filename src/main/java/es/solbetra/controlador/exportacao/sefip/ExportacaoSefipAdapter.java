package es.solbetra.controlador.exportacao.sefip;

import es.common.dao.DaoBase;
import es.solbetra.controlador.exportacao.sefip.modelview.RemessaModelView;
import java.util.List;

public class ExportacaoSefipAdapter {
	public ExportacaoSefipAdapter(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<RemessaModelView> deEntidadeParaMV(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
