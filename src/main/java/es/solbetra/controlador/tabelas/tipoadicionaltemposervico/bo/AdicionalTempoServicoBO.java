package es.solbetra.controlador.tabelas.tipoadicionaltemposervico.bo;

import es.common.dao.DaoBase;

public class AdicionalTempoServicoBO {
	public AdicionalTempoServicoBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getAdicionalPorId(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
