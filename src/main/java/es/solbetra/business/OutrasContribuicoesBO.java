/*
 * Loads the contributions declared elsewhere for the session's entity through the injected
 * DaoBase.
 */
package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;

import java.util.List;

public class OutrasContribuicoesBO {

	private DaoBase dao;

	public OutrasContribuicoesBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Contributions declared elsewhere by the entity's matriculas, with the matricula, the
	 * employer and the competences loaded; the calculation picks those of its period.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhOutrasContribuicoesModel> getOutrasContribuicoes() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhOutrasContribuicoesModel.class);
		consulta.concatenar(" SELECT outrasContribuicoes FROM SrhOutrasContribuicoesModel outrasContribuicoes ");
		consulta.concatenar(" JOIN FETCH outrasContribuicoes.pessoaPublica pessoaPublica ");
		// LEFT JOIN FETCH keeps contributions with no employer, no competence or no end
		// competence. The plain JOIN on pessoaPublica requires a matricula.
		consulta.concatenar(" LEFT JOIN FETCH outrasContribuicoes.empregador empregador ");
		consulta.concatenar(" LEFT JOIN FETCH outrasContribuicoes.competencia competencia ");
		consulta.concatenar(" LEFT JOIN FETCH outrasContribuicoes.competenciaFim competenciaFim ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
