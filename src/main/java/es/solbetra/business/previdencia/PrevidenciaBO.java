/*
 * Reads the pension schemes and their validity periods for the entity in the session of its
 * DaoBase. The list methods all go through buscarPrevidencias, where a null type means no type
 * filter. The validity lookups pick the newest validity that starts on or before a date. The
 * Conexao constructor wraps it with the session in a new DaoBase, so both constructors query the
 * same way.
 */
package es.solbetra.business.previdencia;

import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.types.TpPrevidenciaType;

import java.util.Date;
import java.util.List;

/**
 * The pension schemes of the session's entity.
 */
public class PrevidenciaBO {

	private DaoBase dao;

	public PrevidenciaBO(DaoBase dao) {
		this.dao = dao;
	}

	public PrevidenciaBO(AuxSessionModel auxSession, Conexao conexao) {
		this.dao = new DaoBase(conexao, auxSession);
	}

	public List<SrhPrevidenciaModel> getAllPrevidencias() {
		return buscarPrevidencias(null);
	}

	/**
	 * The entity's general scheme (RGPS).
	 */
	public SrhPrevidenciaModel getPrevidenciaGeral() {
		List<SrhPrevidenciaModel> previdencias = getPrevidenciasPorTipo(TpPrevidenciaType.RGPS);
		// With several RGPS schemes the first by nrPrevidencia, then id, is returned; with none
		// the result is null.
		return previdencias.isEmpty() ? null : previdencias.get(0);
	}

	public List<SrhPrevidenciaModel> getPrevidenciasPorTipo(TpPrevidenciaType tpPrevidencia) {
		return buscarPrevidencias(tpPrevidencia);
	}

	/**
	 * The entity's own schemes (RPPS).
	 */
	public List<SrhPrevidenciaModel> getAllPrevidenciasProprias() {
		return buscarPrevidencias(TpPrevidenciaType.RPPS);
	}

	@SuppressWarnings("unchecked")
	private List<SrhPrevidenciaModel> buscarPrevidencias(TpPrevidenciaType tpPrevidencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPrevidenciaModel.class);
		consulta.concatenar(" SELECT previdencia FROM SrhPrevidenciaModel previdencia ");
		consulta.concatenar(" JOIN previdencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		if (tpPrevidencia != null) {
			consulta.concatenar(" AND previdencia.tpPrevidencia = :tpPrevidencia ");
			consulta.adicionarParametro("tpPrevidencia", tpPrevidencia);
		}
		// idPrevidencia breaks ties between schemes with the same number, keeping the order stable
		// between calls.
		consulta.concatenar(" ORDER BY previdencia.nrPrevidencia, previdencia.idPrevidencia ");
		return dao.buscar(consulta);
	}

	/**
	 * The validity of the general scheme in force in the competence: the latest one starting on or
	 * before its last day.
	 */
	public SrhPrevidenciaVigenciaModel buscarPrevidenciaGeralVigenteNaCompetencia(Competencia competencia) {
		// The competence must not be null. Comparing with its last day includes a validity that
		// starts partway through the month.
		return getUltimaPrevidenciaVigentePorTipo(TpPrevidenciaType.RGPS, competencia.getUltimoDia());
	}

	/**
	 * The latest validity, starting on or before the date, of the entity's schemes of the type.
	 */
	public SrhPrevidenciaVigenciaModel getUltimaPrevidenciaVigentePorTipo(TpPrevidenciaType tpPrevidencia, Date data) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPrevidenciaVigenciaModel.class);
		consulta.concatenar(" SELECT vigencia FROM SrhPrevidenciaVigenciaModel vigencia ");
		consulta.concatenar(" JOIN vigencia.previdencia previdencia ");
		consulta.concatenar(" JOIN previdencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND previdencia.tpPrevidencia = :tpPrevidencia ");
		consulta.concatenar(" AND vigencia.dtVigenciaPrevidencia <= :data ");
		// Newest start date first and higher id on ties, so buscarPrimeiroResultado returns one
		// definite row; a validity starting after the date is excluded even when it is the newest.
		consulta.concatenar(" ORDER BY vigencia.dtVigenciaPrevidencia DESC, vigencia.idPrevidenciaVigencia DESC ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("tpPrevidencia", tpPrevidencia);
		consulta.adicionarParametro("data", data);
		return dao.buscarPrimeiroResultado(consulta);
	}
}
