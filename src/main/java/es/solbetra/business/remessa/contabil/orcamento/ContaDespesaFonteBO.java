/*
 * Loads in one query every conta despesa fonte whose conta despesa belongs to the session's entity
 * and the given exercise. The fonte de recurso and the conta despesa are fetched in the same
 * query.
 */
package es.solbetra.business.remessa.contabil.orcamento;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55ContaDespesaFonteModel;

import java.util.List;

/**
 * Budget expense accounts by funding source (conta despesa fonte) of the entity in an exercise.
 */
public class ContaDespesaFonteBO {

	private DaoBase dao;

	public ContaDespesaFonteBO(DaoBase dao) {
		this.dao = dao;
	}

	@SuppressWarnings("unchecked")
	public List<Scp55ContaDespesaFonteModel> getContasDespesasFontePorExercicio(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55ContaDespesaFonteModel.class);
		consulta.concatenar(" SELECT contaDespesaFonte FROM Scp55ContaDespesaFonteModel contaDespesaFonte ");
		// These are inner fetch joins, so a row lacking a fonte de recurso or a conta despesa is
		// not returned.
		consulta.concatenar(" JOIN FETCH contaDespesaFonte.fonteRecurso fonteRecurso ");
		consulta.concatenar(" JOIN FETCH contaDespesaFonte.contaDespesa contaDespesa ");
		consulta.concatenar(" WHERE contaDespesa.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND contaDespesa.exercicio = :exercicio ");
		// The entity is read from the dao's session at each call.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		return dao.buscar(consulta);
	}
}
