/*
 * Scans the contábil-remessa generation tasks that are still running and, for the first one
 * belonging to the given entity, returns existe true with an error message giving its start time
 * and operator when known. When none belongs to the entity, it returns existe false with empty
 * messages.
 */
package es.solbetra.controlador.remessacontabil;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.ValidaSeAsTarefasJaEstaoEmProcessamento;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.model.web.model.WebTarefaModel;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;

import java.util.Arrays;

/**
 * Verifica se já há uma geração de remessa contábil em execução (tarefa sem fim) para a entidade;
 * só uma por vez.
 */
public class ExisteRemessaContabilEmExecucaoVerificador {

	public ExisteRemessaContabilEmExecucaoRetorno existeTarefaEmExecucaoPorEntidade(Integer codEntidade, FormularioEdicaoRemessaContabil formularioEdicaoRemessaContabil) {
		for (WebTarefaModel tarefa : new ValidaSeAsTarefasJaEstaoEmProcessamento()
				.algumaDasTarefasEstaEmExecucao(Arrays.asList(TpTarefaType.GERACAO_REMESSA_CONTABIL_SRH))) {
			// A null entity code never matches, so in that case the check always reports nothing
			// running.
			if (tarefa.getEntidade() != null && codEntidade != null && codEntidade.equals(tarefa.getEntidade().getCodEntidade())) {
				EsMensagens esMensagens = new EsMensagens();
				// The start-time and operator parts are each left out on their own when null.
				esMensagens.adicionarNovoErro("Já existe uma geração de remessa contábil em execução para esta entidade"
						+ (tarefa.getDtInicio() == null ? "" : ", iniciada em " + TreatDate.formatar(tarefa.getDtInicio(), "dd/MM/yyyy HH:mm"))
						+ (tarefa.getNmOperador() == null ? "" : " por " + tarefa.getNmOperador()) + ". Aguarde o término para gerar outra remessa.");
				return new ExisteRemessaContabilEmExecucaoRetorno(Boolean.TRUE, esMensagens);
			}
		}
		return new ExisteRemessaContabilEmExecucaoRetorno(Boolean.FALSE, new EsMensagens());
	}
}
