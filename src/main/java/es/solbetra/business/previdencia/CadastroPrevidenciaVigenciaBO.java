/*
 * Finds the vigência record of a previdência, chosen by type and number, for the entity held in
 * the session, and returns the one with the latest dtVigenciaPrevidencia. Both lookups build the
 * same JPQL query: it joins vigência to previdência to entidade and filters by the session's
 * entity code, the type and the number. It then sorts by date, newest first, and lets the dao
 * return the first row. The second lookup also sets a strict upper bound on the date. The dao is
 * either built from a session and a connection or passed in ready-made.
 */
package es.solbetra.business.previdencia;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpPrevidenciaType;

import java.util.Date;

public class CadastroPrevidenciaVigenciaBO {

	/**
	 * Runs the queries and also supplies the session whose entity code scopes every lookup.
	 */
	private DaoBase dao;

	public CadastroPrevidenciaVigenciaBO(AuxSessionModel auxSession, Conexao conexao) {
		this.dao = new DaoBase(conexao, auxSession);
	}

	public CadastroPrevidenciaVigenciaBO(DaoBase dao) {
		this.dao = dao;
	}

	public SrhPrevidenciaVigenciaModel getUltimaPrevidenciaVigentePorTipo(TpPrevidenciaType tpPrevidencia, String nrPrevidencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPrevidenciaVigenciaModel.class);

		consulta.concatenar(" SELECT pvm FROM SrhPrevidenciaVigenciaModel pvm");
		consulta.concatenar(" JOIN pvm.previdencia prev ");
		consulta.concatenar(" JOIN prev.entidade ent ");
		consulta.concatenar(" WHERE ent.codEntidade = :codEntidade");
		consulta.concatenar(" AND prev.tpPrevidencia = :tpPrevidencia");
		consulta.concatenar(" AND prev.nrPrevidencia = :nrPrevidencia");
		// The entity code comes from the session, so only previdências of the logged-in entity can
		// match.
		consulta.adicionarParametro("codEntidade",   this.dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpPrevidencia",   tpPrevidencia);
		consulta.adicionarParametro("nrPrevidencia",   nrPrevidencia);
		// Because the sort is descending, the first result taken below is the most recent
		// vigência.
		consulta.concatenar(" ORDER BY pvm.dtVigenciaPrevidencia DESC");

		return (SrhPrevidenciaVigenciaModel) this.dao.buscarPrimeiroResultado(consulta);
	}

	public SrhPrevidenciaVigenciaModel getUltimaPrevidenciaVigentePorTipo(TpPrevidenciaType tpPrevidencia, String nrPrevidencia, Date dataReferencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPrevidenciaVigenciaModel.class);

		consulta.concatenar(" SELECT pvm FROM SrhPrevidenciaVigenciaModel pvm");
		consulta.concatenar(" JOIN pvm.previdencia prev ");
		consulta.concatenar(" JOIN prev.entidade ent ");
		consulta.concatenar(" WHERE ent.codEntidade = :codEntidade");
		consulta.concatenar(" AND prev.tpPrevidencia = :tpPrevidencia");
		consulta.concatenar(" AND prev.nrPrevidencia = :nrPrevidencia");
		// The comparison is strict, so a vigência that starts exactly on dataReferencia is skipped
		// and the one before it is returned.
		consulta.concatenar(" AND pvm.dtVigenciaPrevidencia < :dtVigenciaPrevidencia");
		consulta.adicionarParametro("codEntidade", this.dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpPrevidencia", tpPrevidencia);
		consulta.adicionarParametro("nrPrevidencia", nrPrevidencia);
		consulta.adicionarParametro("dtVigenciaPrevidencia", dataReferencia);
		consulta.concatenar(" ORDER BY pvm.dtVigenciaPrevidencia DESC");

		return (SrhPrevidenciaVigenciaModel) this.dao.buscarPrimeiroResultado(consulta);
	}
}
