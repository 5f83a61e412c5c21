/*
 * Loads the verbas excluded from calculation in two ways: per person, and per TRCT termination
 * reason. Each method builds a JPQL query limited to the session's entity code and runs it through
 * the given CalculoDAO.
 */
package es.solbetra.business.calculo;

import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhMotivoRescisaoTrctVerbaNaoCalcularModel;
import es.solbetra.model.SrhVerbaNaoCalcularModel;

import java.util.List;

/**
 * Verbas que não se calculam: por matrícula e por motivo de rescisão (TRCT).
 */
public class VerbaNaoCalcularBO {

	private CalculoDAO dao;

	public VerbaNaoCalcularBO(CalculoDAO calculoDAO) {
		this.dao = calculoDAO;
	}

	public List<SrhVerbaNaoCalcularModel> getAllVerbasNaoCalcular() {
		// JOIN FETCH loads the person and the verba together with each row. The entidade join only
		// serves the filter below.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaNaoCalcularModel.class);
		consulta.concatenar(" SELECT verbaNaoCalcular FROM SrhVerbaNaoCalcularModel verbaNaoCalcular ");
		consulta.concatenar(" JOIN FETCH verbaNaoCalcular.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH verbaNaoCalcular.verba verba ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// The entity code comes from the DAO's session, so only rows of the logged-in entity are
		// returned.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}

	public List<SrhMotivoRescisaoTrctVerbaNaoCalcularModel> obterVerbasNaoCalculoPorMotivoRescisaoTrct() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhMotivoRescisaoTrctVerbaNaoCalcularModel.class);
		consulta.concatenar(" SELECT motivoVerba FROM SrhMotivoRescisaoTrctVerbaNaoCalcularModel motivoVerba ");
		consulta.concatenar(" JOIN FETCH motivoVerba.motivoTrct motivoTrct ");
		consulta.concatenar(" JOIN FETCH motivoVerba.verba verba ");
		// Here the entity filter goes through the verba's entity, because the termination reason
		// is not filtered by entity.
		consulta.concatenar(" JOIN verba.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
