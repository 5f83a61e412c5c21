/*
 * Hands the payment-data file update to the task manager. executaTarefaGerenciada passes the model
 * view, with its bank and uploaded file, to AtualizarDadosPagamentoControlador.processar using the
 * session set by setSessao, and keeps the report it returns for getArquivoTarefa.
 */
package es.solbetra.controlador.configuracao.atualizardadospagamento;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Tarefa "Atualizar dados de pagamento": roda AtualizarDadosPagamentoControlador.processar com o que a tela validou; o arquivo da
 * tarefa é o relatório (CSV) das formas de pagamento alteradas.
 */
public class AtualizarDadosPagamentoTarefa implements TarefaGerenciavelComConexao {

	private final AtualizarDadosPagamentoModelView modelView;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;
	private Integer progresso = 0;

	public AtualizarDadosPagamentoTarefa(AtualizarDadosPagamentoModelView modelView) {
		this.modelView = modelView;
	}

	@Override
	public void executaTarefaGerenciada() {
		// Progress goes straight from 0 to 100; a failure in the controller leaves it at 0 with no
		// file.
		arquivo = new AtualizarDadosPagamentoControlador(auxSession).processar(modelView);
		progresso = 100;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.ATUALIZAR_DADOS_PAGAMENTO;
	}

	@Override
	public String getParametros() {
		String nomeArquivo = modelView.getArquivo() == null ? "" : modelView.getArquivo().getNomeArquivo();
		// A missing file gives an empty name, and a missing bank is written as "null".
		return "Banco: " + modelView.getCodBanco() + "\nArquivo: " + nomeArquivo;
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
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
