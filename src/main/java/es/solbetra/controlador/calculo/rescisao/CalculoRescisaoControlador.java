/*
 * Drives the rescisão calculation screen: it prepares the view, validates the requested period in
 * several stages and, when every stage passes, hands an ExecucaoCalculoRescisaoTarefa to a
 * GerenciadorDeTarefas that runs it on a new thread. Each validation helper returns its own
 * EsMensagens, which executarCalculo merges into the view's messages and checks after each stage,
 * setting calculoDisponivel according to which stage failed. Every business object is created per
 * call from the single DaoBase given to the constructor.
 */
package es.solbetra.controlador.calculo.rescisao;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.dao.DaoBase;
import es.solbetra.business.AgenteIntegracaoBO;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.calculo.task.ExecucaoCalculoRescisaoTarefa;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.controlador.calculo.ExisteCalculoEmExecucaoRetorno;
import es.solbetra.controlador.calculo.ExisteCalculoEmExecucaoVerificador;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.controlador.calculo.rescisao.validator.CondicaoExecucaoCalculoRescisaoValidator;
import es.solbetra.controlador.validarverbaplanosaude.ValidarVerbaFuncaoPlanoSaudeParaCalculo;
import es.solbetra.model.SrhAgenteIntegracaoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalculoRescisaoControlador {

	/**
	 * Shared by every business object this controller creates; its auxiliary session also supplies
	 * the entity code and the system version number.
	 */
	private DaoBase dao;
	
	public CalculoRescisaoControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Only a null input counts as a first opening: a fresh view is created, optionally
	 * pre-validated, and marked available or not. A view passed back in keeps its messages and
	 * flag untouched. The integration-agent options are reloaded on every call either way.
	 */
	public CalculoRescisaoModelView carregarTela(CalculoRescisaoModelView parametrosDaTela) {
		if (parametrosDaTela == null) {
			parametrosDaTela = new CalculoRescisaoModelView();
			if (new SrhParameterSystemBO(dao).isValidarAberturaTelaExecucaoCalculo()) {
				parametrosDaTela.setEsMensagens(validar());
			}
			// Any warning, not only an error, disables the calculation from the start.
			if (parametrosDaTela.getEsMensagens().contemAvisoOuErro()) {
				parametrosDaTela.setCalculoDisponivel(Boolean.FALSE);
			} else {
				parametrosDaTela.setCalculoDisponivel(Boolean.TRUE);
			}
		}
		parametrosDaTela.setOpcoesAgenteIntegrador(carregarOpcoesAgenteIntegrador());
		return parametrosDaTela;
	}
	
	/**
	 * Gathers blocking conditions without throwing: a calculation already running for the
	 * session's entity, and any ExceptionBusiness from the rescisão pre-check, whose message
	 * becomes an error.
	 */
	private EsMensagens validar() {
		EsMensagens mensagens = new EsMensagens();
		//nao permite executar caso exista calculo em execucao
		ExisteCalculoEmExecucaoRetorno existeCalculoEmExecucao = new ExisteCalculoEmExecucaoVerificador().existeCalculoEmExecucaoPorEntidade(dao.getAuxSession().getCodEntidade());
		if(existeCalculoEmExecucao.getExiste()) {
			mensagens.adicionar(existeCalculoEmExecucao.getEsMensagens());
		}
		
		try {
			CalculoBO calculoBO = new CalculoBO(dao);
			calculoBO.verificarCalculoRescisaoParaExecucao();
			
		}catch (ExceptionBusiness e) {
			mensagens.adicionarNovoErro(e.getMessage());
		}
		return mensagens;
	}
	
	/**
	 * synchronized only serialises calls on this controller instance. The calculation runs on its
	 * own thread, so this returns as soon as the task is started. A returned view with no warning
	 * or error means the task was launched, not that it finished.
	 */
	public synchronized CalculoRescisaoModelView executarCalculo(CalculoRescisaoModelView parametrosDaTela,boolean ehSimulacao) {

		parametrosDaTela.getEsMensagens().adicionar(validarFormulario(parametrosDaTela));
		
		parametrosDaTela.getEsMensagens().adicionar(new ValidarCalculoRescisaoComissinados(dao).processar(parametrosDaTela));
		
		// Input errors leave calculoDisponivel TRUE so the user can correct the form and submit
		// again.
		if (parametrosDaTela.getEsMensagens().contemAvisoOuErro()) {
			parametrosDaTela.setCalculoDisponivel(Boolean.TRUE);
			return parametrosDaTela;
		}
		
		// Replaces rather than appends. No earlier message here was a warning or error, but any
		// non-blocking messages gathered so far are dropped.
		parametrosDaTela.setEsMensagens(new CondicaoExecucaoCalculoRescisaoValidator(dao).validar(parametrosDaTela));
		
		parametrosDaTela.getEsMensagens().adicionar(new ValidarVerbaFuncaoPlanoSaudeParaCalculo(dao).validar(TpCalculoType.RESCISAO,
				new CompetenciaBO(dao).getCompetencia(parametrosDaTela.getDtInicioPeriodo())));
		
		// Failures of the execution conditions or of the health-plan check disable the
		// calculation, unlike the input errors above.
		if (parametrosDaTela.getEsMensagens().contemAvisoOuErro()) {
			parametrosDaTela.setCalculoDisponivel(Boolean.FALSE);
			return parametrosDaTela;
		}
		
		parametrosDaTela.setCalculoDisponivel(Boolean.TRUE);
		
		// Both dates are non-null here, because a null date makes validarFormulario report an
		// error and the flow returns above.
		parametrosDaTela.getEsMensagens().adicionar(validarIntervalorDatasPeriodo(parametrosDaTela));
		parametrosDaTela.getEsMensagens().adicionar(validarRescisoesExistentesPeriodo(parametrosDaTela));
		
		if (parametrosDaTela.getEsMensagens().contemAvisoOuErro()) {
			return parametrosDaTela;
		}
		
		SrhExecucaoCalculoModel srhExecucaoCalculoModel = instanciaModel(parametrosDaTela);
		
		ExecucaoCalculoRescisaoTarefa calculoTask = new ExecucaoCalculoRescisaoTarefa(parametrosDaTela);
		
		// Gets null when the start date is not in a competência earlier than the current one.
		calculoTask.setCompetenciaRetroativa(obterCompetenciaRetroativa(parametrosDaTela));
		calculoTask.setEhSimulacao(ehSimulacao);
		calculoTask.setCriterioSelecao(getCriteriosSelecao(srhExecucaoCalculoModel, ehSimulacao));
		
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(calculoTask,dao);
		gerenciador.executaTarefaEmNovaThread();

		return parametrosDaTela;
	}
	
	/**
	 * Compares competências through their single-int form. Only when the current competência is
	 * greater than the one built from the start date is the stored competência for that date
	 * looked up and returned. A start date in the current competência or later gives null.
	 */
	private SrhCompetenciaModel obterCompetenciaRetroativa(CalculoRescisaoModelView parametrosDaTela) {
		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
		SrhCompetenciaModel competenciaParametro = new SrhCompetenciaModel(parametrosDaTela.getDtInicioPeriodo());
		
		if(competenciaAtual.getCompetenciaComoUnicoInt() > competenciaParametro.getCompetenciaComoUnicoInt()) {
			competenciaParametro = new CompetenciaBO(dao).getCompetencia(parametrosDaTela.getDtInicioPeriodo());
			return competenciaParametro;
		}
		
		return null;
	}
	
	/**
	 * Only the period dates are copied, because the model serves solely as the source of the
	 * selection-criteria text.
	 */
	private SrhExecucaoCalculoModel instanciaModel(CalculoRescisaoModelView parametrosDaTela) {
		SrhExecucaoCalculoModel model = new SrhExecucaoCalculoModel();
		model.setDtInicioPeriodo(parametrosDaTela.getDtInicioPeriodo());
		model.setDtFimPeriodo(parametrosDaTela.getDtFimPeriodo());		
		return model;
	}	
	
	/**
	 * Builds the text handed to the task as its selection criteria, in this order: system version,
	 * a blank line, a SIMULAÇÃO banner only when simulating, the period as two dd/MM/yyyy dates
	 * joined by "à", then the calculation parameters.
	 */
	private String getCriteriosSelecao(SrhExecucaoCalculoModel execucao, Boolean ehSimulacao) {
		StringBuilder c = new StringBuilder();
		c.append(escreverVersaoSistema()); //show version system
		c.append("\n");
		if (ehSimulacao) {
			c.append("\n");
			c.append("********* SIMULAÇÃO *********\n");
			c.append("\n");
		}
		c.append("Período: " + TreatDate.formatar(execucao.getDtInicioPeriodo(), "dd/MM/yyyy") + " à "+ TreatDate.formatar(execucao.getDtFimPeriodo(), "dd/MM/yyyy"));
		c.append(escreverParametrosSistemaDoCalculo()); // Parametros do Sistema
		return c.toString();
	}
	
	private String escreverVersaoSistema() {
		return "\n\nVersão do Sistema: "+dao.getAuxSession().getNrVersaoSistema()+"\r\n";
	}
	
	private String escreverParametrosSistemaDoCalculo() {
		SrhParametroModel parametrosSistema = new SrhParameterSystemBO(dao).carregarParametros();
		return parametrosSistema.escreverParametrosDoCalculo();
	}
	
	/**
	 * Null dates, and a missing agent only when the agent checkbox is set, are reported as
	 * required fields. The retroactive limit is checked only when a start date exists.
	 */
	private EsMensagens validarFormulario(CalculoRescisaoModelView parametrosDaTela) {
		EsMensagens esMensagens = new EsMensagens();
		
		if (parametrosDaTela.getDtInicioPeriodo()==null){
			esMensagens.adicionarNovoErroNaoNulo("Data Início Período");
		}
		
		if (parametrosDaTela.getDtFimPeriodo()==null){
			esMensagens.adicionarNovoErroNaoNulo("Data Fim Período");
		}
		
		if (parametrosDaTela.getCheckAgenteIntegracao() && parametrosDaTela.getIdAgenteIntegrador()==null){
			esMensagens.adicionarNovoErroNaoNulo("Agente Integrador");
		}
		
		if(parametrosDaTela.getDtInicioPeriodo() != null) {
			SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetencia(parametrosDaTela.getDtInicioPeriodo());
			SrhParametroModel parametro = new SrhParameterSystemBO(dao).carregarParametros();
			SrhCompetenciaModel menorCompetenciaRetroativaPermitida = parametro.getCompetenciaCalculoRetroativo(); 
			
			// A null limit in the parameters means no retroactive restriction. A start competência
			// equal to the limit passes because the test is strictly less than.
			if(menorCompetenciaRetroativaPermitida != null && competencia.getCompetenciaComoUnicoInt() < menorCompetenciaRetroativaPermitida.getCompetenciaComoUnicoInt()) 
				esMensagens.adicionarNovoErro("Não é permitido cálculo retroativo anterior a "+menorCompetenciaRetroativaPermitida.getDescricao());
		}		
		
		return esMensagens;
	}
	
	/**
	 * Truncating both dates to midnight lets a same-day period pass even when its end time is
	 * earlier, e.g. a start at 15:00 and an end at 08:00 on the same day.
	 */
	private EsMensagens validarIntervalorDatasPeriodo(CalculoRescisaoModelView parametrosDaTela) {
		EsMensagens esMensagens = new EsMensagens();
		//compara apenas as datas, desconsiderando as horas
		Date dtInicio = TreatDate.ajustaHoraParaZeroHoras(parametrosDaTela.getDtInicioPeriodo());
		Date dtFim = TreatDate.ajustaHoraParaZeroHoras(parametrosDaTela.getDtFimPeriodo());
		
		if(dtInicio.getTime() > dtFim.getTime()) {
			esMensagens.adicionarNovoErro("A data de início deve ser menor ou igual à data de fim.");
		}
		
		return esMensagens;
				
	}

	/**
	 * Reports an error when CalculoBO finds no registration with a rescisão to calculate for the
	 * view's criteria, so no task is launched over nothing.
	 */
	private EsMensagens validarRescisoesExistentesPeriodo(CalculoRescisaoModelView parametrosDaTela) {
		EsMensagens esMensagens = new EsMensagens();
		
		CalculoBO bo = new CalculoBO(dao);
		
		if (!bo.existemMatriculasComRescisoesParaCalcular(parametrosDaTela)) {
			esMensagens.adicionarNovoErro("Não foram encontradas matrículas com rescisão para cálculo no período informado.");
		}
		
		return esMensagens;
	}
	
	/**
	 * Each option uses the agent id as its value and "codigo - nome" as its label, in the order
	 * the business object returns them.
	 */
	private List<OpcaoParaSelect> carregarOpcoesAgenteIntegrador() {
		List<OpcaoParaSelect> lista = new ArrayList<OpcaoParaSelect>();
		for (SrhAgenteIntegracaoModel model :  new AgenteIntegracaoBO(dao).carregarListSrhAgenteIntegracaoDaEntidade()) {
			lista.add(new OpcaoParaSelect(model.getIdAgenteIntegracao(), model.getCodigo() + " - " + model.getNmAgenteIntegracao()));	
		}
		return lista;
	}

	/**
	 * Delegates entirely to the system parameters. executarCalculo does not consult this result.
	 */
	public EsMensagens validarExecucaoCalculoBloqueada() {
		return new SrhParameterSystemBO(dao).obterValidacaoDeBloqueioDeExecucaoCalculo();
	}

}
