/*
 * Finds the entity's unfinished calculation tasks and turns each one into an error message. A
 * single query loads the tasks inside a connection, which is closed before the messages are built.
 * The result pairs a running flag with those messages.
 */
package es.solbetra.controlador.calculo;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.web.model.WebTarefaModel;

import java.util.Arrays;
import java.util.List;

/**
 * Calculation tasks of the entity still running (recorded without an end in the task list).
 */
public class ExisteCalculoEmExecucaoVerificador {

	/**
	 * Only tasks of these types count as calculations, so a running task of any other type never
	 * blocks.
	 */
	static final List<TpTarefaType> TAREFAS_CALCULO = Arrays.asList(TpTarefaType.EXECUCAO_CALCULO_MENSAL, TpTarefaType.EXECUCAO_CALCULO_FERIAS,
			TpTarefaType.EXECUCAO_CALCULO_SEG_PAR_DECIMO, TpTarefaType.EXECUCAO_CALCULO_DECIMO_COMPL, TpTarefaType.EXECUCAO_CALCULO_RESCISAO,
			TpTarefaType.EXECUCAO_CALCULO_RESCISAO_COMPL, TpTarefaType.EXECUCAO_CALCULO_TERMINO_APOSENTADORIA, TpTarefaType.EXECUCAO_CALCULO_INDIVIDUAL,
			TpTarefaType.PROJECAO_SALARIAL, TpTarefaType.REPROCESSAR_COMPETENCIA_RETROATIVA);

	@SuppressWarnings("unchecked")
	public ExisteCalculoEmExecucaoRetorno existeCalculoEmExecucaoPorEntidade(Integer codEntidade) {
		EsMensagens esMensagens = new EsMensagens();
		List<WebTarefaModel> emExecucao;
		try (Conexao conexao = new Conexao()) {
			ConsultaComParametros consulta = new ConsultaComParametros(WebTarefaModel.class);
			consulta.concatenar(" SELECT tarefa FROM WebTarefaModel tarefa ");
			consulta.concatenar(" JOIN tarefa.entidade entidade ");
			consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
			consulta.concatenar(" AND tarefa.dtFim IS NULL ");
			consulta.concatenar(" AND tarefa.tpTarefa IN (:tiposTarefa) ");
			// Oldest task first, so the messages come out in start order.
			consulta.concatenar(" ORDER BY tarefa.dtInicio ");
			consulta.adicionarParametro("codEntidade", codEntidade);
			consulta.adicionarParametro("tiposTarefa", TAREFAS_CALCULO);
			emExecucao = conexao.buscar(consulta);
		}
		for (WebTarefaModel tarefa : emExecucao) {
			// One error per running task; the " por " part is left out when no operator name is
			// recorded.
			esMensagens.adicionarNovoErro("Existe cálculo em execução: " + tarefa.getTpTarefa().getDescription() + ", iniciado em "
					+ TreatDate.formatar(tarefa.getDtInicio(), "dd/MM/yyyy HH:mm") + (tarefa.getNmOperador() == null ? "" : " por " + tarefa.getNmOperador())
					+ ". Aguarde o término.");
		}
		// True exactly when at least one task was found, so an empty result gives false with no
		// messages.
		return new ExisteCalculoEmExecucaoRetorno(!emExecucao.isEmpty(), esMensagens);
	}
}
