package es.solbetra.controlador.cadastro.pessoapublica;

import es.common.dao.DaoBase;

public class MatriculaPessoaPublicaControlador {
	public MatriculaPessoaPublicaControlador(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getProximoNrMatricula() {
		throw new UnsupportedOperationException("GAP");
	}
}
