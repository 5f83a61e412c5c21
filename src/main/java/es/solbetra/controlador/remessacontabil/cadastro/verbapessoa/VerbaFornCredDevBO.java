package es.solbetra.controlador.remessacontabil.cadastro.verbapessoa;

import es.common.dao.DaoBase;
import es.solbetra.model.integracaocontabil.SrhVerbaFornCredDevModel;
import java.util.List;

public class VerbaFornCredDevBO {
	public VerbaFornCredDevBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaFornCredDevModel> getAllVerbaFornCredDev() {
		throw new UnsupportedOperationException("GAP");
	}
}
