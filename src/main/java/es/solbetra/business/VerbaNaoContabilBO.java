package es.solbetra.business;

import es.common.dao.DaoBase;
import es.solbetra.model.integracaocontabil.SrhVerbaNaoContabilModel;
import java.util.Collection;

public class VerbaNaoContabilBO {
	public VerbaNaoContabilBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhVerbaNaoContabilModel> getAllVerbasNaoContabil() {
		throw new UnsupportedOperationException("GAP");
	}
}
