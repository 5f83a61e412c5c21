/*
 * Lists the expense natures of one accounting year for the entity of the DAO's session, in a
 * single query.
 */
package es.solbetra.business.naturezadespesa;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55NaturezaDespesaModel;

import java.util.List;

public class NaturezaDespesaBO {

	/**
	 * The DAO supplies both the session entity and the query execution.
	 */
	private DaoBase dao;

	public NaturezaDespesaBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * The entity's expense natures of the accounting year, by code.
	 */
	@SuppressWarnings("unchecked")
	public List<Scp55NaturezaDespesaModel> getAllNaturezasDespesas(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55NaturezaDespesaModel.class);
		consulta.concatenar(" SELECT naturezaDespesa FROM Scp55NaturezaDespesaModel naturezaDespesa ");
		consulta.concatenar(" JOIN naturezaDespesa.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND naturezaDespesa.exercicio = :exercicio ");
		consulta.concatenar(" ORDER BY naturezaDespesa.codNaturezaDespesa ");
		// The entity comes from the DAO's session, so the list follows the entity of the current
		// login.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		return dao.buscar(consulta);
	}
}
