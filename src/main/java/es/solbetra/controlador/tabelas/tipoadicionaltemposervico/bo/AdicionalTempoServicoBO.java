package es.solbetra.controlador.tabelas.tipoadicionaltemposervico.bo;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhAdicionalTempoServicoModel;

public class AdicionalTempoServicoBO {
	public AdicionalTempoServicoBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhAdicionalTempoServicoModel getAdicionalPorId(Integer idAdicionalTempoServico) {
		throw new UnsupportedOperationException("GAP");
	}
}
