/*
 * Managed task that loads one closing or reopening record by id, refuses it when it is missing or
 * already ENVIADO, and sends its stored data to the eSocial service. The session comes only from
 * setSessao, before execution. The service call and the save of its answer share one transaction,
 * committed only when both succeed.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.envio;

import br.gov.esocial.ServicoEnviarLoteEventos;
import br.gov.esocial.ServicoEnviarLoteEventos.RetornoEvento;
import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.model.esocial.periodicos.SrhEsocialReaberturaFechamentoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventoReaberturaFechamentoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;

/**
 * Sends one closing (S-1299) or reopening (S-1298), already recorded with its JSON, to the eSocial
 * service and keeps the answer as its return: accepted, the record is marked ENVIADO; refused, it
 * stays as it was, with the errors in its return.
 */
public class EsocialEnvioReaberturaFechamentoEventosPeriodicosTarefa implements TarefaGerenciavelComConexao {
	
	private AuxSessionModel auxSession;
	/**
	 * The record is loaded fresh by this id on each run.
	 */
	private Integer idEsocialReaberturaFechamento;
	/**
	 * Used only by getParametros; the record sent is chosen by the id alone.
	 */
	private EsocialEventoReaberturaFechamentoType evento;

	public EsocialEnvioReaberturaFechamentoEventosPeriodicosTarefa(Integer idEsocialReaberturaFechamento, EsocialEventoReaberturaFechamentoType evento) {
		this.idEsocialReaberturaFechamento = idEsocialReaberturaFechamento;
		this.evento = evento;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhEsocialReaberturaFechamentoModel registro = conexao.buscar(SrhEsocialReaberturaFechamentoModel.class, idEsocialReaberturaFechamento);
			if (registro == null) {
				throw new InconsistenciasException("Fechamento/Reabertura não encontrado.");
			}
			// Checked before sending, so a record already accepted is not sent again by this task,
			// while a refused one, not ENVIADO, can be sent again.
			if (EsocialPeriodicoEnvioStatus.ENVIADO.equals(registro.getStatus())) {
				throw new InconsistenciasException("Este Fechamento/Reabertura já foi enviado.");
			}
			conexao.beginTransaction();
			try {
				// Sent inside the transaction: if the service call throws, the rollback leaves the
				// record untouched, with no return saved.
				RetornoEvento retorno = new ServicoEnviarLoteEventos().enviarEvento(registro.getDadosEnvio());
				registro.setRetorno(retorno.getXml());
				if (retorno.isAceito()) {
					registro.setStatus(EsocialPeriodicoEnvioStatus.ENVIADO);
				}
				conexao.atualizar(registro);
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.ENVIO_FECHAMENTO_REABERTURA_ESOCIAL;
	}

	@Override
	public String getParametros() {
		// A null evento gives "Evento: " with nothing after it.
		return "Evento: " + (evento != null ? evento.getCodigoEvento() : "") + "\n";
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
		auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
