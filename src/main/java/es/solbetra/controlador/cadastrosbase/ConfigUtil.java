package es.solbetra.controlador.cadastrosbase;

import es.common.dao.DaoBase;

public class ConfigUtil {
	public ConfigUtil(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object carregarVerba(int numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
