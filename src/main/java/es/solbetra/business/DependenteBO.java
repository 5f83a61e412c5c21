package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

import java.util.List;

public class DependenteBO {

	private DaoBase dao;

	public DependenteBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Family links of every person that has a matricula in the entity, with the person, the
	 * family member and the health-plan vigencias loaded. DISTINCT because fetching the plan
	 * collection repeats the parent row once per vigencia.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaFamiliaModel> getAllDependentesParaCalculo() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFamiliaModel.class);
		consulta.concatenar(" SELECT DISTINCT pessoaFamilia FROM SrhPessoaFamiliaModel pessoaFamilia ");
		consulta.concatenar(" JOIN FETCH pessoaFamilia.pessoa pessoa ");
		consulta.concatenar(" JOIN FETCH pessoaFamilia.pessoaFamiliar pessoaFamiliar ");
		// LEFT join, so family links with no plan vigencia are still returned, with an empty
		// collection.
		consulta.concatenar(" LEFT JOIN FETCH pessoaFamilia.pessoasPlanoSaudeVigencias pessoasPlanoSaudeVigencias ");
		// A subquery instead of a join. A person with several matriculas in the entity therefore
		// does not multiply the family links.
		consulta.concatenar(" WHERE EXISTS (SELECT pessoaPublica.idPessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar("   JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar("   JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar("   WHERE pessoaFisica.codPessoa = pessoa.codPessoa ");
		consulta.concatenar("   AND entidade.codEntidade = :codEntidade) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
