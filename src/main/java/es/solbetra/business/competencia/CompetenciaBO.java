package es.solbetra.business.competencia;

import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;

import java.util.Date;

/**
 * The competences (months) of the session's entity. The current one is the latest stored
 * competence that is not after the session's month and year, so competences created ahead of time
 * never become current; an entity with none yet starts at the session's month.
 */
public class CompetenciaBO {

	private DaoBase dao;

	public CompetenciaBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Builds its own DaoBase over the given connection and session, instead of sharing a caller's.
	 */
	public CompetenciaBO(AuxSessionModel auxSession, Conexao conexao) {
		this.dao = new DaoBase(conexao, auxSession);
	}

	public SrhCompetenciaModel getCompetenciaAtual() {
		Integer mes = dao.getAuxSession().getNrMesCorrente();
		Integer ano = dao.getAuxSession().getNrExercicioCorrente();

		ConsultaComParametros consulta = new ConsultaComParametros(SrhCompetenciaModel.class);
		consulta.concatenar(" SELECT competencia FROM SrhCompetenciaModel competencia ");
		consulta.concatenar(" JOIN competencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Year is compared first, then month within the same year. For session month 3, a stored
		// month 12 of the previous year qualifies, while month 4 of the same year does not.
		consulta.concatenar(" AND (competencia.nrAnoCompetencia < :ano ");
		consulta.concatenar("   OR (competencia.nrAnoCompetencia = :ano AND competencia.nrMesCompetencia <= :mes)) ");
		consulta.concatenar(" ORDER BY competencia.nrAnoCompetencia DESC, competencia.nrMesCompetencia DESC ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mes", mes);
		// Descending order plus the first result picks the latest qualifying competence.
		SrhCompetenciaModel atual = dao.buscarPrimeiroResultado(consulta);
		// Only when nothing qualifies. This makes a call that looks like a read write a row for a
		// new entity.
		if (atual == null) {
			atual = registrarPrimeiraCompetencia(mes, ano);
		}
		return atual;
	}

	/**
	 * An entity without any competence up to the session's month starts at the session's month:
	 * it is stored in the caller's transaction, or in a transaction of its own when none is open.
	 */
	private SrhCompetenciaModel registrarPrimeiraCompetencia(Integer mes, Integer ano) {
		// Inside an open transaction the row joins it, and commit or rollback is left to the
		// caller.
		if (dao.transacaoEstaAtiva()) {
			return criarCompetenciaFutura(mes, ano);
		}
		dao.beginTransaction();
		try {
			SrhCompetenciaModel competencia = criarCompetenciaFutura(mes, ano);
			dao.commitTransaction();
			return competencia;
		} catch (RuntimeException erro) {
			dao.rollbackTransaction();
			throw erro;
		}
	}

	/**
	 * The competence after the current one; created (in the caller's transaction) when it is not
	 * stored yet.
	 */
	public SrhCompetenciaModel getProximaCompetencia() {
		// Only the month and year of the next competence are used; the stored row is then looked
		// up by them.
		SrhCompetenciaModel proxima = getCompetenciaAtual().getProximaCompetencia();
		SrhCompetenciaModel competencia = getCompetencia(proxima.getNrMesCompetencia(), proxima.getNrAnoCompetencia());
		if (competencia == null) {
			competencia = criarCompetenciaFutura(proxima.getNrMesCompetencia(), proxima.getNrAnoCompetencia());
		}
		return competencia;
	}

	public SrhCompetenciaModel getCompetencia(Integer mes, Integer ano) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCompetenciaModel.class);
		consulta.concatenar(" SELECT competencia FROM SrhCompetenciaModel competencia ");
		consulta.concatenar(" JOIN competencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mes", mes);
		// Null when the month is not stored. getProximaCompetencia, getCompetencia(Date),
		// isExisteCompetencia and callers creating months all rely on that null.
		return dao.buscarResultadoUnico(consulta);
	}

	/**
	 * The stored competence of the date's month; for a month not stored, a new unsaved one of the
	 * entity.
	 */
	public SrhCompetenciaModel getCompetencia(Date data) {
		SrhCompetenciaModel competenciaDaData = new SrhCompetenciaModel(data);
		SrhCompetenciaModel competencia = getCompetencia(competenciaDaData.getNrMesCompetencia(), competenciaDaData.getNrAnoCompetencia());
		// The returned object is not persisted: it carries the entity but no id, and saving it is
		// up to the caller.
		if (competencia == null) {
			competenciaDaData.setEntidade(dao.getAuxSession().getEntidade());
			return competenciaDaData;
		}
		return competencia;
	}

	public SrhCompetenciaModel getCompetencia(Competencia competencia) {
		// The competence must not be null here, unlike in isExisteCompetencia.
		return getCompetencia(competencia.getMes(), competencia.getAno());
	}

	/**
	 * Stores a competence of the entity for the month, inside the caller's transaction.
	 */
	public SrhCompetenciaModel criarCompetenciaFutura(Integer mes, Integer ano) {
		SrhCompetenciaModel competencia = new SrhCompetenciaModel(mes, ano);
		competencia.setEntidade(dao.getAuxSession().getEntidade());
		// No check for an existing row of the same month is made here. Callers look the month up
		// first, as getProximaCompetencia does.
		return dao.inserir(competencia);
	}

	public boolean isExisteCompetencia(Competencia competencia) {
		// A null competence counts as not existing instead of failing.
		return competencia != null && getCompetencia(competencia.getMes(), competencia.getAno()) != null;
	}
}
