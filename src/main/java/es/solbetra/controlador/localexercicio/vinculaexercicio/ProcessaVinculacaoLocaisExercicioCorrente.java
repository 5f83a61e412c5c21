/*
 * Relinks the registrations of the session's entity whose place of work belongs to the previous
 * exercise to the current exercise's place of work for the same local code, and writes a history
 * row dated 1 January of the current year for each one moved. processar loads the current places
 * once into a map, queries the registrations, updates each match and inserts its history, then
 * flushes; commit or rollback is left to the caller. The termination filter is a static helper
 * shared with the two validators, so all three count the same registrations.
 */
package es.solbetra.controlador.localexercicio.vinculaexercicio;

import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves the registrations whose place of work belongs to the previous exercise, and that were not
 * terminated before the current year, to the place of the current exercise with the same local,
 * recording the change on the first day of the current year.
 * Runs inside the caller's transaction.
 */
public class ProcessaVinculacaoLocaisExercicioCorrente {

	private DaoBase dao;
	private int exercicioAnterior;
	private int exercicioCorrente;

	public ProcessaVinculacaoLocaisExercicioCorrente(DaoBase dao) {
		// Years are taken from the session: with current exercise 2025, the previous one is 2024.
		this(dao, dao.getAuxSession().getNrExercicioCorrente() - 1, dao.getAuxSession().getNrExercicioCorrente());
	}

	public ProcessaVinculacaoLocaisExercicioCorrente(DaoBase dao, int exercicioAnterior, int exercicioCorrente) {
		this.dao = dao;
		this.exercicioAnterior = exercicioAnterior;
		this.exercicioCorrente = exercicioCorrente;
	}

	public void processar() {
		Map<Integer, Scp55LocalExercicioModel> locaisCorrentes = new HashMap<>();
		for (Scp55LocalExercicioModel local : ValidaConfiguracaoLocaisExercicioCorrente.buscarLocaisExercicio(dao, exercicioCorrente)) {
			// When a local code has several places in the current exercise, putIfAbsent keeps the
			// first one. The query orders by idLocalExercicio, so the lowest id wins.
			locaisCorrentes.putIfAbsent(local.getLocal().getPk().getCodLocal(), local);
		}

		Date dtAlteracao = TreatDate.getDate(1, 1, exercicioCorrente);

		for (SrhPessoaPublicaModel pessoaPublica : buscarPessoasPublicasNoExercicioAnterior()) {
			Scp55LocalExercicioModel localCorrente = locaisCorrentes.get(pessoaPublica.getLocalExercicio().getLocal().getPk().getCodLocal());
			// Registrations whose local has no place in the current exercise are left as they are,
			// with no history row.
			if (localCorrente == null) {
				continue;
			}

			pessoaPublica.setLocalExercicio(localCorrente);
			dao.update(pessoaPublica);

			SrhPessoaPublicaLocalExercicioModel historico = new SrhPessoaPublicaLocalExercicioModel();
			historico.setPessoaPublica(pessoaPublica);
			historico.setLocalExercicio(localCorrente);
			historico.setDtAlteracao(dtAlteracao);
			historico.setDataAtualizacao(TreatDate.getAgoraTimestamp());
			dao.insert(historico);
		}
		// Pushes the pending updates and inserts to the database, so database errors surface
		// before processar returns.
		dao.flushEntityManager();
	}

	/**
	 * Returns the registrations whose place of work is in the previous exercise, ordered by
	 * matricula. Place and local are fetched with them, so the loop reads the local code without
	 * further queries.
	 */
	@SuppressWarnings("unchecked")
	private List<SrhPessoaPublicaModel> buscarPessoasPublicasNoExercicioAnterior() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.localExercicio localExercicio ");
		consulta.concatenar(" JOIN FETCH localExercicio.local local ");
		consulta.concatenar(" JOIN localExercicio.exercicio exercicio ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND exercicio.pk.exercicio = :exercicioAnterior ");
		// The place filter uses the previous year, while the termination cutoff is 1 January of
		// the current year.
		semRescisaoAntesDoExercicio(consulta, exercicioCorrente);
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicioAnterior", exercicioAnterior);
		return dao.buscar(consulta);
	}

	/**
	 * Leaves out of the query the registrations (alias pessoaPublica) terminated before the current
	 * year and not reinstated.
	 */
	static void semRescisaoAntesDoExercicio(ConsultaComParametros consulta, int exercicioCorrente) {
		consulta.concatenar(" AND NOT EXISTS (SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar("   AND rescisao.dtRescisao < :inicioExercicioCorrente AND rescisao.reintegracaoMatricula IS NULL) ");
		consulta.adicionarParametro("inicioExercicioCorrente", TreatDate.getDate(1, 1, exercicioCorrente));
	}
}
