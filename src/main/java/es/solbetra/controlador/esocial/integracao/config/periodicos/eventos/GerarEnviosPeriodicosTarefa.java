/*
 * Runs one managed task that generates periodic eSocial sends for a month, year and apuração type,
 * either as normal periodic generation or as rescisão generation for one matrícula.
 * executaTarefaGerenciada first runs the SRH-side exclusion and settles the CPF. It then loads the
 * eSocial parameters and marks the apuração period as GERANDO in its own committed transaction.
 * Next it loads the generators, the events already generated and their record identifiers, and
 * registers every event's sends in one transaction. Afterwards it can build a JSON diagnostic file
 * and it updates event statuses. Finally it reopens the period as ABERTO or logically cancels it.
 * setSessao must be called before execution, because every step reads the entity and connection
 * from auxSession.
 */
package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.esocial.periodicos.EsocialEventosPeriodicosBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.esocial.integracao.config.ConfigIntegracaoEsocialUtils;
import es.solbetra.controlador.esocial.integracao.config.periodicos.EsocialPeriodicosUtils;
import es.solbetra.controlador.esocial.integracao.config.periodicos.exclusao.EsocialExclusaoEventosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.status.EsocialEventosPeriodicosAtualizadorStatus;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.exportacao.esocial.equiplano.parametro.ParametrosEsocialVO;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodoApuracaoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodoApuracaoStatus;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoGeracaoType;
import es.solbetra.servicos.parametros.SrhBuscarParametroServico;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GerarEnviosPeriodicosTarefa implements TarefaGerenciavelComConexao {
	
	/**
	 * Null until setSessao runs; executaTarefaGerenciada dereferences it right away.
	 */
	private AuxSessionModel auxSession;
	private Integer mes;
	private Integer ano;
	private String cpf;
	private EsocialApuracaoType tipoApuracao;
	private Integer matricula;
	/**
	 * When true, the rescisão generators are chosen regardless of tipoApuracao, and the CPF is
	 * looked up from the matrícula.
	 */
	private boolean rescisao;
	private boolean logComposicaoBaseCalculoS1210;
	
	/**
	 * Stays null unless the S-1210 log was requested and at least one diagnostic entry was
	 * collected; getArquivoTarefa exposes it.
	 */
	private Arquivo arquivo;

	
	/**
	 * Rescisão runs start with no CPF and never produce the S-1210 composition log.
	 */
	public static GerarEnviosPeriodicosTarefa gerarRescisoes(Integer mes, Integer ano, Integer matricula, EsocialApuracaoType tipoApuracao) {
		return new GerarEnviosPeriodicosTarefa(mes, ano, null, matricula, tipoApuracao, true, false);
	}
	
	/**
	 * Periodic runs carry no matrícula; a null or empty CPF means no CPF filter is passed down.
	 */
	public static GerarEnviosPeriodicosTarefa gerarEnviosPeriodicos(Integer mes, Integer ano, String cpf, 
			EsocialApuracaoType tipoApuracao, boolean logComposicaoBaseCalculoS1210) {
		return new GerarEnviosPeriodicosTarefa(mes, ano, cpf, null, tipoApuracao, false, logComposicaoBaseCalculoS1210);
	}
	
	private GerarEnviosPeriodicosTarefa(Integer mes, Integer ano, String cpf, Integer matricula, 
			EsocialApuracaoType tipoApuracao, boolean rescisao, boolean logComposicaoBaseCalculoS1210) {
		super();
		this.mes = mes;
		this.ano = ano;
		this.cpf = cpf;
		this.tipoApuracao = tipoApuracao;
		this.matricula = matricula;
		this.rescisao = rescisao;
		this.logComposicaoBaseCalculoS1210 = logComposicaoBaseCalculoS1210;
	}
	
	@Override
	public void executaTarefaGerenciada() {		
		// try-with-resources closes the connection on every exit path, including the exceptions
		// rethrown below.
		try (Conexao conexao = new Conexao(auxSession)) {
			EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);
			
			EsocialTipoGeracaoType tipoGeracao = rescisao ? EsocialTipoGeracaoType.RESCISAO : EsocialTipoGeracaoType.PERIODICO;
			
			// Runs before the CPF is resolved, so a rescisão exclusion receives a null CPF and
			// relies on the matrícula.
			new EsocialExclusaoEventosPeriodicos(auxSession, conexao).processarExclusaoSomenteSRH(mes, ano, cpf, matricula, tipoGeracao, tipoApuracao, bo);
			
			// Replaces cpf for the rest of the run. For a rescisão it becomes the CPF found for
			// the matrícula; otherwise it keeps the one given to gerarEnviosPeriodicos. From here on
			// the later queries, generators and getParametros see this value.
			cpf = carregarCpfPelaMatriculaCasoSejaRescisao(rescisao, bo);
			ParametrosEsocialVO parametroEsocial = recuperaParametrosEsocialValidandoSeExiste(conexao);
			String competenciaImplantacao = EsocialUtils.obterCompetenciaImplantacaoSrhFormatada(conexao, auxSession);
			
			// Committed before generation starts, so the period stays GERANDO in the database
			// while events are registered.
			SrhEsocialPeriodoApuracaoModel periodoApuracao = buscarPeriodoApuracaoCriandoCasoNaoExista(mes, ano, tipoApuracao, bo, conexao);
			
			// em caso de erro, o executor reverte o período de apuração conforme os eventos já gerados
			ExecutorComReversaoPeriodoApuracao executor = new ExecutorComReversaoPeriodoApuracao(
					() -> trataPeriodoApuracaoAposGerarEventosPorErroNaExecucao(conexao, periodoApuracao, bo));
			
			// Rescisão wins over tipoApuracao here. Each generator preloads its data before any
			// write transaction is opened.
			List<EventosPeriodicos<GeradorEnviosPeriodicos>> listaEventosPeriodicosQueDevemSerGerados = executor.obter(
					() -> carregarEventosQueDevemSerGerados(rescisao, conexao));
			
			List<SrhEsocialEventoPeriodicoModel> eventosJaGerados = executor.obter(
					() -> bo.buscarEventosPeriodicos(mes, ano, tipoApuracao));
			
			// Must run after the list above, because it queries one identifier list per event type
			// in that list using the resolved CPF.
			Map<EsocialEventosPeriodicosType, List<EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView>> mapEventoPorIdentificadoresDeRegistrosJaGerados = executor.obter(
					() -> gerarMapIdentificadoresRegistrosJaGerados(listaEventosPeriodicosQueDevemSerGerados, bo));

			List<Object> entradasLogDiagnostico = new ArrayList<>();

			// The parameter change and every event registration share this one transaction, so a
			// failure in any event rolls back all of them.
			conexao.beginTransaction();
			try {
				// ativa a validação das matrículas do cálculo na geração dos periódicos
				SrhParametroModel parametros = new SrhParameterSystemBO(new DaoBase(conexao, auxSession)).carregarParametros();
				parametros.setValidarMatriculasCalculoGeracaoPeriodicos(TpSimNaoType.SIM);
				conexao.atualizar(parametros);
				
				for (EventosPeriodicos<GeradorEnviosPeriodicos> evento : listaEventosPeriodicosQueDevemSerGerados) {			
					// The map lookup always finds a key, because the map was built from this same
					// list of events.
					evento.registrarEnvios(periodoApuracao, parametroEsocial, eventosJaGerados, 
							mapEventoPorIdentificadoresDeRegistrosJaGerados.get(evento.getTipoEvento()), conexao, competenciaImplantacao);	
					
					entradasLogDiagnostico.addAll(evento.getEntradasLogDiagnostico());
				}
				conexao.commitTransaction();
			} catch (final InconsistenciasException ie) {
				conexao.rollbackTransaction();
				executor.reverterPreservandoExcecao(ie);
				throw ie;
			} catch (final Exception e) {
				conexao.rollbackTransaction();
				executor.reverterPreservandoExcecao(e);
				throw new ExceptionBusiness(ExecutorComReversaoPeriodoApuracao.mensagemErroGeracao(e), e);
			} catch (final Error e) {
				conexao.rollbackTransaction();
				executor.reverterPreservandoExcecao(e);
				throw e;
			}
			
			// Runs only after the commit, so the log file and the status update reflect events
			// that were already persisted.
			executor.executar(() -> {
				// gera o json do log de composição das bases de cálculo, quando solicitado e houver entradas
				if (logComposicaoBaseCalculoS1210 && !entradasLogDiagnostico.isEmpty()) {
					arquivo = new LogComposicaoBaseCalculoS1210ArquivoJson().obterArquivo(converterEntradasLogComposicaoBaseCalculo(entradasLogDiagnostico));
				}
	
				new EsocialEventosPeriodicosAtualizadorStatus(auxSession.getCodEntidade(), conexao)
					.atualizarStatusDosEventosPeriodicos(mes, ano, tipoApuracao, conexao);
				});
			

			// Outside the executor. When nothing was generated, the period is cancelled and an
			// InconsistenciasException reaches the caller even though the transaction committed.
			trataPeriodoApuracaoAposGerarEventos(conexao, periodoApuracao, bo);
		}
		
	}

	/**
	 * Casts each entry in order, so a diagnostic entry of any other type raises ClassCastException
	 * and the log file is not built.
	 */
	private List<LogComposicaoBaseCalculoS1210EntradaVO> converterEntradasLogComposicaoBaseCalculo(List<Object> entradasLogDiagnostico) {
		List<LogComposicaoBaseCalculoS1210EntradaVO> entradas = new ArrayList<LogComposicaoBaseCalculoS1210EntradaVO>();
		for(Object entrada : entradasLogDiagnostico) {
			entradas.add((LogComposicaoBaseCalculoS1210EntradaVO)entrada);
		}
		return entradas;
	}

	/**
	 * Uses the matrícula given to gerarRescisoes. For periodic generation this returns the CPF
	 * given to gerarEnviosPeriodicos.
	 */
	private String carregarCpfPelaMatriculaCasoSejaRescisao(boolean rescisao, EsocialEventosPeriodicosBO bo) {
		if(rescisao) {
			return bo.buscarCpfPorMatricula(matricula, auxSession.getCodEntidade());
		}
		return cpf;
	}

	
	/**
	 * Issues one query per event type. A repeated type would only overwrite its key with the
	 * result of the same query.
	 */
	private Map<EsocialEventosPeriodicosType, List<EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView>> 
		gerarMapIdentificadoresRegistrosJaGerados(List<EventosPeriodicos<GeradorEnviosPeriodicos>> listaEventosPeriodicosQueDevemSerGerados, 
														EsocialEventosPeriodicosBO bo) {
		
		Map<EsocialEventosPeriodicosType, List<EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView>> mapEventoPorIdentificadorDeRegistrosJaGerados = 
				new HashMap<EsocialEventosPeriodicosType, List<EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView>>();
		for (EventosPeriodicos<GeradorEnviosPeriodicos> evento : listaEventosPeriodicosQueDevemSerGerados) {
			List<EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView> listaIdentificadores = bo
					.buscarIdentificadorRegistrosPeriodicosJaGerados(mes, ano, cpf, tipoApuracao, evento.getTipoEvento());
			mapEventoPorIdentificadorDeRegistrosJaGerados.put(evento.getTipoEvento(), listaIdentificadores);
		}
		return mapEventoPorIdentificadorDeRegistrosJaGerados;
	}

	/**
	 * For example, if possuiEventosGerados returns false for 3/2024 MENSAL, the period gets a
	 * cancellation timestamp and an InconsistenciasException is thrown. If it returns true, the
	 * status becomes ABERTO.
	 */
	private void trataPeriodoApuracaoAposGerarEventos(Conexao conexao, SrhEsocialPeriodoApuracaoModel periodoApuracao, EsocialEventosPeriodicosBO bo) {
		boolean possuiEventosGerados = bo.possuiEventosGerados(mes, ano, tipoApuracao);

		if (possuiEventosGerados) {
			atualizaPeriodoApuracao(periodoApuracao, EsocialPeriodoApuracaoStatus.ABERTO, conexao);
 		} else {
			exclusaoLogicaPeriodoApuracao(periodoApuracao, conexao);
			throw new InconsistenciasException("Erro: Não encontrados registros de cálculo para o período de apuração informado. ");
		}
		
	}
	
	/**
	 * Called from the error path. It clears the entity manager first so the check does not see
	 * entities left over from the rolled-back transaction. Unlike the normal path, it does not
	 * throw when no events exist.
	 */
	private void trataPeriodoApuracaoAposGerarEventosPorErroNaExecucao(Conexao conexao, 
			SrhEsocialPeriodoApuracaoModel periodoApuracao, EsocialEventosPeriodicosBO bo) {
			conexao.getEntityManager().clear();
			boolean possuiEventosGerados = bo.possuiEventosGerados(mes, ano, tipoApuracao);
 
			if (possuiEventosGerados) {
				atualizaPeriodoApuracao(periodoApuracao, EsocialPeriodoApuracaoStatus.ABERTO, conexao);
			} else {
				exclusaoLogicaPeriodoApuracao(periodoApuracao, conexao);
			}
 	}
	
	/**
	 * Any tipoApuracao other than MENSAL, including null, falls through to the annual generators.
	 */
	private List<EventosPeriodicos<GeradorEnviosPeriodicos>> carregarEventosQueDevemSerGerados(boolean rescisao, Conexao conexao) {		
		if(rescisao) {
			return carregarDadosEventosPeriodicosRescisao(conexao);
		} else if (EsocialApuracaoType.MENSAL.equals(tipoApuracao)) {
			return carregarDadosEventosPeriodicosMensais(conexao);
		} else {
			return carregarDadosEventosPeriodicosAnuais(conexao);	
		}
	}
	
	/**
	 * Entity parameters are loaded once, and their periodicoV2 flag plus the log flag are handed
	 * to every monthly generator.
	 */
	private List<EventosPeriodicos<GeradorEnviosPeriodicos>> carregarDadosEventosPeriodicosMensais(Conexao conexao) {
		List<EventosPeriodicos<GeradorEnviosPeriodicos>> listaEventosPeriodicos = new ArrayList<>();	
		SrhParametroModel parametrosSistema = new SrhBuscarParametroServico(conexao)
				.carregarParametrosEntidade(auxSession.getCodEntidade());

		for (EsocialEventosPeriodicosType evento : EsocialPeriodicosUtils.EVENTOS_PERIODICOS_MENSAIS) {
			EventosPeriodicos<GeradorEnviosPeriodicos> eventosPeriodicos = new EventosPeriodicos<>(EsocialPeriodicosUtils
					.recuperarGeradorMensal(mes, ano, tipoApuracao, cpf, evento, parametrosSistema.getPeriodicoV2(), logComposicaoBaseCalculoS1210), evento, auxSession);
			eventosPeriodicos.preCarregarDadosGeradorEnvios(conexao);	
			listaEventosPeriodicos.add(eventosPeriodicos);
		}

		return listaEventosPeriodicos;
	}
	
	/**
	 * Rescisão generators get the matrícula but neither the periodicoV2 flag nor the log flag.
	 */
	private List<EventosPeriodicos<GeradorEnviosPeriodicos>> carregarDadosEventosPeriodicosRescisao(Conexao conexao) {
		List<EventosPeriodicos<GeradorEnviosPeriodicos>> listaEventosPeriodicos = new ArrayList<>();	
		
		for (EsocialEventosPeriodicosType evento : EsocialPeriodicosUtils.EVENTOS_PERIODICOS_MENSAIS_RESCISAO) {
			EventosPeriodicos<GeradorEnviosPeriodicos> eventosPeriodicos = new EventosPeriodicos<>(EsocialPeriodicosUtils
					.recuperarGeradorRescisaoMensal(mes, ano, tipoApuracao, cpf, matricula, evento), evento, auxSession);
			eventosPeriodicos.preCarregarDadosGeradorEnvios(conexao);	
			listaEventosPeriodicos.add(eventosPeriodicos);
		}
 
		return listaEventosPeriodicos;
	}
	
	private List<EventosPeriodicos<GeradorEnviosPeriodicos>> carregarDadosEventosPeriodicosAnuais(Conexao conexao) {
		List<EventosPeriodicos<GeradorEnviosPeriodicos>> listaEventosPeriodicos = new ArrayList<>();

		for (EsocialEventosPeriodicosType evento : EsocialPeriodicosUtils.EVENTOS_PERIODICOS_ANUAIS) {
			EventosPeriodicos<GeradorEnviosPeriodicos> eventosPeriodicos = 
					new EventosPeriodicos<>(EsocialPeriodicosUtils.recuperarGeradorAnual(mes, ano, tipoApuracao, cpf, evento), evento, auxSession);
			eventosPeriodicos.preCarregarDadosGeradorEnvios(conexao);	
			listaEventosPeriodicos.add(eventosPeriodicos);
		}
			
		return listaEventosPeriodicos;
	}

	/**
	 * The lookup happens outside the transaction. Either branch sets GERANDO, and the instance
	 * returned by inserir or atualizar replaces the local one, so later updates act on that
	 * returned instance. Any failure rolls back and is rethrown as ExceptionBusiness.
	 */
	private SrhEsocialPeriodoApuracaoModel buscarPeriodoApuracaoCriandoCasoNaoExista(Integer mes, Integer ano,
			EsocialApuracaoType tipoApuracao, EsocialEventosPeriodicosBO bo, Conexao conexao) {
		SrhEsocialPeriodoApuracaoModel periodoApuracao = bo.buscarPeriodoApuracao(mes, ano, tipoApuracao);
		
		conexao.beginTransaction();
		try {
 
			if (periodoApuracao == null) {
				periodoApuracao = new SrhEsocialPeriodoApuracaoModel();
				periodoApuracao.setMes(mes);
				periodoApuracao.setAno(ano);
				periodoApuracao.setTipoApuracao(tipoApuracao);
				periodoApuracao.setStatus(EsocialPeriodoApuracaoStatus.GERANDO);
				periodoApuracao.setEntidade(new EntidadeModel());
				periodoApuracao.getEntidade().setCodEntidade(auxSession.getCodEntidade());
				
				periodoApuracao = (SrhEsocialPeriodoApuracaoModel) conexao.inserir(periodoApuracao);
			} else {
				periodoApuracao.setStatus(EsocialPeriodoApuracaoStatus.GERANDO);
				periodoApuracao = (SrhEsocialPeriodoApuracaoModel) conexao.atualizar(periodoApuracao);
			}
			
			conexao.commitTransaction();
		} catch (Exception e) {
			conexao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao gerar Período Apuração. ", e);
		}
		
		return periodoApuracao;
	}

	private void atualizaPeriodoApuracao(SrhEsocialPeriodoApuracaoModel periodoApuracao, 
			EsocialPeriodoApuracaoStatus status, Conexao conexao) {
		conexao.beginTransaction();
		try {
			periodoApuracao.setStatus(status);
			conexao.atualizar(periodoApuracao);
			conexao.commitTransaction();
		} catch (Exception e) {
			conexao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao atualizar/excluir Período Apuração conforme eventos gerados. ", e);
		}
	}
	
	/**
	 * Cancels the period by setting a cancellation timestamp instead of deleting the row. The
	 * entity manager is cleared first so this update is not mixed with stale pending entities.
	 */
	private void exclusaoLogicaPeriodoApuracao(SrhEsocialPeriodoApuracaoModel periodoApuracao, Conexao conexao) {
		conexao.getEntityManager().clear();
		conexao.beginTransaction();
		try {
			periodoApuracao.setDataCancelamento(TreatDate.getAgoraTimestamp());
			conexao.atualizar(periodoApuracao);
			conexao.commitTransaction();
		} catch (Exception e) {
			conexao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao atualizar/excluir Período Apuração conforme eventos gerados. ", e);
		}
	}

	/**
	 * Called before the apuração period is created or marked GERANDO, so parameters that fail
	 * validation stop the run before the period changes.
	 */
	private ParametrosEsocialVO recuperaParametrosEsocialValidandoSeExiste(Conexao conexao) {
		ParametrosEsocialVO parametroEsocial = EsocialUtils.recuperarParametrosEsocial(auxSession.getCodEntidade(), conexao);
		ConfigIntegracaoEsocialUtils.validaParametrosIntegracaoEsocialTarefa(parametroEsocial);		
		return parametroEsocial;
	}
	
	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.GERADOR_ENVIOS_PERIODICOS_ESOCIAL_EQUIPLANO;
	}

	@Override
	public String getParametros() {
		StringBuilder sb = new StringBuilder();
		sb.append("Mês: ").append(mes).append("\n");
		sb.append("Ano: ").append(ano).append("\n");
		sb.append("Tipo Apuração: ").append(tipoApuracao).append("\n");
		
		if((null != cpf) && (!cpf.isEmpty())) {
			sb.append("CPF: ").append(cpf).append("\n");
		}
		
		sb.append("Rescisões: ").append(rescisao ? "Sim" : "Não").append("\n");
		if (logComposicaoBaseCalculoS1210) {
			sb.append("Log de composição das bases de cálculo do S-1210: Sim").append("\n");
		}
		return sb.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		auxSession = (AuxSessionModel)sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {		
	}

}
