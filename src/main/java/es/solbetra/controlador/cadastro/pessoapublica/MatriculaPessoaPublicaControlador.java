package es.solbetra.controlador.cadastro.pessoapublica;

import es.common.dao.DaoBase;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;

/**
 * Automatic numbering of registrations: one above the largest number in use by the entity, in the
 * SRH and in the shared registry of servants, so the number is free in both.
 */
public class MatriculaPessoaPublicaControlador {

	private DaoBase dao;

	public MatriculaPessoaPublicaControlador(DaoBase dao) {
		this.dao = dao;
	}

	public Integer getProximoNrMatricula() {
		SrhPessoaPublicaBO pessoaPublicaBO = new SrhPessoaPublicaBO(dao);
		// Example: a largest number of 120 in the SRH and 150 in the shared registry gives 151.
		return Math.max(pessoaPublicaBO.getMaxBaseSrh(), pessoaPublicaBO.getMaxBaseGeral()) + 1;
	}
}
