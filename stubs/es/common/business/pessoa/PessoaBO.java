package es.common.business.pessoa;

import es.common.dao.DaoBase;
import es.model.sgpm.model.PessoaFisicaModel;
import java.util.Collection;

/**
 * Stand-in for outside code (es.common.business.pessoa).
 */
public class PessoaBO {
	public PessoaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<PessoaFisicaModel> getPessoasFisicasByCpf(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getNextCodPessoa() {
		throw new UnsupportedOperationException("GAP");
	}
}
