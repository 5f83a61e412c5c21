/*
 * Runs the unlock of eSocial periodic sends as a managed task on its own connection, which the
 * try-with-resources closes before progress is set. setSessao must come first, since both the
 * connection and the DaoBase are built from the session. Progress jumps from 0 to 100 when the
 * controller returns and stays 0 if it throws.
 */
package es.solbetra.controlador.configuracao.parametro;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;

/**
 * Tarefa do destravamento dos envios periódicos do eSocial: roda
 * EsocialEnviosPeriodicosDestravarControlador.limpaPeriodoApuracaoTravado; o arquivo da tarefa é o
 * relatório dos períodos de apuração excluídos.
 */
public class EsocialEnviosPeriodicosDestravarTarefa implements TarefaGerenciavelComConexao {

	private AuxSessionModel auxSession;
	private Arquivo arquivo;
	private Integer progresso = 0;

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			arquivo = new EsocialEnviosPeriodicosDestravarControlador().limpaPeriodoApuracaoTravado(new DaoBase(conexao, auxSession));
		}
		progresso = 100;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.DESTRAVAR_ENVIOS_PERIODICOS_ESOCIAL;
	}

	@Override
	public String getParametros() {
		// Fixed text, because the task takes no input from the screen.
		return "Períodos de apuração em geração sem eventos periódicos";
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
