/*
 * Runs the relinking as a managed task on its own connection and transaction. It commits when
 * processar finishes, rolls back and rethrows on a runtime exception, and closes the connection in
 * either case.
 */
package es.solbetra.controlador.localexercicio.vinculaexercicio;

import es.brucutu.front.ISessao;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavel;
import es.dao.Conexao;

public class VinculaLocaisExercicioCorrenteTarefa implements TarefaGerenciavel {

	private int exercicioAnterior;
	private int exercicioCorrente;
	/**
	 * Comes from setSessao and must be set before executaTarefaGerenciada, which uses it for the
	 * connection and the DAO.
	 */
	private AuxSessionModel auxSession;

	public VinculaLocaisExercicioCorrenteTarefa(int exercicioAnterior, int exercicioCorrente) {
		this.exercicioAnterior = exercicioAnterior;
		this.exercicioCorrente = exercicioCorrente;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			DaoBase dao = new DaoBase(conexao, auxSession);
			dao.beginTransaction();
			try {
				new ProcessaVinculacaoLocaisExercicioCorrente(dao, exercicioAnterior, exercicioCorrente).processar();
				dao.commitTransaction();
			} catch (RuntimeException e) {
				dao.rollbackTransaction();
				throw e;
			}
		}
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}
}
