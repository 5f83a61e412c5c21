/*
 * Checks, before the relinking, that the current exercise has places of work. It also checks that
 * each local still used in the previous exercise by registrations not terminated before the
 * current year has a place in the current one. It adds one error per missing local to the returned
 * messages instead of throwing, and an empty message set means the relinking will find a target
 * for every registration. It also holds the query of an exercise's places, which
 * ProcessaVinculacaoLocaisExercicioCorrente reuses.
 */
package es.solbetra.controlador.localexercicio.vinculaexercicio;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.LocalModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every local used in the previous exercise by the registrations not terminated before the current
 * year must have a place of work in the current exercise.
 */
public class ValidaConfiguracaoLocaisExercicioCorrente {

	private DaoBase dao;

	public ValidaConfiguracaoLocaisExercicioCorrente(DaoBase dao) {
		this.dao = dao;
	}

	public EsMensagens validar() {
		EsMensagens esMensagens = new EsMensagens();
		int exercicioCorrente = dao.getAuxSession().getNrExercicioCorrente();
		int exercicioAnterior = exercicioCorrente - 1;

		List<Scp55LocalExercicioModel> locaisCorrentes = buscarLocaisExercicio(dao, exercicioCorrente);
		// With no places at all, every local would fail, so a single error is returned in place of
		// one per local.
		if (locaisCorrentes.isEmpty()) {
			esMensagens.adicionarNovoErro("Não há locais de exercício cadastrados no exercício " + exercicioCorrente + ".");
			return esMensagens;
		}

		Set<Integer> codigosCorrentes = new HashSet<>();
		for (Scp55LocalExercicioModel local : locaisCorrentes) {
			codigosCorrentes.add(local.getLocal().getPk().getCodLocal());
		}

		// Each local comes once from the DISTINCT query, so each missing local adds exactly one
		// error.
		for (LocalModel local : buscarLocaisUsadosNoExercicio(exercicioAnterior)) {
			if (!codigosCorrentes.contains(local.getPk().getCodLocal())) {
				esMensagens.adicionarNovoErro("Local " + local.getPk().getCodLocal() + " - " + local.getNome() + " não está configurado como local de exercício no exercício " + exercicioCorrente + ".");
			}
		}
		return esMensagens;
	}

	@SuppressWarnings("unchecked")
	private List<LocalModel> buscarLocaisUsadosNoExercicio(int exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(LocalModel.class);
		consulta.concatenar(" SELECT DISTINCT local FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN pessoaPublica.localExercicio localExercicio ");
		consulta.concatenar(" JOIN localExercicio.local local ");
		consulta.concatenar(" JOIN localExercicio.exercicio exercicio ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND exercicio.pk.exercicio = :exercicio ");
		// Passes the following year so the termination cutoff is 1 January of the current year, as
		// in the relinking: for exercise 2024 the cutoff is 01/01/2025.
		ProcessaVinculacaoLocaisExercicioCorrente.semRescisaoAntesDoExercicio(consulta, exercicio + 1);
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		return dao.buscar(consulta);
	}

	/**
	 * The places of work of the session's entity in the exercise, with their local loaded.
	 */
	@SuppressWarnings("unchecked")
	static List<Scp55LocalExercicioModel> buscarLocaisExercicio(DaoBase dao, int exercicio) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55LocalExercicioModel.class);
		consulta.concatenar(" SELECT localExercicio FROM Scp55LocalExercicioModel localExercicio ");
		consulta.concatenar(" JOIN FETCH localExercicio.local local ");
		consulta.concatenar(" JOIN localExercicio.exercicio exercicio ");
		consulta.concatenar(" WHERE exercicio.pk.codEntidade = :codEntidade ");
		consulta.concatenar(" AND exercicio.pk.exercicio = :exercicio ");
		// This order by id decides which place wins when ProcessaVinculacaoLocaisExercicioCorrente
		// maps one place per local code.
		consulta.concatenar(" ORDER BY localExercicio.idLocalExercicio ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicio", exercicio);
		return dao.buscar(consulta);
	}
}
