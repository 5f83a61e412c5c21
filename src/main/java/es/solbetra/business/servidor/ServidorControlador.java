package es.solbetra.business.servidor;

import es.common.dao.DaoBase;

public class ServidorControlador {
	public ServidorControlador(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluirDadosServidor(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void processarDadosServidor(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
