package es.solbetra.business.remessa.contabil.orcamento;

import es.common.dao.DaoBase;
import es.model.scp55.model.Scp55ContaDespesaFonteModel;
import java.util.List;

public class ContaDespesaFonteBO {
	public List<Scp55ContaDespesaFonteModel> getContasDespesasFontePorExercicio(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public ContaDespesaFonteBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
