package es.solbetra.business.remessa.contabil.verba;

import es.common.dao.DaoBase;
import es.solbetra.model.integracaocontabil.SrhVerbaPessoaPublicaNaturezaDespesaModel;
import java.util.List;

public class VerbaPessoaPublicaNaturezaDespesaBO {
	public VerbaPessoaPublicaNaturezaDespesaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaPessoaPublicaNaturezaDespesaModel> getListVerbaNaturezaDespesa(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
