/*
 * Looks up physical persons through the shared DaoBase: the list of those holding at least one
 * matrícula in the session's entity, ordered by codPessoa, and single lookups by code in either
 * the payroll model or the general registry model. A null code returns null without touching the
 * database.
 */
package es.solbetra.business.pessoa.pessoafisica;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import java.util.List;

public class SrhPessoaFisicaBO {

	private final DaoBase dao;

	public SrhPessoaFisicaBO(DaoBase dao) {
		this.dao = dao;
	}

	/** Pessoas físicas que possuem ao menos uma matrícula na entidade da sessão. */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaFisicaModel> getAllPessoasFisicas() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFisicaModel.class);
		consulta.concatenar(" SELECT pessoaFisica FROM SrhPessoaFisicaModel pessoaFisica ");
		consulta.concatenar(" WHERE EXISTS (SELECT pessoaPublica.idPessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar("   JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar("   WHERE pessoaPublica.pessoaFisica = pessoaFisica ");
		consulta.concatenar("   AND entidade.codEntidade = :codEntidade) ");
		consulta.concatenar(" ORDER BY pessoaFisica.codPessoa ");
		// The entity code is read from the session held by the dao, so the same call lists
		// different people for different entities.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}

	/** Pessoa física do cadastro geral (tabela PESSOAFISICA), sem os dados específicos da folha. */
	public PessoaFisicaModel getPessoaFisicaByCodigoFromBaseGeral(Integer codPessoa) {
		if (codPessoa == null) {
			return null;
		}
		return dao.find(PessoaFisicaModel.class, codPessoa);
	}

	public SrhPessoaFisicaModel getPessoaFisicaByCodigo(Integer codPessoa) {
		if (codPessoa == null) {
			return null;
		}
		return dao.find(SrhPessoaFisicaModel.class, codPessoa);
	}
}
