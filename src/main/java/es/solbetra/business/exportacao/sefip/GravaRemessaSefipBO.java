package es.solbetra.business.exportacao.sefip;

import es.common.dao.DaoBase;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;

public class GravaRemessaSefipBO {
	public GravaRemessaSefipBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public void deletar(SrhRemessaSefipModel srhRemessaSefipModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
