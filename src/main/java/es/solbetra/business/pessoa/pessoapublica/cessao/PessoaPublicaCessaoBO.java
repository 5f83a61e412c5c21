package es.solbetra.business.pessoa.pessoapublica.cessao;

import es.common.dao.DaoBase;
import es.solbetra.model.pessoa.publica.SrhPessoaFisicaRecebidaSemOnusModel;
import java.util.List;

public class PessoaPublicaCessaoBO {
	public PessoaPublicaCessaoBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaFisicaRecebidaSemOnusModel> pessoaFisicaRecebidaSemOnusQuadroFuncional() {
		throw new UnsupportedOperationException("GAP");
	}
}
