package es.solbetra.business;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhAgenteIntegracaoModel;
import java.util.List;

public class AgenteIntegracaoBO {
	public AgenteIntegracaoBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAgenteIntegracaoModel> carregarListSrhAgenteIntegracaoDaEntidade() {
		throw new UnsupportedOperationException("GAP");
	}
}
