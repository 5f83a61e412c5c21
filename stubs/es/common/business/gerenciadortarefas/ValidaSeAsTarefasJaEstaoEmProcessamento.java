package es.common.business.gerenciadortarefas;

import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.web.model.WebTarefaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for outside code (es.common.business.gerenciadortarefas): tells whether tasks of some
 * kinds are still running (recorded in WEB_TAREFA without end), whatever their entity.
 */
public class ValidaSeAsTarefasJaEstaoEmProcessamento {

	@SuppressWarnings("unchecked")
	public List<WebTarefaModel> algumaDasTarefasEstaEmExecucao(List<TpTarefaType> tiposTarefa) {
		if (tiposTarefa == null || tiposTarefa.isEmpty()) {
			return new ArrayList<>();
		}
		try (Conexao conexao = new Conexao()) {
			ConsultaComParametros consulta = new ConsultaComParametros(WebTarefaModel.class);
			consulta.concatenar(" SELECT tarefa FROM WebTarefaModel tarefa ");
			consulta.concatenar(" WHERE tarefa.dtFim IS NULL AND tarefa.tpTarefa IN (:tiposTarefa) ");
			consulta.concatenar(" ORDER BY tarefa.dtInicio ");
			consulta.adicionarParametro("tiposTarefa", tiposTarefa);
			return conexao.buscar(consulta);
		}
	}
}
