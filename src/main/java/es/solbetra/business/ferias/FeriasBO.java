/*
 * Queries vacation records and their rest periods for the entity of the dao's session. The yearly
 * query accepts a vacation either by its launch date or by any rest period overlapping the year,
 * and loads the periods in the same query. The two per-matricula queries cut off at a date first
 * passed through TreatDate.ajustaHoraParaZeroHoras, and they return their rows ordered by date.
 */
package es.solbetra.business.ferias;

import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import java.util.Date;
import java.util.List;

public class FeriasBO {

	private DaoBase dao;

	public FeriasBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Vacations of the entity's matriculas launched in the given year or with a rest period that
	 * touches it, with their periods loaded.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhFeriasModel> getFeriasPorExercicio(Integer exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhFeriasModel.class);
		// DISTINCT is needed because fetch-joining the periods would otherwise return a vacation
		// once per period.
		consulta.concatenar(" SELECT DISTINCT ferias FROM SrhFeriasModel ferias ");
		consulta.concatenar(" JOIN FETCH ferias.pessoaPublica pessoaPublica ");
		// The left fetch keeps vacations that have no period yet.
		consulta.concatenar(" LEFT JOIN FETCH ferias.periodos periodos ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// A period overlaps the year when it starts before the next January 1 and ends on or after
		// this January 1. So a period running from late December into January counts even when the
		// vacation was launched the year before.
		consulta.concatenar(" AND ((ferias.dtLancamento >= :inicio AND ferias.dtLancamento < :fim) ");
		consulta.concatenar("   OR EXISTS (SELECT periodo.idPeriodoFerias FROM SrhPeriodoFeriasModel periodo ");
		consulta.concatenar("     WHERE periodo.ferias.idFerias = ferias.idFerias ");
		consulta.concatenar("     AND periodo.dtInicio < :fim AND periodo.dtFim >= :inicio)) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("inicio", TreatDate.getPrimeiroDiaDoMes(1, exercicio));
		consulta.adicionarParametro("fim", TreatDate.getPrimeiroDiaDoMes(1, exercicio + 1));
		return dao.buscar(consulta);
	}

	/**
	 * Rest periods of the matricula's vacations that reach the given date or start after it.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPeriodoFeriasModel> getPeriodosGozoPorData(Date data, Integer matricula) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPeriodoFeriasModel.class);
		consulta.concatenar(" SELECT periodo FROM SrhPeriodoFeriasModel periodo ");
		consulta.concatenar(" JOIN periodo.ferias ferias ");
		consulta.concatenar(" JOIN ferias.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		// Only periods that ended before the date are dropped; periods still running on it are
		// kept, ordered by start.
		consulta.concatenar(" AND periodo.dtFim >= :data ");
		consulta.concatenar(" ORDER BY periodo.dtInicio ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("matricula", matricula);
		consulta.adicionarParametro("data", TreatDate.ajustaHoraParaZeroHoras(data));
		return dao.buscar(consulta);
	}

	/**
	 * Vacations of the matricula launched on the given date or after it.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhFeriasModel> obterFeriasPorDataLancamento(Date data, Integer matricula) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhFeriasModel.class);
		consulta.concatenar(" SELECT ferias FROM SrhFeriasModel ferias ");
		consulta.concatenar(" JOIN ferias.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		consulta.concatenar(" AND ferias.dtLancamento >= :data ");
		// Oldest launch first.
		consulta.concatenar(" ORDER BY ferias.dtLancamento ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("matricula", matricula);
		consulta.adicionarParametro("data", TreatDate.ajustaHoraParaZeroHoras(data));
		return dao.buscar(consulta);
	}
}
