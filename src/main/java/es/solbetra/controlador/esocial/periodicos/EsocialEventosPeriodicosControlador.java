/*
 * Serves the eSocial periodic-events screen: it loads a month's apuração periods, periodic events
 * and reopening/closing history into the form, and it validates and starts background tasks that
 * generate, delete, close, reopen, send or report those events. It also hands back stored payloads
 * and returns as downloadable text. The only shared state is the session in auxSession, and each
 * public method opens and closes its own Conexao. Every task-starting method runs the same chain:
 * parameter checks, then business rules read from the database, then a check for periodic tasks
 * already running, and only then the task starts on a new thread. The method returns as soon as
 * the thread starts, so its messages carry validation results only and say nothing about how the
 * task ends.
 */
package es.solbetra.controlador.esocial.periodicos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.gerenciadortarefas.ValidaSeAsTarefasJaEstaoEmProcessamento;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.esocial.periodicos.EsocialEventosPeriodicosBO;
import es.solbetra.controlador.esocial.integracao.config.periodicos.envio.EsocialEnvioEventosPeriodicosTarefa;
import es.solbetra.controlador.esocial.integracao.config.periodicos.envio.EsocialEnvioReaberturaFechamentoEventosPeriodicosTarefa;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.EsocialEventosPeriodicosValidadorCalculo;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GerarEnviosPeriodicosTarefa;
import es.solbetra.controlador.esocial.integracao.config.periodicos.exclusao.EsocialExclusaoEventosPeriodicosTarefa;
import es.solbetra.controlador.esocial.integracao.config.periodicos.reaberturafechamento.EsocialGerarFechamentoOuReaberturaPeriodoApuracaoTarefa;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosTarefa;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialEventoPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodoApuracaoModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialReaberturaFechamentoModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventoReaberturaFechamentoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodoApuracaoStatus;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoGeracaoType;
import es.solbetra.types.TpCalculoType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a fresh EsocialEventosPeriodicosBO per call from the session's entity code, so every
 * query is scoped to the logged-in entity and no query results are cached between calls.
 */
public class EsocialEventosPeriodicosControlador {

	/**
	 * Session context used for the entity code, the master flag and opening each Conexao, and
	 * passed to every task manager so background work runs under the same session.
	 */
	private AuxSessionModel auxSession;
	
	public EsocialEventosPeriodicosControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}
	
	/**
	 * Fills the form in three steps: default the period to the current competência, stop with an
	 * error if month or year is still missing, then query periods, events and reopening/closing
	 * records once and split them in memory by apuração type.
	 */
	public EsocialEventosPeriodicosFormulario carregarTela(EsocialEventosPeriodicosFormulario formulario) {
		try ( Conexao conexao = new Conexao(auxSession); ) {
			// A null form is accepted so the first screen load works; it then takes the current
			// competência as its period.
			if(formulario == null) {
				formulario = new EsocialEventosPeriodicosFormulario();
			}
			
			formulario = carregarCompetenciaAtualCasoNaoTenhaSidoInformadoPeriodoApuracaoEsocial(formulario, conexao);
			
			// The check runs before any BO query, so a half-filled period never reaches the
			// database and the form comes back with only the error attached.
			EsMensagens validacoes = new EsMensagens();
			validacoes.adicionar(verificaPeriodoApuracaoIncorreto(formulario));
			if(validacoes.contemErro()) {
				formulario.getEsMensagens().adicionar(validacoes);
				return formulario;
			}
			
			EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);
	
			List<SrhEsocialPeriodoApuracaoModel> listaPeriodoApuracao = bo.buscarPeriodoApuracao(formulario.getMes(), formulario.getAno());
			// Passing null as the type fetches monthly and annual records in a single query; the
			// two carregar calls below then filter that one list by type.
			List<SrhEsocialEventoPeriodicoModel> listaEventosPeriodicos = bo.buscarEventosPeriodicos(formulario.getMes(), formulario.getAno(), null);
			List<SrhEsocialReaberturaFechamentoModel> listaReaberturaFechamento = bo.buscarReaberturaFechamento(formulario.getMes(), formulario.getAno(), null);
			
			// Each side is null when no apuração period of that type exists for the month, so the
			// screen must handle a missing monthly or annual block.
			formulario.setPeriodoApuracaoMensal(carregarEsocialPeriodoApuracao(listaPeriodoApuracao, listaEventosPeriodicos, EsocialApuracaoType.MENSAL));
			formulario.setPeriodoApuracaoAnual(carregarEsocialPeriodoApuracao(listaPeriodoApuracao, listaEventosPeriodicos, EsocialApuracaoType.ANUAL));
			
			formulario.setReaberturaFechamentoMensal(carregarReaberturaFechamento(EsocialApuracaoType.MENSAL, listaReaberturaFechamento));
			formulario.setReaberturaFechamentoAnual(carregarReaberturaFechamento(EsocialApuracaoType.ANUAL, listaReaberturaFechamento));
			// The master flag goes into the form so the screen can offer options that
			// gerarPeriodicos only honours for master users.
			formulario.setEhEsMaster(auxSession.getIsEsMaster());
			return formulario;
		}
	}

	/**
	 * Maps the first period of the requested type into a VO and attaches the events belonging to
	 * that type; it returns null when the list holds no period of that type.
	 */
	private EsocialPeriodoApuracaoVO carregarEsocialPeriodoApuracao(List<SrhEsocialPeriodoApuracaoModel> listaEsocialCompetencia, List<SrhEsocialEventoPeriodicoModel> listaEventosPeriodicos, EsocialApuracaoType tipoApuracao) {
		SrhEsocialPeriodoApuracaoModel esocialPeriodoApuracao = recuperarEsocialCompetenciaPorTipoApuracao(listaEsocialCompetencia, tipoApuracao);
		
		if(esocialPeriodoApuracao == null) {
			return null;
		}
		
		EsocialPeriodoApuracaoVO esocialCompetenciaVO = new EsocialPeriodoApuracaoVO();
		esocialCompetenciaVO.setIdEsocialPeriodoApuracao(esocialPeriodoApuracao.getIdEsocialPeriodoApuracao());
		esocialCompetenciaVO.setMes(esocialPeriodoApuracao.getMes());
		esocialCompetenciaVO.setAno(esocialPeriodoApuracao.getAno());
		esocialCompetenciaVO.setApuracao(esocialPeriodoApuracao.getTipoApuracao());
		esocialCompetenciaVO.setStatus(esocialPeriodoApuracao.getStatus());
		esocialCompetenciaVO.setCodEntidade(esocialPeriodoApuracao.getEntidade().getCodEntidade());
		// The events list covers both apuração types, so carregarEventosPeriodicos filters it
		// again by type before attaching it.
		esocialCompetenciaVO.setEventosPeriodicos(carregarEventosPeriodicos(esocialPeriodoApuracao.getIdEsocialPeriodoApuracao(), listaEventosPeriodicos, tipoApuracao));
		
		return esocialCompetenciaVO;
	}

	/**
	 * Linear scan that returns the first match. If two periods of the same type were present, only
	 * the first would be shown. An empty list gives null.
	 */
	private SrhEsocialPeriodoApuracaoModel recuperarEsocialCompetenciaPorTipoApuracao(List<SrhEsocialPeriodoApuracaoModel> listaEsocialCompetencia, EsocialApuracaoType apuracao) {
		for (SrhEsocialPeriodoApuracaoModel esocialCompetencia : listaEsocialCompetencia) {
			if(esocialCompetencia.getTipoApuracao().equals(apuracao)) {
				return esocialCompetencia;
			}
		}
		return null;
	}
	
	
	/**
	 * Adds one combined error whether month, year or both are missing, unlike validarCompetencia,
	 * which reports each field separately.
	 */
	private EsMensagens verificaPeriodoApuracaoIncorreto(EsocialEventosPeriodicosFormulario formulario) {
		EsMensagens esMensagens = new EsMensagens();
		boolean periodoIncorreto = false;
		
		if(formulario.getMes() == null) {
			periodoIncorreto = true;
		}
		
		if(formulario.getAno() == null) {
			periodoIncorreto = true;
		}
		
		if(periodoIncorreto) {
			esMensagens.adicionarNovoErro("Período apuracao incorreto");
		}
		
		return esMensagens;
	}
	
	
	/**
	 * The current competência fills the period only when both month and year are null. For
	 * example, mes=5 and ano=null stay unchanged and are then rejected by
	 * verificaPeriodoApuracaoIncorreto.
	 */
	private EsocialEventosPeriodicosFormulario carregarCompetenciaAtualCasoNaoTenhaSidoInformadoPeriodoApuracaoEsocial(EsocialEventosPeriodicosFormulario formulario, Conexao conexao) {
		
		// The competência is looked up on every call, even when the form already carries a period
		// and the result goes unused.
		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(auxSession, conexao).getCompetenciaAtual();
		
		if(formulario.getMes() == null && formulario.getAno() == null) {
			formulario.setMes(competenciaAtual.getNrMesCompetencia());
			formulario.setAno(competenciaAtual.getNrAnoCompetencia());
		}
		
		return formulario;
	}
	
	/**
	 * Same checks as validarCompetencia: each missing field gets its own "not empty" error, and
	 * the year must lie in 1900..2100 inclusive, so 1899 fails while 1900 and 2100 pass.
	 */
	private EsMensagens validarMesAno(Integer mes, Integer ano) {
		EsMensagens esMensagens = new EsMensagens();
		if(mes == null) {
			esMensagens.adicionarNovoErroNaoVazio("Mes");
		}
		if(ano == null) {
			esMensagens.adicionarNovoErroNaoVazio("Ano");
		}
		if(ano != null && (ano < 1900 || ano > 2100) ) {
			esMensagens.adicionarNovoErro("Ano informado inválido");
		}
		return esMensagens;
	}

	
	
	/**
	 * Returns null when the input list is null or empty. It returns an empty list when events
	 * exist but none match the type, so callers see two different "nothing" values.
	 */
	private List<EsocialEventosPeriodicosVO> carregarEventosPeriodicos(Integer idEsocialPeriodoApuracao, List<SrhEsocialEventoPeriodicoModel> listaEventosPeriodicos, EsocialApuracaoType tipoApuracao) {
		 if(listaEventosPeriodicos == null || listaEventosPeriodicos.isEmpty()) {
			 return null;
		 }
		 
		 List<EsocialEventosPeriodicosVO> eventosVo = new ArrayList<>();
		 // Filtering follows each event's own period type. Every VO receives the same period id
		 // from the caller rather than reading it from the event.
		 listaEventosPeriodicos.stream().filter(evt -> evt.getPeriodoApuracao().getTipoApuracao().equals(tipoApuracao))
									    .forEach(mn -> eventosVo.add(new EsocialEventosPeriodicosVO(idEsocialPeriodoApuracao, mn)));
		 
		 if(!eventosVo.isEmpty()) {
			 // The ascending sort on the nested property evento.codigoEvento makes the screen list
			 // events in event-code order. It is skipped for an empty list.
			 return Ordenador.ordenarAsc(eventosVo,"evento.codigoEvento");
		 }
		 
		return eventosVo;
	}

	/**
	 * Starts generation of periodic events for one period. Checks run in this order: parameters,
	 * running periodic tasks, then period rules. The first group that yields an error ends the
	 * call with those messages, and no task starts.
	 */
	public EsMensagens gerarPeriodicos(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, boolean logComposicaoBaseCalculoS1210) {
		
		try ( Conexao conexao = new Conexao(auxSession) ){
			
			EsMensagens esMensagens = new EsMensagens();
			esMensagens.adicionar(validarParametros(mes, ano, tipoApuracao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			// This method checks for running tasks before the database rules; the other
			// task-starting methods check them last.
			esMensagens.adicionar(validarProcessamentoEmExecucaoGerenciadorTarefas());
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			esMensagens.adicionar(validarRegrasParaGerarEnvios(mes, ano, tipoApuracao, conexao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
				
			// Logging of the S-1210 calculation base is turned on only when the caller asks for it
			// and the session user is master; a non-master request quietly runs without it.
			GerarEnviosPeriodicosTarefa tarefa = GerarEnviosPeriodicosTarefa.gerarEnviosPeriodicos(mes, ano, null, tipoApuracao, auxSession.getIsEsMaster() && logComposicaoBaseCalculoS1210);

			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa,auxSession);
			// The task runs on its own thread, so the messages returned here are empty on success
			// and never include errors raised during generation.
			gerenciador.executaTarefaEmNovaThread();

			return esMensagens;
		}		
	}

	/**
	 * Starts deletion of a period's periodic events, optionally narrowed to one CPF. Checks run in
	 * this order: parameters, CPF, period rules, running tasks.
	 */
	public EsMensagens gerarExclusaoPeriodicos(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf) {
		
		try ( Conexao conexao = new Conexao(auxSession) ){
			
			EsMensagens esMensagens = new EsMensagens();
			esMensagens.adicionar(validarParametros(mes, ano, tipoApuracao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			// A blank or null CPF passes and means the whole period. A CPF on an annual period is
			// rejected.
			esMensagens.adicionar(validarPreenchimentoCpf(cpf, tipoApuracao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			esMensagens.adicionar(validarRegrasParaGerarEnviosExclusaoPeriodicosOuRescisoes(mes, ano, tipoApuracao, conexao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			esMensagens.adicionar(validarProcessamentoEmExecucaoGerenciadorTarefas());
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
				
			// The CPF goes to the task with its mask removed, and the matrícula slot is null
			// because this is the periodic deletion, not the termination one.
			EsocialExclusaoEventosPeriodicosTarefa tarefa = new EsocialExclusaoEventosPeriodicosTarefa(EsocialTipoGeracaoType.PERIODICO, mes, ano, removerMascaraCpf(cpf), null, tipoApuracao);

			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa,auxSession);
			gerenciador.executaTarefaEmNovaThread();

			return esMensagens;
		}		
	}
	
	/**
	 * Shared by periodic and termination deletion. The period must exist and must not be closed or
	 * held by an unsent reopening. For an annual December period, no monthly S-1200, S-1202,
	 * S-1207 or S-1210 events may remain.
	 */
	private EsMensagens validarRegrasParaGerarEnviosExclusaoPeriodicosOuRescisoes(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();
		EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);
		
		SrhEsocialPeriodoApuracaoModel periodoApuracao = bo.buscarPeriodoApuracao(mes, ano, tipoApuracao);
		if(periodoApuracao == null) {
			esMensagens.adicionarNovoErro("Não existe período apuração. " + formatarPeriodoApuracao(mes, ano, tipoApuracao));
			return esMensagens;
		}

		// The variable is reassigned rather than merged. This loses nothing only because the
		// earlier object is still empty at this point.
		esMensagens = verificaPeriodoFechado(mes, ano, tipoApuracao, conexao);
		if(esMensagens.contemErro()) {
			return esMensagens;
		}
		
		// The annual December period is the only case that looks at monthly events. For example,
		// ANUAL with mes=12 and one monthly S-1210 still stored is refused.
		if(EsocialApuracaoType.ANUAL.equals(tipoApuracao) && dezembro(mes)) {
			List<EsocialEventosPeriodicosType> eventosParaConsulta =  Arrays.asList(EsocialEventosPeriodicosType.S_1200, EsocialEventosPeriodicosType.S_1202, EsocialEventosPeriodicosType.S_1207, EsocialEventosPeriodicosType.S_1210);
			List<SrhEsocialEventoPeriodicoModel> listaEventosPeriodicosMensais = bo.buscarEventosPeriodicos(mes, ano, EsocialApuracaoType.MENSAL, eventosParaConsulta);

			if(listaEventosPeriodicosMensais != null && !listaEventosPeriodicosMensais.isEmpty()) {
				esMensagens.adicionarNovoErro("Para excluir período anual é necessário excluir antes os eventos mensais do tipo 1200, 1202, 1207 e 1210");
				return esMensagens;
			}
		}
		return esMensagens;
	}

	/**
	 * Decides whether a period may be changed from its most recent reopening/closing record. A
	 * latest S-1299 means closed. A latest S-1298 not yet ENVIADO means blocked. No records at
	 * all, or a sent S-1298, means open.
	 */
	private EsMensagens verificaPeriodoFechado(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();
		EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);

		List<SrhEsocialReaberturaFechamentoModel> listaReaberturaFechamento = bo.buscarReaberturaFechamento(mes, ano, tipoApuracao);
		if(listaReaberturaFechamento != null && !listaReaberturaFechamento.isEmpty()) {
			
			// The list is sorted descending by dataGeracao and the first element is taken as the
			// latest record. For example, a history of a sent S-1299 followed by a pending S-1298
			// yields the pending S-1298 and the reopening error.
			SrhEsocialReaberturaFechamentoModel ultimoRegistro = (SrhEsocialReaberturaFechamentoModel) Ordenador.ordenarDesc(listaReaberturaFechamento, "dataGeracao").iterator().next();
			
			if(EsocialEventoReaberturaFechamentoType.S_1299.equals(ultimoRegistro.getEvento())) {	
				esMensagens.adicionarNovoErro("Não é possivel alterar dados de um Período de Apuração fechado.");
				return esMensagens;
			}
			
			if(EsocialEventoReaberturaFechamentoType.S_1298.equals(ultimoRegistro.getEvento()) &&
			   !EsocialPeriodicoEnvioStatus.ENVIADO.equals(ultimoRegistro.getStatus())) {
				
				esMensagens.adicionarNovoErro("A reabertura não foi enviada, não é possivel alterar dados do Período de Apuração  ");
				return esMensagens;
			}
		}
		
		return esMensagens;
	}

	/**
	 * Starts generation of termination (rescisão) events. The apuração type is always MENSAL, so
	 * callers give only month and year.
	 */
	public EsMensagens gerarRescisoes(Integer mes, Integer ano) {
		
		try ( Conexao conexao = new Conexao(auxSession) ){
			
			EsocialApuracaoType tipoApuracao =  EsocialApuracaoType.MENSAL;
			EsMensagens esMensagens = new EsMensagens();
			esMensagens.adicionar(validarParametros(mes, ano, tipoApuracao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			// Unlike gerarPeriodicos, the database rules run before the running-task check here.
			esMensagens.adicionar(validarRegrasParaGerarEnviosDeRescisao(mes, ano,tipoApuracao, conexao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}

			esMensagens.adicionar(validarProcessamentoEmExecucaoGerenciadorTarefas());
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
				
			// The task comes from the gerarRescisoes factory instead of gerarEnviosPeriodicos, and
			// the third argument is null as in periodic generation.
			GerarEnviosPeriodicosTarefa tarefa = GerarEnviosPeriodicosTarefa.gerarRescisoes(mes, ano, null, tipoApuracao);

			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa,auxSession);
			gerenciador.executaTarefaEmNovaThread();

			return esMensagens;
		}		
	}
	

	/**
	 * Starts deletion of termination events for a period, optionally for one matrícula. It uses
	 * the two-argument validarParametros because the type is always MENSAL.
	 */
	public EsMensagens gerarExclusaoRescisoes(Integer mes, Integer ano, Integer matricula) {
		
		try ( Conexao conexao = new Conexao(auxSession) ){
			
			EsMensagens esMensagens = new EsMensagens();
			esMensagens.adicionar(validarParametros(mes, ano));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			esMensagens.adicionar(validarRegrasParaGerarEnviosExclusaoPeriodicosOuRescisoes(mes, ano, EsocialApuracaoType.MENSAL, conexao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			// A null matrícula skips this check and covers the whole period. A given matrícula
			// must have a termination record in the period.
			esMensagens.adicionar(validarMatriculaParaExclusaoRescisao(mes, ano, matricula, conexao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			esMensagens.adicionar(validarProcessamentoEmExecucaoGerenciadorTarefas());
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
				
			// Termination deletion passes the matrícula and a null CPF, the reverse of periodic
			// deletion.
			EsocialExclusaoEventosPeriodicosTarefa tarefa = new EsocialExclusaoEventosPeriodicosTarefa(EsocialTipoGeracaoType.RESCISAO, mes, ano, null, matricula, EsocialApuracaoType.MENSAL);

			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa,auxSession);
			gerenciador.executaTarefaEmNovaThread();

			return esMensagens;
		}		
	}
	
	
	/**
	 * Rules for generating periodic events. A closed period always blocks. For MENSAL, December
	 * needs the annual period first, a period already GERANDO is refused, and calculation
	 * pendencies are checked. For ANUAL, only December is accepted.
	 */
	private EsMensagens validarRegrasParaGerarEnvios(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, Conexao conexao){
		EsMensagens esMensagens = new EsMensagens();
		
		esMensagens =verificaPeriodoFechado(mes, ano, tipoApuracao, conexao);
		if(esMensagens.contemErro()) {
			return esMensagens;
		}
		
		if(EsocialApuracaoType.MENSAL.equals(tipoApuracao)) {
			// For example, mes=12, MENSAL and no ANUAL period for the year gives the "generate
			// annual first" error before any other monthly check.
			if(dezembro(mes)) {
				SrhEsocialPeriodoApuracaoModel periodoApuracaoAnual = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao).buscarPeriodoApuracao(mes, ano, EsocialApuracaoType.ANUAL);
				if(periodoApuracaoAnual == null) {
					esMensagens.adicionarNovoErro("Em dezembro é necessário gerar o período anual antes de gerar o mensal.");
					return esMensagens;
				}
			}
			
			EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);
			SrhEsocialPeriodoApuracaoModel periodoApuracao = bo.buscarPeriodoApuracao(mes, ano, tipoApuracao);
			if(periodoApuracao != null) {
				// A period whose status is GERANDO is refused, so a second request cannot start
				// while the first generation is still marked in progress.
				if(periodoApuracao.getStatus().equals(EsocialPeriodoApuracaoStatus.GERANDO)) {
					esMensagens.adicionarNovoErro("O período informado ja está sendo gerado. Por favor aguarde...");
					return esMensagens;
				}
			}
			
			// Both pendency checks run and their messages are merged without an early return, so
			// the user sees every pending item at once.
			esMensagens.adicionar(EsocialEventosPeriodicosValidadorCalculo.validarPendencias(mes, ano, auxSession, conexao));
			esMensagens.adicionar(EsocialEventosPeriodicosValidadorCalculo.validarPendenciasAutonomo(mes, ano, auxSession, conexao));
		}
		
		if(EsocialApuracaoType.ANUAL.equals(tipoApuracao)) {
			// For example, ANUAL with mes=11 is refused. This check is reached only when the type
			// is ANUAL, so monthly requests skip it.
			if(mes != 12) {
				esMensagens.adicionarNovoErro("Período de apuração anual é permitido somente em dezembro.");
				return esMensagens;
			}	
		}
		
		
		return esMensagens;
	}

	
	/**
	 * Compares after unboxing, so a null month would throw. Every caller runs validarParametros
	 * first, which rejects a null month.
	 */
	private boolean dezembro(Integer mes) {
		return mes == 12;
	}

	/**
	 * Rules for generating termination events: the period must be open, a homologated termination
	 * calculation must exist for the month, and the period must not already be GERANDO. Each
	 * failure returns at once.
	 */
	private EsMensagens validarRegrasParaGerarEnviosDeRescisao(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();
		
		esMensagens =verificaPeriodoFechado(mes, ano, tipoApuracao, conexao);
		if(esMensagens.contemErro()) {
			return esMensagens;
		}
		
		// TpCalculoType.RESCISAO limits the calculation check to termination payrolls for the
		// session's entity.
		esMensagens.adicionar(EsocialEventosPeriodicosValidadorCalculo.possuiCalculoHomologado(mes, ano, auxSession.getCodEntidade(), TpCalculoType.RESCISAO, conexao));
		if(esMensagens.contemErro()) {
			return esMensagens;
		}		
				
		EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);
		SrhEsocialPeriodoApuracaoModel periodoApuracao = bo.buscarPeriodoApuracao(mes, ano, tipoApuracao);
		if(periodoApuracao != null) {
			if(periodoApuracao.getStatus().equals(EsocialPeriodoApuracaoStatus.GERANDO)) {
				esMensagens.adicionarNovoErro("O período informado ja está sendo gerado. Por favor aguarde...");
				return esMensagens;
			}
		}
		
		
		
		return esMensagens;
	}
	
	
	/**
	 * Starts a closing of the period by passing S-1299 to the shared closing/reopening task, after
	 * parameter, closing-rule and running-task checks.
	 */
	public EsMensagens gerarFechamento(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		
		try ( Conexao conexao = new Conexao(auxSession) ){
			
			EsMensagens esMensagens = new EsMensagens();
			esMensagens.adicionar(validarParametros(mes, ano,tipoApuracao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			esMensagens.adicionar(validarRegrasParaGerarEnviosFechamento(mes, ano, tipoApuracao, conexao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			esMensagens.adicionar(validarProcessamentoEmExecucaoGerenciadorTarefas());
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
				
			EsocialGerarFechamentoOuReaberturaPeriodoApuracaoTarefa tarefa = new EsocialGerarFechamentoOuReaberturaPeriodoApuracaoTarefa(auxSession, mes, ano, tipoApuracao, EsocialEventoReaberturaFechamentoType.S_1299);

			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa,auxSession);
			gerenciador.executaTarefaEmNovaThread();

			return esMensagens;
		}		
	}
	

	/**
	 * Rules for closing a period. A missing period returns at once. A missing S-1210 and pending
	 * sends are collected together. The reopening/closing history and the December annual rule may
	 * add more errors or return early.
	 */
	private EsMensagens validarRegrasParaGerarEnviosFechamento(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();
		EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);
		
		SrhEsocialPeriodoApuracaoModel periodoApuracao = bo.buscarPeriodoApuracao(mes, ano, tipoApuracao);
		if(periodoApuracao == null) {
			esMensagens.adicionarNovoErro("Não existe período apuração. " + formatarPeriodoApuracao(mes, ano, tipoApuracao));
			return esMensagens;
		}
		
		if(EsocialApuracaoType.MENSAL.equals(tipoApuracao)) {
			SrhEsocialEventoPeriodicoModel evento1210 = bo.buscarEventoPeriodico(mes, ano, tipoApuracao, EsocialEventosPeriodicosType.S_1210);
			if(evento1210 == null) {
				// No return here, so the pending-sends check below still runs and both errors can
				// show together.
				esMensagens.adicionarNovoErro("Não encontrado evento 1210. Não é possível fazer o fechamento. " + formatarPeriodoApuracao(mes, ano, tipoApuracao));
			}
		}
		
		// Any periodic record still pending for the period blocks closing, whatever its event.
		if(bo.possuiRegistrosPeriodicosPendentes(mes, ano, tipoApuracao)) {
			esMensagens.adicionarNovoErro("Existem envios pendentes, não é possível fazer o fechamento. " + formatarPeriodoApuracao(mes, ano, tipoApuracao));
		}
		
		List<SrhEsocialReaberturaFechamentoModel> listaReaberturaFechamento = bo.buscarReaberturaFechamento(mes, ano, tipoApuracao);
		// With history present, the latest record must have been sent and must not already be a
		// closing. For example, a latest S-1298 ENVIADO lets closing proceed.
		if(!listaReaberturaFechamento.isEmpty()) {
			
			SrhEsocialReaberturaFechamentoModel ultimoRegistro = (SrhEsocialReaberturaFechamentoModel) Ordenador.ordenarDesc(listaReaberturaFechamento, "dataGeracao").iterator().next();
			
			if(!ultimoRegistro.getStatus().equals(EsocialPeriodicoEnvioStatus.ENVIADO)) {
				esMensagens.adicionarNovoErro("Possui envio pendente: " + ultimoRegistro.getEvento().getCodigoEvento() + " - "+ ultimoRegistro.getStatus().getDescription());
				return esMensagens;
			}
			
			if(ultimoRegistro.getEvento().equals(EsocialEventoReaberturaFechamentoType.S_1299)) {
				esMensagens.adicionarNovoErro("Já existe um fechamento para o periodo informado. " + formatarPeriodoApuracao(mes, ano, tipoApuracao));
				return esMensagens;
			}
		}
		
		// Closing December's monthly period needs the annual period closed first. No annual record
		// at all gives one error, and a latest annual S-1298 gives another.
		if(EsocialApuracaoType.MENSAL.equals(tipoApuracao) && mes == 12) {
			List<SrhEsocialReaberturaFechamentoModel> listaReaberturaFechamentoAnual = bo.buscarReaberturaFechamento(mes,ano, EsocialApuracaoType.ANUAL);
			if(listaReaberturaFechamentoAnual.isEmpty()) {
				esMensagens.adicionarNovoErro("Em dezembro é necessário gerar o fechamendo do período anual antes do mensal.");
			}
			
			if(!listaReaberturaFechamentoAnual.isEmpty()) {
				SrhEsocialReaberturaFechamentoModel ultimoRegistro = (SrhEsocialReaberturaFechamentoModel) Ordenador.ordenarDesc(listaReaberturaFechamentoAnual, "dataGeracao").iterator().next();
				
				if(EsocialEventoReaberturaFechamentoType.S_1298.equals(ultimoRegistro.getEvento())) {	
					esMensagens.adicionarNovoErro("O período anual possui reabertura, em dezembro é necessário gerar o fechamendo do período anual antes do mensal");
				}
			}
		}
		
		return esMensagens;
	}

	/**
	 * Starts a reopening of the period by passing S-1298 to the same task that closes periods. The
	 * type sent is the only difference from gerarFechamento.
	 */
	public EsMensagens gerarReabertura(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		
		try ( Conexao conexao = new Conexao(auxSession) ){
			
			EsMensagens esMensagens = new EsMensagens();
			esMensagens.adicionar(validarParametros(mes, ano, tipoApuracao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			esMensagens.adicionar(validarRegrasParaGerarEnviosReabertura(mes, ano, tipoApuracao, conexao));
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
			
			esMensagens.adicionar(validarProcessamentoEmExecucaoGerenciadorTarefas());
			if(esMensagens.contemErro()) {
				return esMensagens;
			}
				
			EsocialGerarFechamentoOuReaberturaPeriodoApuracaoTarefa tarefa = new EsocialGerarFechamentoOuReaberturaPeriodoApuracaoTarefa(auxSession, mes, ano, tipoApuracao,  EsocialEventoReaberturaFechamentoType.S_1298);

			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa,auxSession);
			gerenciador.executaTarefaEmNovaThread();

			return esMensagens;
		}		
	}
	

	/**
	 * Rules for reopening. The period must exist and have at least one reopening/closing record,
	 * and the latest record must be sent and must not be S-1298. In practice the latest record
	 * must therefore be a sent S-1299.
	 */
	private EsMensagens validarRegrasParaGerarEnviosReabertura(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();
		EsocialEventosPeriodicosBO bo = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao);
		
		SrhEsocialPeriodoApuracaoModel periodoApuracao = bo.buscarPeriodoApuracao(mes, ano, tipoApuracao);
		if(periodoApuracao == null) {
			esMensagens.adicionarNovoErro("Não existe período apuração. " + formatarPeriodoApuracao(mes, ano, tipoApuracao));
			return esMensagens;
		}
		
		List<SrhEsocialReaberturaFechamentoModel> listaReaberturaFechamento = bo.buscarReaberturaFechamento(mes, ano, tipoApuracao);
		if(listaReaberturaFechamento.isEmpty()) {
			esMensagens.adicionarNovoErro("Não existe período apuração com fechamento. " + formatarPeriodoApuracao(mes, ano, tipoApuracao));
			return esMensagens;
		}
		
		SrhEsocialReaberturaFechamentoModel ultimoRegistro = (SrhEsocialReaberturaFechamentoModel) Ordenador.ordenarDesc(listaReaberturaFechamento, "dataGeracao").iterator().next();
		
		if(!ultimoRegistro.getStatus().equals(EsocialPeriodicoEnvioStatus.ENVIADO)) {
			esMensagens.adicionarNovoErro("Existem envios pendentes, não é possível gerar a reabertura. " + formatarPeriodoApuracao(mes, ano, tipoApuracao));
			return esMensagens;
		}
		
		if(ultimoRegistro.getEvento().equals(EsocialEventoReaberturaFechamentoType.S_1298)) {
			esMensagens.adicionarNovoErro("Já existe uma reabertura para o periodo informado. " + formatarPeriodoApuracao(mes, ano, tipoApuracao));
			return esMensagens;
		}
		
		return esMensagens;
	}
	
		
	/**
	 * Filters the history by the period's apuração type and sorts it ascending by dataGeracao, so
	 * the screen shows oldest first. The validations read the same kind of list in descending
	 * order.
	 */
	private List<EsocialReaberturaFechamentoVO> carregarReaberturaFechamento(EsocialApuracaoType tipoApuracao, List<SrhEsocialReaberturaFechamentoModel> listaModel) {
		List<EsocialReaberturaFechamentoVO> listaVo = new ArrayList<>();
		
		for (SrhEsocialReaberturaFechamentoModel model : listaModel) {
			if(model.getPeriodoApuracao().getTipoApuracao().equals(tipoApuracao)) {
				listaVo.add(new EsocialReaberturaFechamentoVO(model));
			}	
		}
		
		return Ordenador.ordenarAsc(listaVo,"dataGeracao");
	}

	/**
	 * Returns the stored payload of a reopening/closing record as pretty-printed JSON in UTF-8.
	 * For example, id 42 becomes "dados-42.txt".
	 */
	public Arquivo downloadEnvio(Integer idEsocialReaberturaFechamento) {
		try( Conexao conexao = new Conexao(auxSession) ){
			SrhEsocialReaberturaFechamentoModel model = (SrhEsocialReaberturaFechamentoModel) conexao.buscar(SrhEsocialReaberturaFechamentoModel.class, idEsocialReaberturaFechamento);
			return new Arquivo("dados-" + idEsocialReaberturaFechamento + ".txt", formatarJsonString(model.getDadosEnvio()).getBytes(StandardCharsets.UTF_8));
		}
	}
	
	/**
	 * Parses the string with Gson and prints it again with indentation, so the content is
	 * unchanged and only the layout differs. Text that is not valid JSON makes the parse throw.
	 */
	private String formatarJsonString(String jsonString) {
        JsonParser parser = new JsonParser();
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        JsonElement el = parser.parse(jsonString);
        return gson.toJson(el);
	}
	
	/**
	 * Builds the suffix used in error messages from the month, year and the type's description.
	 * The month is printed without padding, so 3 appears as 3, not 03.
	 */
	private String formatarPeriodoApuracao(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		return "[ " + mes + "/" + ano + " - " + tipoApuracao.getDescription() + " ]";
	}

	/**
	 * Sends one stored periodic event. It reads month, year, type and event code from the record's
	 * period and passes them to the sending task with the other filters null. No status check is
	 * made, and the method returns nothing.
	 */
	public void enviarEventoPeriodico(Integer idEsocialEventoPeriodico) {
		try ( Conexao conexao = new Conexao(auxSession) ){

			SrhEsocialEventoPeriodicoModel eventoPeriodico = (SrhEsocialEventoPeriodicoModel) conexao.buscar(SrhEsocialEventoPeriodicoModel.class, idEsocialEventoPeriodico);

			Integer mes = eventoPeriodico.getPeriodoApuracao().getMes();
			Integer ano = eventoPeriodico.getPeriodoApuracao().getAno();
			EsocialApuracaoType tipoApuracao = eventoPeriodico.getPeriodoApuracao().getTipoApuracao();
			EsocialEventosPeriodicosType evento = eventoPeriodico.getEvento();

			EsocialEnvioEventosPeriodicosTarefa tarefa = new EsocialEnvioEventosPeriodicosTarefa(mes, ano, null, null, tipoApuracao, evento);
			GerenciadorDeTarefas gererDeTarefas = new GerenciadorDeTarefas(tarefa, auxSession);
			gererDeTarefas.executaTarefaEmNovaThread();
		}
		
	}
	
	/**
	 * Refuses a record whose status is already ENVIADO; any other status starts the sending task
	 * for that record's id and event type.
	 */
	public EsMensagens enviarReaberturaFechamento(Integer idEsocialReaberturaFechamento) {
		EsMensagens esMensagens = new EsMensagens();

		try ( Conexao conexao = new Conexao(auxSession) ){
			SrhEsocialReaberturaFechamentoModel reaberturaFechamento = (SrhEsocialReaberturaFechamentoModel) conexao.buscar(SrhEsocialReaberturaFechamentoModel.class, idEsocialReaberturaFechamento);
			
			if(reaberturaFechamento.getStatus().equals(EsocialPeriodicoEnvioStatus.ENVIADO)) {
				esMensagens.adicionarNovoErro("Este Fechamento/Reabertura já foi enviado ao eSocial Nortesoft. Não é possível enviar um evento que já tenha sido enviado com sucesso.");
				return esMensagens;
			}
			
			EsocialEnvioReaberturaFechamentoEventosPeriodicosTarefa tarefa = new EsocialEnvioReaberturaFechamentoEventosPeriodicosTarefa(reaberturaFechamento.getIdEsocialReaberturaFechamento(), reaberturaFechamento.getEvento());
			GerenciadorDeTarefas gererDeTarefas = new GerenciadorDeTarefas(tarefa, auxSession);
			gererDeTarefas.executaTarefaEmNovaThread();
		}
		return esMensagens;
	}
	
	/**
	 * Returns the stored return text as UTF-8 bytes, unformatted, or null when the record has no
	 * return yet, so callers must handle a missing file.
	 */
	public Arquivo downloadRetorno(Integer idEsocialPeriodico) {
		try( Conexao conexao = new Conexao(auxSession) ){
			SrhEsocialPeriodicoModel model = (SrhEsocialPeriodicoModel) conexao.buscar(SrhEsocialPeriodicoModel.class, idEsocialPeriodico);
			if(model.getRetorno() == null) {
				return null;
			}
			return new Arquivo("retorno-" + idEsocialPeriodico + ".txt", model.getRetorno().getBytes(StandardCharsets.UTF_8));
		}
	}
	
	/**
	 * The file name joins the event enum name and the id with no separator. For example, S_1299
	 * with id 7 becomes "retorno-S_12997.txt".
	 */
	public Arquivo downloadRetornoReaberturaFechamento(Integer idEsocialReaberturaFechamento) {
		try( Conexao conexao = new Conexao(auxSession) ){
			SrhEsocialReaberturaFechamentoModel model = (SrhEsocialReaberturaFechamentoModel) conexao.buscar(SrhEsocialReaberturaFechamentoModel.class, idEsocialReaberturaFechamento);
			if(model.getRetorno() == null) {
				return null;
			}
			return new Arquivo("retorno-" + model.getEvento().name() + idEsocialReaberturaFechamento + ".txt", model.getRetorno().getBytes(StandardCharsets.UTF_8));
		}
	}
	
	
	/**
	 * Starts the conference report after the month/year checks alone. It opens no Conexao and does
	 * not look for running periodic tasks.
	 */
	public EsMensagens gerarRelatorioConferencia(Integer mes, Integer ano) {
		EsMensagens esMensagens = validarMesAno(mes, ano);
		if(!esMensagens.contemErro()) {
			EsocialRelatorioConferenciaPeriodicosTarefa tarefa = new EsocialRelatorioConferenciaPeriodicosTarefa(auxSession, mes, ano);
			GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
			gerenciador.executaTarefaEmNovaThread();
		}
		return esMensagens;
	}
	
	
	/**
	 * A null matrícula passes without a query. Otherwise a termination record for that matrícula
	 * in the period must exist.
	 */
	private EsMensagens validarMatriculaParaExclusaoRescisao(Integer mes, Integer ano, Integer matricula, Conexao conexao) {
		EsMensagens esMensagens = new EsMensagens();
		if(matricula == null) {
			return esMensagens;
		}
		
		SrhEsocialPeriodicoModel periodico = new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao).buscarRegistroPeriodicoDeRescisao(mes, ano, matricula);
		if(periodico == null) {
			esMensagens.adicionarNovoErro("Não encontrados eventos periódicos de rescisão para a matrícula informada: " + matricula);
			return esMensagens;
		}
		return esMensagens;
	}
	
	/**
	 * The CPF is judged after removing its mask. Null, or a string with no digits, counts as "no
	 * CPF" and passes. Any CPF given for an ANUAL period is refused.
	 */
	private EsMensagens validarPreenchimentoCpf(String cpf, EsocialApuracaoType tipoApuracao) {
		EsMensagens esMensagens = new EsMensagens();
		
		String cpfTmp = removerMascaraCpf(cpf);
		
		if(cpfTmp == null || cpfTmp.isEmpty()) return esMensagens;
		
		if(EsocialApuracaoType.ANUAL.equals(tipoApuracao)) {
			esMensagens.adicionarNovoErro("Não é permitido cpf para exclusao de período anual.");
			return esMensagens;
		}
		
		if(cpfTmp.isEmpty() || cpfTmp.length() > 11) {
			esMensagens.adicionarNovoErro("Cpf informado incorreto");
			return esMensagens;
		}
		return esMensagens;
	}


	/**
	 * Strips every non-digit character. For example, "123.456.789-09" becomes "12345678909". Null
	 * stays null. It is public and static so it can be reused without a controller instance.
	 */
	public static String removerMascaraCpf(String cpf) {
		if(cpf == null) {
			return null;
		}
		
		String cpfTmp = cpf.replaceAll("\\D+","");

		if(cpfTmp.length() > 11) {
			cpfTmp = cpfTmp.substring(0, 10);
		}
		
		return cpfTmp;
	}

	/**
	 * Variant without a type, used by termination deletion: competência fields first, then the
	 * minimum-competência rule, stopping at the first group that fails.
	 */
	private EsMensagens validarParametros(Integer mes, Integer ano) {
		EsMensagens esMensagens = new EsMensagens();
		esMensagens.adicionar(validarCompetencia(mes, ano));
		if(esMensagens.contemErro()) return esMensagens;
		
		esMensagens.adicionar(validarCompetenciaParaEnvioDePeriodicos(mes, ano));
		if(esMensagens.contemErro()) return esMensagens;
		return esMensagens;
	}

	/**
	 * Stops at the first failing group: the missing or out-of-range fields, then the missing type,
	 * then the minimum competência. Only one group's errors reach the user.
	 */
	private EsMensagens validarParametros(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao) {
		EsMensagens esMensagens = new EsMensagens();
		esMensagens.adicionar(validarCompetencia(mes, ano));
		if(esMensagens.contemErro()) return esMensagens;
		
		esMensagens.adicionar(validarTipoApuracao(tipoApuracao));
		if(esMensagens.contemErro()) return esMensagens;
		
		esMensagens.adicionar(validarCompetenciaParaEnvioDePeriodicos(mes, ano));
		if(esMensagens.contemErro()) return esMensagens;
		return esMensagens;
	}
	
	/**
	 * Each missing field adds its own error, and the 1900..2100 range is checked only when the
	 * year is present.
	 */
	private EsMensagens validarCompetencia(Integer mes, Integer ano) {
		EsMensagens esMensagens = new EsMensagens();
		if(mes == null) {
			esMensagens.adicionarNovoErroNaoVazio("Mes");
		}
		
		if(ano == null) {
			esMensagens.adicionarNovoErroNaoVazio("Ano");
		}

		if(ano != null && (ano < 1900 || ano > 2100)) {
			esMensagens.adicionarNovoErro("Ano informado inválido");
		}
		return esMensagens;
	}
	
	private EsMensagens validarTipoApuracao(EsocialApuracaoType tipoApuracao) {
		EsMensagens esMensagens = new EsMensagens();
		if(tipoApuracao == null) {
			esMensagens.adicionarNovoErroNaoVazio("Tipo Apuração");
		}
		return esMensagens;
	}
	
	/**
	 * Skips when month or year is null, since validarCompetencia already reports that. Otherwise
	 * it compares the competência and the third-phase start as integers and refuses any earlier
	 * period.
	 */
	private EsMensagens validarCompetenciaParaEnvioDePeriodicos(Integer mes, Integer ano) {
		EsMensagens esMensagens = new EsMensagens();
		
		if(mes == null || ano == null) return esMensagens;

		Competencia competencia = new Competencia(ano, mes);
		Competencia competenciaTerceiraFase = new Competencia(EsocialUtils.TERCEIRA_FASE);

		if(competencia.getCompetenciaComoUnicoInt() < competenciaTerceiraFase.getCompetenciaComoUnicoInt()) {
			esMensagens.adicionarNovoErro("Não é permitido eventos periódicos anteriores a data da terceira fase " + TreatDate.formatar(EsocialUtils.TERCEIRA_FASE));
		}
		return esMensagens;
	}
	
	/**
	 * Blocks when any generation, deletion or closing/reopening task of the periodic kind is
	 * running. Sending and report tasks are not in the list, so they do not block.
	 */
	private EsMensagens validarProcessamentoEmExecucaoGerenciadorTarefas() {
		EsMensagens esMensagens = new EsMensagens();
		
		List<TpTarefaType> listaTarefas = Arrays.asList(
				TpTarefaType.GERADOR_ENVIOS_PERIODICOS_ESOCIAL_EQUIPLANO,
				TpTarefaType.EXCLUSAO_EVENTOS_PERIODICOS_ESOCIAL_EQUIPLANO,
				TpTarefaType.GERADOR_ENVIOS_FECHAMENTO_REABERTURA_ESOCIAL_EQUIPLANO);
		
		List<WebTarefaModel> tarefasEmExecucao = new ValidaSeAsTarefasJaEstaoEmProcessamento().algumaDasTarefasEstaEmExecucao(listaTarefas);
		
		if(!tarefasEmExecucao.isEmpty()) { 
			esMensagens.adicionarNovoErro("Já existe um processamento de eventos periódicos sendo executado. Por favor aguarde o termino do processamento.");
			return esMensagens;
		}
		
		return esMensagens;
	}

	/**
	 * Collects monthly and annual periodic records for the month into one text file of
	 * pretty-printed payloads. It returns null when there are none. The name starts with the
	 * entity code, e.g. "<entity> - Relatório_5_2024.txt".
	 */
	public Arquivo gerarTodosEnvios(Integer mes, Integer ano) {
		try( Conexao conexao = new Conexao(auxSession) ){
			List<SrhEsocialPeriodicoModel> periodicos = new ArrayList<>();
			
			periodicos.addAll(new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao).buscarRegistrosPeriodicos(mes, ano, null, null, EsocialApuracaoType.MENSAL, null, null));
			periodicos.addAll(new EsocialEventosPeriodicosBO(auxSession.getCodEntidade(), conexao).buscarRegistrosPeriodicos(mes, ano, null, null, EsocialApuracaoType.ANUAL, null, null));
			
			if(!possuiRegistros(periodicos)) {
				return null;
			}
			
			StringBuilder relatorio = new StringBuilder();
			relatorio.append(gerarRelatorio(periodicos));
			
			return new  Arquivo(auxSession.getCodEntidade() + " - " + "Relatório_" + mes  + "_" + ano + ".txt", relatorio.toString().getBytes(StandardCharsets.UTF_8));
		}
	}
	
	/**
	 * Records are sorted by CPF and then by event, and each payload is pretty-printed and followed
	 * by CRLF, so a person's events sit together in the file.
	 */
	private StringBuilder gerarRelatorio(List<SrhEsocialPeriodicoModel> listaPeriodicos) {
		StringBuilder relatorio = new StringBuilder();
		for (SrhEsocialPeriodicoModel periodico : Ordenador.ordenarAsc(listaPeriodicos, "cpf", "evento")) {
			relatorio.append(formatarJsonString(periodico.getDadosEnvio().getDadosEnvio()));
			relatorio.append("\r\n");
		}
		
		return relatorio;
	}

	
	/**
	 * True only for a non-null, non-empty list; gerarTodosEnvios uses it to return null instead of
	 * an empty file.
	 */
	private boolean possuiRegistros(List<SrhEsocialPeriodicoModel> periodicos) {
		if(periodicos != null && !periodicos.isEmpty()) {
			return true;
		}
		return false;
	}

}
