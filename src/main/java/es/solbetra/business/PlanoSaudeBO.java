package es.solbetra.business;

import es.common.dao.DaoBase;

public class PlanoSaudeBO {
	public PlanoSaudeBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object carregarOpcoesPlanosDeSaude() {
		throw new UnsupportedOperationException("GAP");
	}
}
