/*
 * Runs as a managed task: it opens its own connection from the stored session, asks the
 * MontadorDados for the envios, stamps each with the task's kind and records them through
 * IntegracaoSrhEsocialTarefa.registrar with the batch flag set. Recording is all or nothing, and
 * quantidadeRegistrada, shown by getParametros, is set only after the commit.
 */
package es.solbetra.controlador.esocial.integracao.config.naoperiodicos;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;

import java.util.List;

/**
 * Records, in one transaction, every envio the builder produces, all of the given kind and marked
 * as sent by batch.
 */
public class IntegracaoSrhEsocialEmLoteTarefa<T extends MontadorDados> implements TarefaGerenciavelComConexao {
	
	private TipoEnvioEsocialType tipoEnvio;
	private T montadorDados;
	private AuxSessionModel auxSession;
	/**
	 * Null until a run commits, so the parameters show no count for a task not yet run or one that
	 * failed.
	 */
	private Integer quantidadeRegistrada;

	public IntegracaoSrhEsocialEmLoteTarefa(TipoEnvioEsocialType tipoEnvio, T montadorDados, AuxSessionModel auxSession) {
		this.tipoEnvio = tipoEnvio;
		this.montadorDados = montadorDados;
		this.auxSession = auxSession;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			// Envios are built before the transaction opens; a null or empty list stops the task
			// with no transaction begun.
			List<? extends ObjetoBaseEnvioEsocial> envios = montadorDados.montarEnvios(conexao);
			if (envios == null || envios.isEmpty()) {
				throw new InconsistenciasException("Não foram encontrados registros para envio ao eSocial.");
			}
			conexao.beginTransaction();
			try {
				for (ObjetoBaseEnvioEsocial envio : envios) {
					// Overwrites whatever kind the builder set, so every recorded row carries this
					// task's tipoEnvio.
					envio.setTipoEnvio(tipoEnvio);
					IntegracaoSrhEsocialTarefa.registrar(envio, true, auxSession, conexao);
				}
				conexao.commitTransaction();
				quantidadeRegistrada = envios.size();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.INTEGRACAO_ESOCIAL_LOTE;
	}

	@Override
	public String getParametros() {
		StringBuilder sb = new StringBuilder("Tipo envio: ").append(tipoEnvio).append("\n");
		if (quantidadeRegistrada != null) {
			sb.append("Registros: ").append(quantidadeRegistrada).append("\n");
		}
		return sb.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return null;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// A null session keeps the one given at construction.
		if (sessao != null) {
			this.auxSession = (AuxSessionModel) sessao;
		}
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
