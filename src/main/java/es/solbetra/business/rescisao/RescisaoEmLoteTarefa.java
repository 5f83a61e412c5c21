/*
 * Runs a batch termination as a managed task. The manager must hand over the session through
 * setSessao before executaTarefaGerenciada, since the controller is built from that session. The
 * file the controller returns is kept for getArquivoTarefa and is null before the task runs.
 */
package es.solbetra.business.rescisao;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Records the terminations of the selected matriculas; the log of the batch is the task's file.
 */
public class RescisaoEmLoteTarefa implements TarefaGerenciavelComConexao {

	private RescisaoModelView modelView;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public RescisaoEmLoteTarefa(RescisaoModelView modelView) {
		this.modelView = modelView;
	}

	@Override
	public void executaTarefaGerenciada() {
		arquivo = new RescisaoEmLoteControlador(auxSession).gravarRescisaoEmLote(modelView);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.RESCISAO_EM_LOTE;
	}

	@Override
	public String getParametros() {
		// Counts every row of the list, selected or not: a list of 3 rows with 1 ticked still
		// reads "Matrículas: 3". A null batch kind leaves that part empty.
		return "Rescisão em Lote - " + (modelView.getTipoRescisaoLote() == null ? "" : modelView.getTipoRescisaoLote().getDescription())
				+ " - Data Rescisão: " + TreatDate.formatar(modelView.getDataRescisao())
				+ " - Matrículas: " + (modelView.getListaPessoasRescisao() == null ? 0 : modelView.getListaPessoasRescisao().size());
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
