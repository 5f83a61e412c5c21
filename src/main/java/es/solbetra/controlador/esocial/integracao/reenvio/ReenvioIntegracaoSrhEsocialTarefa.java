/*
 * Loads an integration record by id and requires both the record and its send data to exist. Then,
 * in one transaction, it inserts a new send-data row with the same JSON and a new record pointing
 * to it. The new record copies the entity, send type, exclusion flag, SRH id and description, and
 * takes the current operator and time. The original record is only read, never changed. The
 * constructor supplies the session, and setSessao replaces it only with a non-null one.
 */
package es.solbetra.controlador.esocial.integracao.reenvio;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialDadosEnvioModel;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;
import es.solbetra.model.esocial.types.config.StatusIntegracaoEsocialType;

/**
 * Queues again an exclusion already recorded: a new pending record with a copy of the same JSON,
 * so the first attempt and its return stay in the history.
 */
public class ReenvioIntegracaoSrhEsocialTarefa implements TarefaGerenciavelComConexao {
	
	private String descricaoTipoEnvio;
	private Integer idRegistroIntegracaoEsocial;
	private AuxSessionModel auxSession;

	public ReenvioIntegracaoSrhEsocialTarefa(String descricaoTipoEnvio, Integer idRegistroIntegracaoEsocial, AuxSessionModel auxSession) {
		this.descricaoTipoEnvio = descricaoTipoEnvio;
		this.idRegistroIntegracaoEsocial = idRegistroIntegracaoEsocial;
		this.auxSession = auxSession;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhRegistroIntegracaoEsocialModel original = conexao.buscar(SrhRegistroIntegracaoEsocialModel.class, idRegistroIntegracaoEsocial);
			// A missing record, or one without send data, stops the task before any transaction
			// opens.
			if (original == null || original.getDadosEnvio() == null) {
				throw new InconsistenciasException("Registro de integração não encontrado para reenvio.");
			}
			conexao.beginTransaction();
			try {
				SrhRegistroIntegracaoEsocialDadosEnvioModel dados = new SrhRegistroIntegracaoEsocialDadosEnvioModel();
				dados.setInformacoesJson(original.getDadosEnvio().getInformacoesJson());
				// The new record is linked to the instance returned by inserir, not to the object
				// built above.
				dados = conexao.inserir(dados);
				
				SrhRegistroIntegracaoEsocialModel reenvio = new SrhRegistroIntegracaoEsocialModel();
				reenvio.setEntidade(original.getEntidade());
				reenvio.setTipoEnvio(original.getTipoEnvio());
				reenvio.setExclusao(original.getExclusao());
				reenvio.setIdSrh(original.getIdSrh());
				reenvio.setDescricao(original.getDescricao());
				// The operator is the user running the task, not the one on the original record.
				reenvio.setOperadorEnvio(auxSession.getInfoUsuarioLogado());
				// The flag is false whatever the original had.
				reenvio.setEnvioPorLote(Boolean.FALSE);
				reenvio.setDataEnvio(TreatDate.getAgoraTimestamp());
				reenvio.setStatus(StatusIntegracaoEsocialType.PENDENTE);
				reenvio.setDadosEnvio(dados);
				conexao.inserir(reenvio);
				
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				// The rollback also removes the send-data row inserted above, so no JSON row is
				// left without a record.
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.REENVIO_INTEGRACAO_ESOCIAL;
	}

	@Override
	public String getParametros() {
		// For id 15 the text ends with "Registro: 15" followed by a newline.
		return "Tipo envio: " + descricaoTipoEnvio + "\nRegistro: " + idRegistroIntegracaoEsocial + "\n";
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
