package es.solbetra.business.pessoa;

import es.common.dao.DaoBase;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import java.util.List;

public class SrhPessoaJuridicaBO {
	private final DaoBase dao;

	public SrhPessoaJuridicaBO(DaoBase dao) {
		this.dao = dao;
	}

	public List<SrhPessoaJuridicaModel> getAllSrhPessoasJuridicas() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaJuridicaModel getSrhPessoaJuridicaModelByCodPessoa(Integer codPessoa) {
		throw new UnsupportedOperationException("GAP");
	}
}
