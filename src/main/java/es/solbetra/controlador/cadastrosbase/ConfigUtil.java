package es.solbetra.controlador.cadastrosbase;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhVerbaModel;

public class ConfigUtil {
	public ConfigUtil(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVerbaModel carregarVerba(int nrVerba) {
		throw new UnsupportedOperationException("GAP");
	}
}
