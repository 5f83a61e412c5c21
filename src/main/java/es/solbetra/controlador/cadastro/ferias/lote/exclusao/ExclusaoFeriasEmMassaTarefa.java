/*
 * Runs as a managed task that opens its own connection from the session and deletes a whole
 * vacation batch in a single transaction. For each vacation that FeriasEmMassaBO returns for the
 * batch id, it deletes the vacation's periods before the vacation itself. The batch row is deleted
 * only after every vacation has gone. Any RuntimeException rolls back the whole set and is
 * rethrown.
 */
package es.solbetra.controlador.cadastro.ferias.lote.exclusao;

import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavel;
import es.dao.Conexao;
import es.solbetra.business.ferias.FeriasEmMassaBO;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasLoteModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import java.util.ArrayList;

/**
 * Deletes a batch of vacations: the enjoyment periods and the vacation of each matrícula of the
 * batch, then the batch itself, in one transaction.
 */
public class ExclusaoFeriasEmMassaTarefa implements TarefaGerenciavel {

	private Integer idFeriasLote;
	private AuxSessionModel auxSession;

	public ExclusaoFeriasEmMassaTarefa(Integer idFeriasLote, AuxSessionModel auxSession) {
		this.idFeriasLote = idFeriasLote;
		this.auxSession = auxSession;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			conexao.beginTransaction();
			try {
				for (SrhFeriasModel ferias : new FeriasEmMassaBO(conexao).buscarFerias(idFeriasLote)) {
					if (ferias.getPeriodos() != null) {
						// The loop runs over a new list, not the entity's own collection, while
						// the period rows are deleted.
						for (SrhPeriodoFeriasModel periodo : new ArrayList<>(ferias.getPeriodos())) {
							conexao.excluir(periodo);
						}
					}
					conexao.excluir(ferias);
				}
				SrhFeriasLoteModel feriasLote = conexao.buscar(SrhFeriasLoteModel.class, idFeriasLote);
				// A batch id with no row skips this delete without failing.
				if (feriasLote != null) {
					conexao.excluir(feriasLote);
				}
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}
}
