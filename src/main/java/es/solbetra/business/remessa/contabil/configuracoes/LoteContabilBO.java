package es.solbetra.business.remessa.contabil.configuracoes;

import es.common.dao.DaoBase;
import es.model.scp55.model.Scp55LoteSrhModel;
import java.util.List;

public class LoteContabilBO {
	public LoteContabilBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<Scp55LoteSrhModel> getAllLotes() {
		throw new UnsupportedOperationException("GAP");
	}
}
