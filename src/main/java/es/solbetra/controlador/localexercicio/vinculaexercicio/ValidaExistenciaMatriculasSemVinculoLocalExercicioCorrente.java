/*
 * Counts the registrations of the session's entity whose place of work is in the previous exercise
 * and that were not terminated before 1 January of the current year. Returns an error message when
 * the count is zero.
 */
package es.solbetra.controlador.localexercicio.vinculaexercicio;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;

/**
 * There must be registrations not terminated before the current year still linked to places of work
 * of the previous exercise, otherwise there is nothing to link.
 */
public class ValidaExistenciaMatriculasSemVinculoLocalExercicioCorrente {

	private DaoBase dao;

	public ValidaExistenciaMatriculasSemVinculoLocalExercicioCorrente(DaoBase dao) {
		this.dao = dao;
	}

	public EsMensagens validar() {
		EsMensagens esMensagens = new EsMensagens();
		int exercicioCorrente = dao.getAuxSession().getNrExercicioCorrente();

		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(pessoaPublica.idPessoaPublica) FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN pessoaPublica.localExercicio localExercicio ");
		consulta.concatenar(" JOIN localExercicio.exercicio exercicio ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND exercicio.pk.exercicio = :exercicioAnterior ");
		// Uses the shared termination filter with the same cutoff as the relinking, so the count
		// matches the registrations the relinking query returns.
		ProcessaVinculacaoLocaisExercicioCorrente.semRescisaoAntesDoExercicio(consulta, exercicioCorrente);
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("exercicioAnterior", exercicioCorrente - 1);

		// A null result is treated like a zero count, so both produce the same error.
		Number quantidade = dao.buscarResultadoUnico(consulta);
		if (quantidade == null || quantidade.longValue() == 0) {
			esMensagens.adicionarNovoErro("Não há matrículas vinculadas a locais de exercício de " + (exercicioCorrente - 1) + " para vincular ao exercício " + exercicioCorrente + ".");
		}
		return esMensagens;
	}
}
