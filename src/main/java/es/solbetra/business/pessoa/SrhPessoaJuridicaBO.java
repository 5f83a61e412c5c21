/*
 * Reads legal persons from the shared person registry, either as a full list filtered by the
 * person-type code or one row by primary key.
 */
package es.solbetra.business.pessoa;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.sgpm.types.TpPessoaType;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import java.util.List;

public class SrhPessoaJuridicaBO {
	private final DaoBase dao;

	public SrhPessoaJuridicaBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Every legal person of the shared registry (PESSOA rows whose TIPOPESSOA is pessoa jurídica).
	 * The registry is common to all entities, so there is no entity filter.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaJuridicaModel> getAllSrhPessoasJuridicas() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaJuridicaModel.class);
		consulta.concatenar(" SELECT pessoaJuridica FROM SrhPessoaJuridicaModel pessoaJuridica ");
		// A legal person is kept when a PessoaModel with the same codPessoa has the legal-person
		// type. Being a subquery, it adds no duplicate rows.
		consulta.concatenar(" WHERE EXISTS (SELECT pessoa.codPessoa FROM PessoaModel pessoa ");
		consulta.concatenar("   JOIN pessoa.tipoPessoa tipoPessoa ");
		consulta.concatenar("   WHERE pessoa.codPessoa = pessoaJuridica.codPessoa ");
		consulta.concatenar("   AND tipoPessoa.codTipoPessoa = :codTipoPessoa) ");
		consulta.concatenar(" ORDER BY pessoaJuridica.codPessoa ");
		// The type code comes from TpPessoaType.PESSOA_JURIDICA.
		consulta.adicionarParametro("codTipoPessoa", TpPessoaType.PESSOA_JURIDICA.getValue());
		return dao.buscar(consulta);
	}

	public SrhPessoaJuridicaModel getSrhPessoaJuridicaModelByCodPessoa(Integer codPessoa) {
		// A null code returns null without reaching the DAO.
		if (codPessoa == null) {
			return null;
		}
		// Looked up by primary key through the DAO.
		return dao.find(SrhPessoaJuridicaModel.class, codPessoa);
	}
}
