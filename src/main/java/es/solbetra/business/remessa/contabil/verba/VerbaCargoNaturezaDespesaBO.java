package es.solbetra.business.remessa.contabil.verba;

import es.common.dao.DaoBase;
import es.solbetra.model.integracaocontabil.SrhVerbaCargoNatDespesaModel;
import java.util.List;

public class VerbaCargoNaturezaDespesaBO {
	public VerbaCargoNaturezaDespesaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaCargoNatDespesaModel> getListVerbaNaturezaDespesaPorExercicio(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
