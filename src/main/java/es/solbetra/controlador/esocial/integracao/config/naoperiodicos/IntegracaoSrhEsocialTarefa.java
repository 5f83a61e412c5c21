/*
 * Records one envio in its own transaction: executaTarefaGerenciada opens a connection from the
 * session and calls the static registrar, which the batch task also calls inside its own
 * transaction. registrar inserts the JSON row first and then the integration row that points to
 * it. getParametros describes the envio for the task list.
 */
package es.solbetra.controlador.esocial.integracao.config.naoperiodicos;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialDadosEnvioModel;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;
import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.esocial.types.config.StatusIntegracaoEsocialType;

/**
 * Records one non-periodic envio (its JSON) as a pending integration record of the session's
 * entity. The transmission to eSocial is done by another system from these records; this task
 * ends once the record is stored.
 */
public class IntegracaoSrhEsocialTarefa<T extends ObjetoBaseEnvioEsocial> implements TarefaGerenciavelComConexao {
	
	private T envio;
	private AuxSessionModel auxSession;

	public IntegracaoSrhEsocialTarefa(T envio, AuxSessionModel auxSession) {
		this.envio = envio;
		this.auxSession = auxSession;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			conexao.beginTransaction();
			try {
				// false marks the record as a single envio, not part of a batch.
				registrar(envio, false, auxSession, conexao);
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				// Undoes the JSON row when the second insert fails, so no data row is left without
				// its record.
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}

	/**
	 * Inserts the JSON and the pending record that points to it, inside the caller's transaction.
	 */
	public static SrhRegistroIntegracaoEsocialModel registrar(ObjetoBaseEnvioEsocial envio, boolean envioPorLote, AuxSessionModel auxSession, Conexao conexao) {
		SrhRegistroIntegracaoEsocialDadosEnvioModel dados = new SrhRegistroIntegracaoEsocialDadosEnvioModel();
		dados.setInformacoesJson(envio.converteParaJson());
		// The returned instance is kept because it is the one the registro links to below;
		// registrar itself begins and commits nothing.
		dados = conexao.inserir(dados);
		
		SrhRegistroIntegracaoEsocialModel registro = new SrhRegistroIntegracaoEsocialModel();
		// Only codEntidade is set on a fresh EntidadeModel, linking the record to the session's
		// entity.
		registro.setEntidade(new EntidadeModel());
		registro.getEntidade().setCodEntidade(auxSession.getCodEntidade());
		registro.setTipoEnvio(envio.getTipoEnvio());
		registro.setExclusao(envio.isExclusao());
		registro.setIdSrh(envio.getIdSrh());
		registro.setDescricao(envio.getDescricao());
		registro.setOperadorEnvio(auxSession.getInfoUsuarioLogado());
		registro.setEnvioPorLote(envioPorLote);
		// The record is stamped with the current time and starts PENDENTE whatever the envio
		// contains.
		registro.setDataEnvio(TreatDate.getAgoraTimestamp());
		registro.setStatus(StatusIntegracaoEsocialType.PENDENTE);
		registro.setDadosEnvio(dados);
		return conexao.inserir(registro);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.INTEGRACAO_ESOCIAL;
	}

	@Override
	public String getParametros() {
		StringBuilder sb = new StringBuilder();
		sb.append("Tipo envio: ").append(envio.getTipoEnvio()).append("\n");
		// Descrição is listed only when present, while Exclusão is always shown, as Sim or Não.
		if (envio.getDescricao() != null) {
			sb.append("Descrição: ").append(envio.getDescricao()).append("\n");
		}
		sb.append("Exclusão: ").append(envio.isExclusao() ? "Sim" : "Não").append("\n");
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
		if (sessao != null) {
			this.auxSession = (AuxSessionModel) sessao;
		}
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
