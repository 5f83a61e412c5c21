package es.solbetra.business.remessa.contabil.geracaoremessa;

import es.common.dao.DaoBase;
import es.solbetra.controlador.remessacontabil.modelview.FormularioListagemRemessaContabil;
import es.solbetra.model.SrhCompetenciaModel;

public class RemessaContabilBO {
	public Object getRemessasContabeis(FormularioListagemRemessaContabil formularioListagemRemessaContabil, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public RemessaContabilBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
