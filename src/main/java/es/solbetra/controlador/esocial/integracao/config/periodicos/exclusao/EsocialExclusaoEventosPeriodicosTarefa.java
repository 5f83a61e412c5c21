/*
 * Runs as a managed task that deletes the GERADO periodic records of a period from the SRH,
 * recounts the period's events, and stamps the period with a cancellation date when no generated
 * events are left. The constructor does not set the session, so setSessao must be called before
 * executaTarefaGerenciada, which takes the connection, the entity code and the business object
 * from it. Each of the three steps commits on its own, so a failure in a later step leaves the
 * earlier ones committed.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.exclusao;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.esocial.periodicos.EsocialEventosPeriodicosBO;
import es.solbetra.controlador.esocial.integracao.config.periodicos.status.EsocialEventosPeriodicosAtualizadorStatus;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodoApuracaoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoGeracaoType;

/**
 * Removes the generated (not sent) periodic records the screen asked for; a period left without
 * any event is cancelled, as after a generation that found nothing.
 */
public class EsocialExclusaoEventosPeriodicosTarefa implements TarefaGerenciavelComConexao {
	
	/**
	 * Null until setSessao runs; executaTarefaGerenciada reads it right away and fails without it.
	 */
	private AuxSessionModel auxSession;
	private EsocialTipoGeracaoType tipoGeracao;
	private Integer mes;
	private Integer ano;
	/**
	 * Null or empty means no CPF filter; the exclusion turns an empty string into null.
	 */
	private String cpf;
	private Integer matricula;
	private EsocialApuracaoType tipoApuracao;

	public EsocialExclusaoEventosPeriodicosTarefa(EsocialTipoGeracaoType tipoGeracao, Integer mes, Integer ano, String cpf, Integer matricula, EsocialApuracaoType tipoApuracao) {
		this.tipoGeracao = tipoGeracao;
		this.mes = mes;
		this.ano = ano;
		this.cpf = cpf;
		this.matricula = matricula;
		this.tipoApuracao = tipoApuracao;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);
			
			new EsocialExclusaoEventosPeriodicos(auxSession, conexao).processarExclusaoSomenteSRH(mes, ano, cpf, matricula, tipoGeracao, tipoApuracao, bo);
			// The exclusion has already committed, so no transaction is active here and the status
			// update opens its own. It uses the same connection, so it sees the deletions. It goes
			// over every record of the period, not only the filtered CPF or matrícula.
			new EsocialEventosPeriodicosAtualizadorStatus(auxSession.getCodEntidade(), conexao).atualizarStatusDosEventosPeriodicos(mes, ano, tipoApuracao, conexao);
			
			if (!bo.possuiEventosGerados(mes, ano, tipoApuracao)) {
				// A period the business object cannot find comes back null and is left untouched.
				SrhEsocialPeriodoApuracaoModel periodoApuracao = bo.buscarPeriodoApuracao(mes, ano, tipoApuracao);
				if (periodoApuracao != null) {
					conexao.beginTransaction();
					try {
						periodoApuracao.setDataCancelamento(TreatDate.getAgoraTimestamp());
						conexao.atualizar(periodoApuracao);
						conexao.commitTransaction();
					} catch (RuntimeException e) {
						// Only the cancellation is undone here; the deletions and recounts made
						// before stay committed. The exception is rethrown so the task manager
						// sees the failure.
						conexao.rollbackTransaction();
						throw e;
					}
				}
			}
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXCLUSAO_EVENTOS_PERIODICOS_ESOCIAL_EQUIPLANO;
	}

	@Override
	public String getParametros() {
		StringBuilder sb = new StringBuilder();
		sb.append("Mês: ").append(mes).append("\n");
		sb.append("Ano: ").append(ano).append("\n");
		sb.append("Tipo Apuração: ").append(tipoApuracao).append("\n");
		sb.append("Tipo Geração: ").append(tipoGeracao).append("\n");
		// A call with no CPF and no matrícula yields just four lines: month, year, apuração and
		// geração.
		if (cpf != null && !cpf.isEmpty()) {
			sb.append("CPF: ").append(cpf).append("\n");
		}
		if (matricula != null) {
			sb.append("Matrícula: ").append(matricula).append("\n");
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
		// There is no null check: setSessao(null) clears the session, and the next run fails.
		auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
