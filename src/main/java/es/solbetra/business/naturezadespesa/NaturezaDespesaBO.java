package es.solbetra.business.naturezadespesa;

import es.common.dao.DaoBase;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import java.util.List;

public class NaturezaDespesaBO {
	public List<Scp55NaturezaDespesaModel> getAllNaturezasDespesas(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public NaturezaDespesaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
