package es.solbetra.business;

import es.common.dao.DaoBase;
import es.solbetra.business.views.SrhProjetoAtividadeModelView;
import java.util.List;

public class ProjetoAtividadeBO {
	public ProjetoAtividadeBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhProjetoAtividadeModelView> obterProjetoAtividadePorNomeOuTipoOrdem(Integer numero1, String texto, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
