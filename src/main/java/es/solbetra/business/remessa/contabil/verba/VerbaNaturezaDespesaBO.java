package es.solbetra.business.remessa.contabil.verba;

import es.common.dao.DaoBase;
import es.solbetra.model.integracaocontabil.SrhVerbaNaturezaDespesaModel;
import java.util.List;

public class VerbaNaturezaDespesaBO {
	public VerbaNaturezaDespesaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaNaturezaDespesaModel> getListVerbaNaturezaDespesasPorExercicio(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
