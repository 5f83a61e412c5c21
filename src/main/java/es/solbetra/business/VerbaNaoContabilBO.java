package es.solbetra.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.integracaocontabil.SrhVerbaNaoContabilModel;

import java.util.List;

public class VerbaNaoContabilBO {

	private DaoBase dao;

	public VerbaNaoContabilBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * Verbas of the entity that are kept out of the accounting remittance, with the verba and the
	 * pension scheme they apply to.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhVerbaNaoContabilModel> getAllVerbasNaoContabil() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaNaoContabilModel.class);
		consulta.concatenar(" SELECT verbaNaoContabil FROM SrhVerbaNaoContabilModel verbaNaoContabil ");
		consulta.concatenar(" JOIN FETCH verbaNaoContabil.verba verba ");
		consulta.concatenar(" LEFT JOIN FETCH verbaNaoContabil.previdencia previdencia ");
		// The entity is scoped through the verba, not the record itself. The left fetch keeps rows
		// with no pension scheme, leaving previdencia null.
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
