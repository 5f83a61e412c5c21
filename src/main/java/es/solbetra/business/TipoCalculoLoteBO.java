package es.solbetra.business;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhTipoCalculoLoteModel;
import java.util.List;

public class TipoCalculoLoteBO {
	public TipoCalculoLoteBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhTipoCalculoLoteModel> obterListaTipoCalculoLoteContabil(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
