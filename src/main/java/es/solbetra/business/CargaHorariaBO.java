package es.solbetra.business;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhCargaHorariaModel;
import java.util.List;

public class CargaHorariaBO {
	public CargaHorariaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCargaHorariaModel> getAllCargasHorarias() {
		throw new UnsupportedOperationException("GAP");
	}
}
