/*
 * Queries leave records (SrhAfastamentoModel) for the entity whose code is held in the DaoBase's
 * session. Each method builds a JPQL string piece by piece with ConsultaComParametros, binds named
 * parameters and hands the query to dao.buscar. The DaoBase is either injected or built from a
 * session and a connection. Three of the four queries read the entity code from
 * dao.getAuxSession(), so the session must be set. The lookup by idPessoaPublica applies no entity
 * filter. Three queries fetch the leave type eagerly, so callers can read it after the query
 * returns.
 */
package es.solbetra.business;

import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AfastamentoBO {

	/**
	 * Shared by every query. Its session supplies the entity code that scopes the results.
	 */
	private DaoBase dao;

	public AfastamentoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Builds a DaoBase of its own that wraps the given connection and session.
	 */
	public AfastamentoBO(AuxSessionModel auxSession, Conexao conexao) {
		this.dao = new DaoBase(conexao, auxSession);
	}

	/**
	 * Leaves of the entity's matriculas that have no termination, with their type loaded.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhAfastamentoModel> getAfastamentosDaEntidadeMatriculasSemRescisao() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);
		consulta.concatenar(" SELECT afastamento FROM SrhAfastamentoModel afastamento ");
		consulta.concatenar(" JOIN FETCH afastamento.tipoAfastamento tipoAfastamento ");
		consulta.concatenar(" JOIN FETCH afastamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// The NOT EXISTS drops any matricula that has at least one rescission row, whatever that
		// rescission's date.
		consulta.concatenar(" AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}

	/**
	 * Leaves that overlap the period, of the matriculas whose person has one of the given CPFs; with
	 * a matricula only that matricula's.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhAfastamentoModel> buscaAfastamentoPorPeriodo(Integer matricula, Date dataInicio, Date dataFim, Set<String> cpfs) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);
		consulta.concatenar(" SELECT afastamento FROM SrhAfastamentoModel afastamento ");
		consulta.concatenar(" JOIN FETCH afastamento.tipoAfastamento tipoAfastamento ");
		consulta.concatenar(" JOIN FETCH afastamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Inclusive overlap test. A leave from 10/03 to 20/03 matches the period 15/03 to 31/03,
		// because 10/03 <= 31/03 and 20/03 >= 15/03. A leave that ends on 14/03 fails the second
		// test. By SQL rules, a leave with a null start or end date never matches.
		consulta.concatenar(" AND afastamento.dtInicioAfastamento <= :dataFim ");
		consulta.concatenar(" AND afastamento.dtFinalAfastamento >= :dataInicio ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("dataInicio", dataInicio);
		consulta.adicionarParametro("dataFim", dataFim);
		// The matricula filter is optional. With null, leaves of every matricula of the entity are
		// returned.
		if (matricula != null) {
			consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
			consulta.adicionarParametro("matricula", matricula);
		}
		// A null set applies no CPF filter. An empty set returns an empty list at once, so no
		// query runs with an empty IN list.
		if (cpfs != null) {
			if (cpfs.isEmpty()) {
				return new ArrayList<SrhAfastamentoModel>();
			}
			consulta.concatenar(" AND pessoaFisica.cpf IN (:cpfs) ");
			consulta.adicionarParametro("cpfs", cpfs);
		}
		// Groups the leaves by matricula, each group in order of start date. The matricula filter
		// and the CPF filter are appended before this clause, so it stays last.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, afastamento.dtInicioAfastamento ");
		return dao.buscar(consulta);
	}

	/**
	 * All leaves of one matricula, found by its id, with the type fetched and the earliest start
	 * first. No entity filter is applied.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhAfastamentoModel> buscarListaAfastamentoPorIdPessoaPublica(Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);
		consulta.concatenar(" SELECT afastamento FROM SrhAfastamentoModel afastamento ");
		consulta.concatenar(" JOIN FETCH afastamento.tipoAfastamento tipoAfastamento ");
		consulta.concatenar(" JOIN afastamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" ORDER BY afastamento.dtInicioAfastamento ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return dao.buscar(consulta);
	}

	/**
	 * Leaves of the matricula that reach the given date or start after it.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhAfastamentoModel> buscarAfastamento(Integer matricula, Date data) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);
		consulta.concatenar(" SELECT afastamento FROM SrhAfastamentoModel afastamento ");
		consulta.concatenar(" JOIN afastamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		// A leave is kept when it ends on or after the date. Ongoing leaves and later leaves both
		// qualify, while leaves with a null end date never match.
		consulta.concatenar(" AND afastamento.dtFinalAfastamento >= :data ");
		consulta.concatenar(" ORDER BY afastamento.dtInicioAfastamento ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("matricula", matricula);
		consulta.adicionarParametro("data", TreatDate.ajustaHoraParaZeroHoras(data));
		return dao.buscar(consulta);
	}
}
