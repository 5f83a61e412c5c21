package es.solbetra.business.lancamentorra;

import es.common.dao.DaoBase;
import es.solbetra.model.calculorra.SrhCalculoRraModel;
import java.util.List;

public class LancamentoRraBO {
	public LancamentoRraBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoRraModel> buscarCalculoRra(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
