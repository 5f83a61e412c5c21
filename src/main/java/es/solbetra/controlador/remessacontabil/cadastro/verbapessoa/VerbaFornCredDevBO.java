/*
 * Lists the fornecedor/credor/devedor settings of the session entity with one query through the
 * DaoBase, ordered by verba number.
 */
package es.solbetra.controlador.remessacontabil.cadastro.verbapessoa;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.integracaocontabil.SrhVerbaFornCredDevModel;

import java.util.List;

/**
 * Verbas da entidade configuradas com fornecedor/credor/devedor próprio na remessa contábil.
 */
public class VerbaFornCredDevBO {
	private DaoBase dao;

	public VerbaFornCredDevBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	@SuppressWarnings("unchecked")
	public List<SrhVerbaFornCredDevModel> getAllVerbaFornCredDev() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaFornCredDevModel.class);
		consulta.concatenar(" SELECT verbaFornCredDev FROM SrhVerbaFornCredDevModel verbaFornCredDev ");
		// The fetch join loads each row's verba in the same query. Because it is a left join, rows
		// whose verba is null are kept.
		consulta.concatenar(" LEFT JOIN FETCH verbaFornCredDev.verba verba ");
		consulta.concatenar(" WHERE verbaFornCredDev.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY verba.nrVerba ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
