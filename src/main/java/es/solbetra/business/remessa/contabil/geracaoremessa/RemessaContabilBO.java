/*
 * Lists the accounting remittances of the session's entity in one competencia, each wrapped in a
 * RemessaContabilVO for the listing screen.
 */
package es.solbetra.business.remessa.contabil.geracaoremessa;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.remessacontabil.gerenciar.RemessaContabilVO;
import es.solbetra.controlador.remessacontabil.modelview.FormularioListagemRemessaContabil;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounting remittances of the entity, for the listing screen.
 */
public class RemessaContabilBO {

	private DaoBase dao;

	public RemessaContabilBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * The remittances of the competencia, newest first; none when the competencia does not exist.
	 */
	@SuppressWarnings("unchecked")
	public List<RemessaContabilVO> getRemessasContabeis(FormularioListagemRemessaContabil formulario, SrhCompetenciaModel competencia) {
		List<RemessaContabilVO> remessas = new ArrayList<RemessaContabilVO>();
		// An unsaved competencia (no id) is treated like a null one: the method returns a new
		// empty list and never reaches the database.
		if (competencia == null || competencia.getIdCompetencia() == null) {
			return remessas;
		}

		ConsultaComParametros consulta = new ConsultaComParametros(SrhRemessaContabilModel.class);
		consulta.concatenar(" SELECT remessa FROM SrhRemessaContabilModel remessa ");
		// The inner JOIN FETCH leaves out remittances that have no lote. The LEFT JOIN FETCH keeps
		// those without a web task. Both associations are loaded with the remittance, ready for
		// the VO.
		consulta.concatenar(" JOIN FETCH remessa.loteContabil loteContabil ");
		consulta.concatenar(" LEFT JOIN FETCH remessa.webTarefa webTarefa ");
		consulta.concatenar(" WHERE remessa.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND remessa.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" ORDER BY remessa.idRemessaContabil DESC ");
		// The entity code from the DAO's session restricts the list to the logged-in entity, even
		// when the competencia id is shared.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());

		for (SrhRemessaContabilModel remessa : (List<SrhRemessaContabilModel>) dao.buscar(consulta)) {
			remessas.add(new RemessaContabilVO(remessa));
		}
		return remessas;
	}
}
