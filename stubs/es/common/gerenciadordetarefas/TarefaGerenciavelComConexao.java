package es.common.gerenciadordetarefas;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;

/**
 * Stand-in for outside code (es.common.gerenciadordetarefas).
 */
public interface TarefaGerenciavelComConexao {
	void executaTarefaGerenciada();

	TpTarefaType getTpTarefa();

	String getParametros();

	Arquivo getArquivoTarefa();

	Integer getProgresso();

	void setSessao(ISessao iSessao);

	void setIdTarefa(Integer numero);
}
