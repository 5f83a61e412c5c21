/*
 * Runs as a managed task whose session arrives only through setSessao, which must be called before
 * execution since the constructor takes none. It reads the GERADO records of the filter through
 * EsocialEventosPeriodicosBO, sends them one at a time, saves each answer in its own transaction,
 * and then recomputes the statuses of the period's events through
 * EsocialEventosPeriodicosAtualizadorStatus. quantidadeEnviada counts accepted records only and is
 * set after the final commit.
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
import es.solbetra.business.esocial.periodicos.EsocialEventosPeriodicosBO;
import es.solbetra.controlador.esocial.integracao.config.periodicos.status.EsocialEventosPeriodicosAtualizadorStatus;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;

import java.util.List;

/**
 * Sends the generated records of one event of a period (optionally one CPF or matrícula) to the
 * eSocial service: each record's stored JSON is handed over and the answer is kept as its return. A
 * record the service accepts is marked ENVIADO; a refused one stays GERADO, with the errors in its
 * return, to be sent again once corrected. The event's status follows.
 */
public class EsocialEnvioEventosPeriodicosTarefa implements TarefaGerenciavelComConexao {
	
	/**
	 * Set only by setSessao and null until then; the run reads codEntidade from it.
	 */
	private AuxSessionModel auxSession;
	private Integer mes;
	private Integer ano;
	private String cpf;
	private Integer matricula;
	private EsocialApuracaoType tipoApuracao;
	private EsocialEventosPeriodicosType evento;
	/**
	 * Null until a run ends; counts accepted records, not every record sent.
	 */
	private Integer quantidadeEnviada;

	public EsocialEnvioEventosPeriodicosTarefa(Integer mes, Integer ano, String cpf, Integer matricula, EsocialApuracaoType tipoApuracao, EsocialEventosPeriodicosType evento) {
		this.mes = mes;
		this.ano = ano;
		this.cpf = cpf;
		this.matricula = matricula;
		this.tipoApuracao = tipoApuracao;
		this.evento = evento;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);
			// Only GERADO records are picked, so records already ENVIADO are not sent again, while
			// refused ones, left GERADO, are picked on the next run.
			List<SrhEsocialPeriodicoModel> registros = bo.buscarRegistrosPeriodicos(mes, ano, cpf, matricula, tipoApuracao, evento, EsocialPeriodicoEnvioStatus.GERADO);
			if (registros.isEmpty()) {
				throw new InconsistenciasException("Não há registros gerados pendentes de envio para o evento " + evento.getCodigoEvento() + ".");
			}
			
			ServicoEnviarLoteEventos servico = new ServicoEnviarLoteEventos();
			int aceitos = 0;
			for (SrhEsocialPeriodicoModel registro : registros) {
				// The service is called before the transaction opens, so no transaction is held
				// open while waiting for the answer.
				RetornoEvento retorno = servico.enviarEvento(registro.getDadosEnvio().getDadosEnvio());
				// Each record gets its own transaction: if record 3 of 5 fails to save, records 1
				// and 2 stay saved with their returns and the loop stops with the exception.
				conexao.beginTransaction();
				try {
					// The return is saved whether accepted or refused; only acceptance changes the
					// status.
					registro.setRetorno(retorno.getXml());
					if (retorno.isAceito()) {
						registro.setStatus(EsocialPeriodicoEnvioStatus.ENVIADO);
						aceitos++;
					}
					conexao.atualizar(registro);
					conexao.commitTransaction();
				} catch (RuntimeException e) {
					conexao.rollbackTransaction();
					throw e;
				}
			}
			// The status update runs in a separate transaction after all records, over the whole
			// period and apuração; cpf, matricula and evento are not passed to it.
			conexao.beginTransaction();
			try {
				new EsocialEventosPeriodicosAtualizadorStatus(auxSession.getCodEntidade(), conexao).atualizarStatusDosEventosPeriodicos(mes, ano, tipoApuracao, conexao);
				conexao.commitTransaction();
				// With 5 records sent and 3 accepted, quantidadeEnviada is 3.
				quantidadeEnviada = aceitos;
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.ENVIO_EVENTOS_PERIODICOS_ESOCIAL;
	}

	@Override
	public String getParametros() {
		StringBuilder sb = new StringBuilder();
		sb.append("Mês: ").append(mes).append("\n");
		sb.append("Ano: ").append(ano).append("\n");
		sb.append("Tipo Apuração: ").append(tipoApuracao).append("\n");
		sb.append("Evento: ").append(evento.getCodigoEvento()).append("\n");
		// CPF is shown only when not empty, matrícula only when given.
		if (cpf != null && !cpf.isEmpty()) {
			sb.append("CPF: ").append(cpf).append("\n");
		}
		if (matricula != null) {
			sb.append("Matrícula: ").append(matricula).append("\n");
		}
		if (quantidadeEnviada != null) {
			sb.append("Registros enviados: ").append(quantidadeEnviada).append("\n");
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
		auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
