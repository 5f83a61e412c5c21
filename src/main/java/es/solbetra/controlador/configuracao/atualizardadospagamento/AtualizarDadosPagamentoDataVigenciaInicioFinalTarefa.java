/*
 * Hands the start-date update of payment methods to the task manager. executaTarefaGerenciada
 * passes the screen's model view to AtualizarDadosPagamentoControlador.atualizarDataVigencia,
 * using the session set by setSessao, and keeps the report it returns. getParametros writes the
 * chosen base date, the new start date and any filters as readable text for the task record.
 */
package es.solbetra.controlador.configuracao.atualizardadospagamento;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Tarefa "Atualizar data de vigência dos dados de pagamento": roda
 * AtualizarDadosPagamentoControlador.atualizarDataVigencia com o que a tela validou; o arquivo da
 * tarefa é o relatório (CSV) das formas de pagamento alteradas.
 */
public class AtualizarDadosPagamentoDataVigenciaInicioFinalTarefa implements TarefaGerenciavelComConexao {

	private final AtualizarDadosPagamentoModelView modelView;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;
	private Integer progresso = 0;

	public AtualizarDadosPagamentoDataVigenciaInicioFinalTarefa(AtualizarDadosPagamentoModelView modelView) {
		this.modelView = modelView;
	}

	@Override
	public void executaTarefaGerenciada() {
		arquivo = new AtualizarDadosPagamentoControlador(auxSession).atualizarDataVigencia(modelView);
		progresso = 100;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.ATUALIZAR_VIGENCIA_DADOS_PAGAMENTO;
	}

	@Override
	public String getParametros() {
		StringBuilder parametros = new StringBuilder();
		// A null date is written as empty text instead of failing.
		parametros.append("Data base: ").append(modelView.getDataAtualizacao() == null ? "" : TreatDate.formatar(modelView.getDataAtualizacao())).append("\n");
		parametros.append("Nova data de início de vigência: ")
				.append(modelView.getDataInicioFimVigencia() == null ? "" : TreatDate.formatar(modelView.getDataInicioFimVigencia())).append("\n");
		// The group and bank lines appear only when that filter was chosen, matching the optional
		// filters of the update.
		if (modelView.getIdGrupoPagamento() != null) {
			parametros.append("Grupo de pagamento: ").append(modelView.getIdGrupoPagamento()).append("\n");
		}
		if (modelView.getCodBanco() != null) {
			parametros.append("Banco: ").append(modelView.getCodBanco()).append("\n");
		}
		return parametros.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return progresso;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// The session must be an AuxSessionModel, otherwise the cast throws ClassCastException.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
