package es.common.business.pessoa;

import es.common.dao.DaoBase;
import es.model.sgpm.model.PessoaFisicaModel;
import java.util.Collection;

/**
 * Stand-in for outside code (es.common.business.pessoa).
 */
public class PessoaBO {
	private final DaoBase dao;

	public PessoaBO(DaoBase dao) {
		this.dao = dao;
	}

	public Collection<PessoaFisicaModel> getPessoasFisicasByCpf(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getNextCodPessoa() {
		throw new UnsupportedOperationException("GAP");
	}
}
