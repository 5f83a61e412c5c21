/*
 * Creates an EsPortal role in its own committed transaction, and reads back the sorted logins of
 * the session entity's operators that hold a given role. The portal tests create the role first,
 * run a controller, and then query with the returned id.
 */
package es.solbetra.controlador.exportacao.portal;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.wse.model.WsePapelModel;
import es.solbetra.DadosDeTeste;

import java.util.List;

/** A role of the employee portal (EsPortal) and the logins of the entity's operators that hold it. */
final class OperadorPortalDeTeste {

	private OperadorPortalDeTeste() {
	}

	static Integer papelEsPortal(AuxSessionModel sessao) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The id comes from DadosDeTeste.proximo for the role table. The commit before
			// returning lets a controller on a separate connection see the new role.
			WsePapelModel papel = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(WsePapelModel.class, "idPapel", DadosDeTeste.proximo(conexao, "WsePapelModel",
					"idPapel"), "nmPapel", "Servidor", "sgSistema", "ESPORTAL"));
			conexao.commitTransaction();
			return papel.getIdPapel();
		}
	}

	static List<String> loginsComOPapel(AuxSessionModel sessao, Integer idPapel) {
		try (Conexao conexao = new Conexao(sessao)) {
			// Limited to operators of the session's entity and ordered by login, so the result
			// compares directly with a List; an empty list means no operator of the entity holds
			// the role.
			return conexao.getEntityManager().createQuery("SELECT o.operador.login FROM WseOperadorPapelModel o WHERE o.operador.entidade.codEntidade = :entidade"
					+ " AND o.papel.idPapel = :papel ORDER BY o.operador.login", String.class).setParameter("entidade", sessao.getCodEntidade()).setParameter("papel", idPapel)
					.getResultList();
		}
	}
}
