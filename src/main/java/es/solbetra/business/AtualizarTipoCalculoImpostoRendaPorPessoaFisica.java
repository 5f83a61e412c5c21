/*
 * Looks up every SrhPessoaPublicaModel of one physical person (codPessoa) within the session's
 * entity. It copies the given income-tax calculation type onto each row whose value differs,
 * writing each changed row back with dao.atualizar.
 */
package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.slc.types.TpCalculoImpostoRendaType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.List;

/**
 * Keeps the income-tax calculation type the same on every matricula of a person in the entity.
 */
public class AtualizarTipoCalculoImpostoRendaPorPessoaFisica {

	/**
	 * Used both to query and to update. The entity code is read from its session.
	 */
	private DaoBase dao;

	public AtualizarTipoCalculoImpostoRendaPorPessoaFisica(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * Runs inside the caller's transaction. A null type leaves the matriculas as they are.
	 */
	@SuppressWarnings("unchecked")
	public void processar(Integer codPessoa, TpCalculoImpostoRendaType tipoCalculoImpostoRenda) {
		// A null person code also ends the call before any query runs.
		if (codPessoa == null || tipoCalculoImpostoRenda == null) {
			return;
		}

		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("codPessoa", codPessoa);

		// One query returns all matriculas of the person. The unchecked cast relies on the query's
		// result class being SrhPessoaPublicaModel.
		for (SrhPessoaPublicaModel pessoaPublica : (List<SrhPessoaPublicaModel>) dao.buscar(consulta)) {
			// equals is called on the new type, so a matricula whose stored type is null counts as
			// different and gets updated. Rows that already hold the type are not written.
			if (!tipoCalculoImpostoRenda.equals(pessoaPublica.getTipoCalculoImpostoRenda())) {
				pessoaPublica.setTipoCalculoImpostoRenda(tipoCalculoImpostoRenda);
				dao.atualizar(pessoaPublica);
			}
		}
	}
}
