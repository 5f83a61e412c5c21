/*
 * Runs a vacation payroll calculation for one execution and returns either the calculations or the
 * files that describe them. processar controls the whole flow. It picks the competence, loads the
 * vacation records to calculate, and splits any record that has several uncalculated periods in
 * the competence into one record per period. It then loads the supporting data into inherited
 * fields, wraps and groups the records in feriasCalcular, listFeriasCalcular and
 * mapFeriasCalcular, copies everything into a Contexto, and runs one ExecucaoCalculo per group.
 * The loading order matters: later loaders filter by the matrícula list, and that list is filled
 * only after the vacation records are loaded. Any calculation error aborts the run before
 * finalization; otherwise the results are post-processed, optionally finalized, and packed into a
 * PDF, CSV or zip.
 */
package es.solbetra.business.calculo.ferias;

import es.brucutu.business.CopiaDados;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.zip.Compactador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ExecucaoCalculoBO;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.business.calculo.ValidaLocalPessoaPublica;
import es.solbetra.business.calculo.ajustepatronais.AjustePatronalFeriasRGPSBO;
import es.solbetra.business.calculo.bean.AdicionaisNoturnosCalc;
import es.solbetra.business.calculo.bean.AdicionaisTempoServicoCalc;
import es.solbetra.business.calculo.bean.AfastamentosCalc;
import es.solbetra.business.calculo.bean.AverbacoesTempoServicoCalc;
import es.solbetra.business.calculo.bean.BeneficiariosCalc;
import es.solbetra.business.calculo.bean.CalculosCalc;
import es.solbetra.business.calculo.bean.DependentesCalc;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisNoturnos;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisTempoServicoServidores;
import es.solbetra.business.calculo.bean.ExtraiAfastamentos;
import es.solbetra.business.calculo.bean.ExtraiAverbacao;
import es.solbetra.business.calculo.bean.ExtraiBeneficiarios;
import es.solbetra.business.calculo.bean.ExtraiCalculos;
import es.solbetra.business.calculo.bean.ExtraiCargos;
import es.solbetra.business.calculo.bean.ExtraiDependentes;
import es.solbetra.business.calculo.bean.ExtraiHorasExtras;
import es.solbetra.business.calculo.bean.ExtraiIncidencias;
import es.solbetra.business.calculo.bean.ExtraiNiveisSalariais;
import es.solbetra.business.calculo.bean.ExtraiOutrasContribuicoes;
import es.solbetra.business.calculo.bean.ExtraiPlantoes;
import es.solbetra.business.calculo.bean.ExtraiValoresLancados;
import es.solbetra.business.calculo.bean.Feriados;
import es.solbetra.business.calculo.bean.HorasExtrasCalc;
import es.solbetra.business.calculo.bean.IncidenciasCalc;
import es.solbetra.business.calculo.bean.OutrasContribuicoesCalc;
import es.solbetra.business.calculo.bean.PlantoesCalc;
import es.solbetra.business.calculo.bean.ServidoresCargosCalc;
import es.solbetra.business.calculo.bean.ServidoresNiveisSalariaisCalc;
import es.solbetra.business.calculo.bean.ValoresLancadosCalc;
import es.solbetra.business.calculo.bean.ValoresPlantoes;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AgrupaFeriasPorPessoa;
import es.solbetra.business.calculo.log.InformacaoHeaderLog;
import es.solbetra.business.calculo.log.LogDetalhadoDaExecucaoDoCalculoBO;
import es.solbetra.business.calculo.log.LogUtil;
import es.solbetra.business.calculo.log.MontaArquivoCSVComSimulacaoCalculo;
import es.solbetra.business.calculo.log.MontadorDeResumosDeCalculo;
import es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado.BasesImpostoRendaPorPessoaFisica;
import es.solbetra.business.calculo.task.MontaPdf;
import es.solbetra.business.calculo.util.helper.PessoasFisicas;
import es.solbetra.business.calculo.util.helper.PessoasJuridicas;
import es.solbetra.business.calculo.util.helper.TiposAfastamentos;
import es.solbetra.business.calculo.util.helper.TiposHorasExtras;
import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.business.valorlancado.ValorLancadoBO;
import es.solbetra.business.verba.VerbaDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoCompetenciaExecucaoCalculoFeriasType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExecucaoCalculoFeriasBO extends ExecucaoCalculoBO{

	/**
	 * Built in configurarResolveCalculo from the finished contexto and verbasCalculo. It stays
	 * null until then, so instanciarCalculos has to run after that step.
	 */
	private ResolveExecucaoCalculoFeriasImpl resolveCalculo;
	/**
	 * Raw vacation records for this run. carregarFeriasCalcular fills it, and at the end it is
	 * replaced by a de-duplicated copy whose order is not kept.
	 */
	private List<SrhFeriasModel> feriasCalcular = new ArrayList<SrhFeriasModel>();
	/**
	 * One FeriasCalcular wrapper per entry of feriasCalcular, in the same order.
	 * carregarMatriculasComplementaresCE later attaches extra matrículas to these wrappers.
	 */
	private List<FeriasCalcular> listFeriasCalcular = new ArrayList<FeriasCalcular>();
	/**
	 * Groups produced by AgrupaFeriasPorPessoa from listFeriasCalcular. Each key gets one call to
	 * the resolver in instanciarCalculos.
	 */
	private Map<Integer, List<FeriasCalcular>> mapFeriasCalcular = new HashMap<Integer,List<FeriasCalcular>>();
	/**
	 * Executors waiting to run. processarCalculosFerias consumes them in the order
	 * instanciarCalculos added them.
	 */
	private Deque<ExecucaoCalculo> execucoesCalculo = new ArrayDeque<ExecucaoCalculo>();
	
	
	/**
	 * Builds its own DaoBase from the connection and the session, then hands it to the parent.
	 */
	public ExecucaoCalculoFeriasBO(AuxSessionModel auxSession, Conexao conexao) {
		super(new DaoBase(conexao, auxSession));
	}
	
	public ExecucaoCalculoFeriasBO(DaoBase daoBase) {
		super(daoBase);
	}

	/**
	 * Calculation and result depend on the flags. ehSimulacao skips finalization and adds the CSV
	 * and summary files. ehCalculoRetroativoVerbasSocial returns the calculations themselves
	 * instead of files. tipoCompetenciaExecucaoCalculoFerias selects the current or the next
	 * competence. idTarefa is used only when the run is not a simulation.
	 */
	public ResultadoProcessamentoCalculo processar(
			SrhExecucaoCalculoModel execucao, Integer idTarefa,
			boolean ehSimulacao, TipoCompetenciaExecucaoCalculoFeriasType tipoCompetenciaExecucaoCalculoFerias, boolean ehCalculoRetroativoVerbasSocial) {
		
		validarNrHorasAfastamento();

		// Must be set before carregarFeriasCalcular, which reads the execution's period dates.
		this.execucao = execucao;
		// Sets competencia, which the later loaders read, for example the last day used for verbas
		// and the id used for launched values.
		carregarCompetenciaCalculo(tipoCompetenciaExecucaoCalculoFerias, ehCalculoRetroativoVerbasSocial);

		execucao.setTpCalculo(TpCalculoType.FERIAS);
		contexto = new Contexto();
		contexto.setTpCalculo(TpCalculoType.FERIAS);
		contexto.setEhCalculoRetroativoVerbasSocial(ehCalculoRetroativoVerbasSocial);
		carregarRedutorConstitucional();
		carregarFeriados();
		carregarPessoasJuridicas();
		carregarPessoasFisicas();
		// Has to come before carregarMatriculasParaProcessarFerias and
		// instanciarListaPessoasPublicas. Both of those derive their lists from feriasCalcular,
		// which is empty until this call.
		carregarFeriasCalcular(tipoCompetenciaExecucaoCalculoFerias, ehCalculoRetroativoVerbasSocial);
		// If no matrículas were preset, this fills the list from the loaded records. The
		// afastamentos, overtime and monthly calculation loaders below then filter by that list.
		carregarMatriculasParaProcessarFerias(ehCalculoRetroativoVerbasSocial);
		carregarValoresPlantoes();
		carregarTiposHorasExtras();
		carregarTiposAfastamentos();
		carregarTabelaIRRFVigente();
		carregarPrevidencias();
		carregarSalarioMinimo();
		carregarBeneficiarios();
		carregarDependentes();
		carregarAdicionaisTempoServicoServidores();
		carregarAverbacoesTempoServico();
		instanciarListaPessoasPublicas();
		carregarAfastamentosParaCalculoFerias();
		carregarOutrasContribuicoes();
		// Runs after instanciarListaPessoasPublicas because it checks the locations of the people
		// gathered there.
		new ValidaLocalPessoaPublica(carregarParametros()).verificarLocaisInativos(pessoasPublicas);
		carregarHorasExtrasParaCalculoFerias(tipoCompetenciaExecucaoCalculoFerias);
		carregarPlantoesParaCalculoFerias();
		carregarAdicionaisNoturnosParaCalculoFerias();
		carregarValoresLancadosParaCalculoFerias(tipoCompetenciaExecucaoCalculoFerias);
		carregarCalculosMensaisParaCalculoFerias();
		carregarVerbasCalculo();
		carregarIncidencias();
		carregarVerbasNaoCalcular();
		// These three steps run in a fixed order: build the wrappers, attach complementary
		// matrículas to them, and then group the wrappers.
		organizarPorMatricula();
		carregarMatriculasComplementaresCE();
		organizarFeriasPorPessoa();
		carregarServidoresNiveisSalariais();
		carregarServidoresCargos();
		carregarFuncaoGratificada();
		instanciarMapPessoaPublicaRemuneracaoEfetivo();
		instanciarMapPessoaPublicaPlanoDeSaude();
		instanciarMapDependentesPlanoDeSaude();
		carregarVerbasAdicionalTempoServico();
		organizarMatriculasPorPessoa();
		// The contexto is filled only after every loader has run, because it copies the loaded
		// fields into calculation helpers.
		configurarContexto(tipoCompetenciaExecucaoCalculoFerias);
		configurarVerbasCalculo(ehCalculoRetroativoVerbasSocial);
		configurarResolveCalculo();
		// Builds the executors from the groups through the resolver, then runs them all.
		instanciarCalculos();
		processarCalculosFerias();

		// Errors from any executor were gathered in logUsuario. A single error aborts the whole
		// run with the combined log, before anything is finalized.
		if (logUsuario.contemErro()) {
			throw new ExceptionBusiness(logUsuario.getLogAsString());
		}
		
		// Applies to any non-retroactive run whose type is not the current competence, including a
		// null type. The calculations are moved to the current competence, and the execution's
		// period is reset to that competence's first and last day.
		if (!ehCalculoRetroativoVerbasSocial && !TipoCompetenciaExecucaoCalculoFeriasType.FERIAS_COMPETENCIA_VIGENTE.equals(tipoCompetenciaExecucaoCalculoFerias)) {
			competencia = new CompetenciaBO(calculoDAO).getCompetenciaAtual();
			setarCompetenciaCalculoNaCompetenciaAtual();
			execucao.setDtInicioPeriodo(competencia.getPrimeiroDia());
			execucao.setDtFimPeriodo(competencia.getUltimoDia());
		}else {
			checarCompetenciasItensCalculos();
		}
		checarDescontosCalculos();
		
		ResultadoProcessamentoCalculo resultado = new ResultadoProcessamentoCalculo();
		// The count is taken before colocarCalculosNosItens, which returns the same list, so the
		// count stays the same.
		resultado.setQtdeCalculosExecutados(calculos.size());
		
		// Gives each item a back-reference to its calculation before the post-processing that
		// follows.
		calculos = colocarCalculosNosItens(calculos);
		for (SrhCalculoModel calculo : calculos) {
			new BasesImpostoRendaPorPessoaFisica().zerarBasesIRRFParaMatriculaSemDescontoIRRF(calculo);
		}
		
		// The RGPS employer adjustment runs only when the system parameter is set to SIM.
		if (TpSimNaoType.SIM.equals(contexto.getParametrosDoSistema().getValidarPatronalRGPS())) {
			new AjustePatronalFeriasRGPSBO(calculoDAO).executar(calculos, contexto.getCompetenciaCalculo());
		}

		// Simulations leave idTarefa unused and skip finalization.
		if(!ehSimulacao) {
			finalizarProcessamentoCalculo(idTarefa);
		}
		
		// Retroactive eSocial runs get the calculation list and no files.
		if(ehCalculoRetroativoVerbasSocial) {
			resultado.setCalculosExecutados(calculos);
		} else {
			List<Arquivo> listaDeArquivosResultado = new ArrayList<Arquivo>();
			// The PDF log is added only when there are calculations. The notices file is always
			// added, and simulations also add the CSV and the calculation summaries.
			if(calculos != null && calculos.size() > 0) {
				listaDeArquivosResultado.add(new MontaPdf().montar("ExecucaoCalculoFerias.pdf", getLogProcessamento(ehSimulacao)));
			}
			listaDeArquivosResultado.add(montarAvisos());
			if(ehSimulacao) {
				listaDeArquivosResultado.add(new MontaArquivoCSVComSimulacaoCalculo(calculos, contexto).montar(execucao.getTpCalculo(), tipoCompetenciaExecucaoCalculoFerias));
				listaDeArquivosResultado.add(new MontadorDeResumosDeCalculo().gerarResumosDeCalculo(calculos));
			}
			
			// When exactly one file is valid, the first file in the list is returned. With more,
			// all the files are zipped under a name such as "Simulacao_calculo_" plus the
			// lowercased type name plus ".zip". With none, no file is set on the result.
			int arquivosValidos = contarArquivosValidos(listaDeArquivosResultado);
			if (arquivosValidos == 1) {
				resultado.setResultadoProcessamento(listaDeArquivosResultado.iterator().next());
			} else if (arquivosValidos > 1) {
				String nomeBase = "Execucao_calculo_";
				if(ehSimulacao) {
					nomeBase = "Simulacao_calculo_";
				}
				Compactador zipador = new Compactador();
				zipador.adicionarArquivos(listaDeArquivosResultado);
				resultado.setResultadoProcessamento(new Arquivo(nomeBase + execucao.getTpCalculo().getName().toLowerCase() + ".zip", zipador.fecharRetornandoZip()));
			}
		}

		// Runs last, after the result has been built from the calculations.
		clearCache();

		return resultado;
		
	}

	/**
	 * Sets each item's calculation to its owner and returns the same list instance, not a copy.
	 */
	private List<SrhCalculoModel> colocarCalculosNosItens(List<SrhCalculoModel> calculos) {
		for (SrhCalculoModel calculo : calculos) {
			for (SrhItemCalculoModel item: calculo.getItens()) {
				item.setCalculo(calculo);
			}
		}
		return calculos;
	}

	/**
	 * Makes one resolver call per group. A call may return several executors, and all of them are
	 * queued.
	 */
	private void instanciarCalculos() {
		for(Integer codPessoa: mapFeriasCalcular.keySet()){
			List<FeriasCalcular> feriasCalcular = mapFeriasCalcular.get(codPessoa);
			List<ExecucaoCalculo> calculos = resolveCalculo.instanciarCalculo(feriasCalcular);
			execucoesCalculo.addAll(calculos);
		}
	}
	
	/**
	 * Replaces the map instead of merging into it.
	 */
	private void organizarFeriasPorPessoa(){
		mapFeriasCalcular = new AgrupaFeriasPorPessoa().agrupar(listFeriasCalcular);
		
	}

	/**
	 * Wraps each record once, keeping the order of feriasCalcular.
	 */
	private void organizarPorMatricula() {
		for(SrhFeriasModel ferias : feriasCalcular){
			listFeriasCalcular.add(new FeriasCalcular(ferias));
		}
	}
	
	/**
	 * Only servidores who are agentes políticos or comissionados are handled. For each, the active
	 * efetivo matrículas with the same pessoa física code are looked up, attached to the wrapper,
	 * and appended to the shared matrícula list. Records with no such matrícula are skipped. The
	 * append happens once per matching vacation record.
	 */
	private void carregarMatriculasComplementaresCE() {
		SrhPessoaPublicaBO pessoaBO = new SrhPessoaPublicaBO(calculoDAO);
		
		for(FeriasCalcular ferias : listFeriasCalcular){
			if(ferias.getFerias().getPessoaPublica().isServidor()){
				SrhServidorModel servidor = (SrhServidorModel)ferias.getFerias().getPessoaPublica();
				
				if(!servidor.isAgentePolitico() && !servidor.isComissionado()){
					continue;
				}
				List<SrhServidorModel> efetivosAtivosMatricula = pessoaBO.getEfetivosAtivosPorCodPessoa(servidor.getPessoaFisica().getCodPessoa());
				if(efetivosAtivosMatricula == null || efetivosAtivosMatricula.isEmpty()){
					continue;
				}
				ferias.comMatriculas(efetivosAtivosMatricula);
				this.getListMatriculasDeUmaPessoaFisica().addAll(efetivosAtivosMatricula);
				
			}
		}
		
	}

	/**
	 * Passes only the day-of-month numbers of the current competence's first and last day. For a
	 * 30-day month that is 1 and 30. A null result adds nothing.
	 */
	private void carregarAdicionaisNoturnosParaCalculoFerias() {
		SrhCompetenciaModel competenciaCorrente = new CompetenciaBO(calculoDAO).getCompetenciaAtual();
		
		List<SrhAdicionalNoturnoModel> adicionais = new CalculoFeriasBO(calculoDAO).getAdicionaisNoturnos(competenciaCorrente.getPrimeiroDiaLocalDateTime().getDayOfMonth(),competenciaCorrente.getUltimoDiaLocalDateTime().getDayOfMonth());
		
		if(adicionais != null) {
			adicionaisNoturnos.addAll(adicionais);
		}
	}

	/**
	 * Uses the same day range as the night-shift loader: the first and last day of the current
	 * competence. A null result adds nothing.
	 */
	private void carregarPlantoesParaCalculoFerias() {

		SrhCompetenciaModel competenciaCorrente = new CompetenciaBO(calculoDAO).getCompetenciaAtual();
		
		List<SrhPlantaoModel> plantoes = new CalculoFeriasBO(calculoDAO).getPlantoes(competenciaCorrente.getPrimeiroDiaLocalDateTime().getDayOfMonth(),competenciaCorrente.getUltimoDiaLocalDateTime().getDayOfMonth());
		
		if(plantoes != null){
			this.plantoes.addAll(plantoes);
		}
	}

	/**
	 * First loads overtime for the matrícula list. For next-competence runs it also loads overtime
	 * from day 1 to the current competence's last day, for example 31, which is parsed from the
	 * "dd" format. Both results are appended without removing duplicates.
	 */
	private void carregarHorasExtrasParaCalculoFerias(TipoCompetenciaExecucaoCalculoFeriasType tipoCompetenciaExecucaoCalculoFerias) {
		
		List<SrhHoraExtraModel> horasExtras = new CalculoFeriasBO(calculoDAO).getHorasExtras(this.getListMatriculasDeUmaPessoaFisica());
		
		if(horasExtras != null){
			this.horasExtras.addAll(horasExtras);
		}
		if(TipoCompetenciaExecucaoCalculoFeriasType.FERIAS_PROXIMA_COMPETENCIA.equals(tipoCompetenciaExecucaoCalculoFerias)) {
			CompetenciaBO competenciaBO = new CompetenciaBO(calculoDAO);
			SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
			int ultimodia = Integer.parseInt(TreatDate.formatar(competenciaAtual.getUltimoDia(), "dd"));
			List<SrhHoraExtraModel> horasExtrasCompetencia = new CalculoFeriasBO(calculoDAO).getHorasExtras(1, ultimodia, competenciaAtual, this.getListMatriculasDeUmaPessoaFisica());
			
			if(horasExtrasCompetencia != null){
				this.horasExtras.addAll(horasExtrasCompetencia);
			}
		}
	}

	/**
	 * Loads absences for the matrícula list. A null result leaves the inherited list unchanged.
	 */
	private void carregarAfastamentosParaCalculoFerias() {
		
		List<SrhAfastamentoModel> afastamentosList = new CalculoFeriasBO(calculoDAO).getAfastamentos(this.getListMatriculasDeUmaPessoaFisica());
		
		if(afastamentosList != null){
			afastamentos.addAll(afastamentosList);
		}
		
	}
	
	/**
	 * The PDF log header records the task type, the session entity's name and whether the run is a
	 * simulation, then builds the detailed log from the finished calculations.
	 */
	private String getLogProcessamento(boolean ehSimulacao) {
		InformacaoHeaderLog informacaoHeaderLog = new InformacaoHeaderLog();
		informacaoHeaderLog.setTpTarefa(TpTarefaType.EXECUCAO_CALCULO_FERIAS);
		informacaoHeaderLog.setExecutadoPara(calculoDAO.getAuxSession().getEntidade().getNome());
		informacaoHeaderLog.setEhSimulacao(ehSimulacao);
		return new LogDetalhadoDaExecucaoDoCalculoBO(calculoDAO, calculos).getLogDetalhadoDaExecucaoDoCalculo(informacaoHeaderLog);
	}

	private void configurarResolveCalculo() {
		resolveCalculo = new ResolveExecucaoCalculoFeriasImpl(contexto, verbasCalculo);
	}

	/**
	 * For each of the monthly, first 13th-salary installment and vacation types, loads pay items
	 * by public-person type, by cargo and by matrícula, in force on the competence's last day.
	 */
	private void carregarVerbasCalculo() {
		VerbaDAO verbaDAO = new VerbaDAO(calculoDAO.getEntityManager(), calculoDAO.getAuxSession());
		
		Date ultimoDiaCompetencia = competencia.getUltimoDia();
		TpCalculoType[] tiposCalculo = {TpCalculoType.MENSAL, TpCalculoType.DECIMO_1A_PARCELA, TpCalculoType.FERIAS};
		
		for (TpCalculoType tipo : tiposCalculo) {
			carregarPorTipoPessoaPublica(verbaDAO, tipo, ultimoDiaCompetencia);
			carregarVerbasPorCargos(verbaDAO, tipo, ultimoDiaCompetencia);	
			carregarVerbarPorMatriculas(verbaDAO, tipo, ultimoDiaCompetencia);
		}
		
	}

	/**
	 * Copies the loaded fields into the shared Contexto, most of them through Extrai helpers. Both
	 * monthly and first 13th-installment calculations are added as calculations.
	 */
	private void configurarContexto(TipoCompetenciaExecucaoCalculoFeriasType tipoCompetenciaExecucaoCalculoFerias) {
		
        contexto.setCompetenciaCalculo(competencia);
        contexto.setTipoCompetenciaExecucaoCalculoFerias(tipoCompetenciaExecucaoCalculoFerias);
		contexto.addAllFeriados(new Feriados(feriados));
        contexto.addAllPessoasJuridicas(new PessoasJuridicas(pessoasJuridicas));
        contexto.addAllPessoasFisicas(new PessoasFisicas(pessoasFisicas));
    	contexto.setParametrosDoSistema(carregarParametros());
        contexto.setRedutorConstitucional(redutorConstitucional);
        contexto.addAllTiposHorasExtras(new TiposHorasExtras(tiposHorasExtras));
        contexto.add(new ValoresPlantoes(valoresPlantoes));
        contexto.addAllTiposAfastamentos(new TiposAfastamentos(tiposAfastamentos));
        contexto.setImpostoRenda(tabelaIRRF);
        contexto.setSalarioMinimo(salarioMinimo);
        contexto.setNiveisSalariais(carregarNiveisSalariais());
        contexto.setRpc(carregarRegimePrevidenciaComplementar());
        contexto.setRpcsGenericos(carregarRegimesPrevidenciaComplementarGenerico());
		contexto.setPrevidenciaVigenteRGPS(getPrevidenciasVigenciaRGPS(competencia));
		contexto.add(new BeneficiariosCalc(new ExtraiBeneficiarios(beneficiarios, competencia).extrairBeneficiarios()));
        contexto.addAllDependentes(new DependentesCalc(new ExtraiDependentes(dependentes, competencia).extrairDependentes()));
        contexto.addAllAdicionaisTempoServico(new AdicionaisTempoServicoCalc(new ExtraiAdicionaisTempoServicoServidores(adicionaisTempoServicoServidores).extrair()));
        contexto.addAllAverbacoesTempoServico(new AverbacoesTempoServicoCalc(new ExtraiAverbacao(averbacoes).extrair()));
        contexto.addAllServidoresNiveisSalariais(new ServidoresNiveisSalariaisCalc(new ExtraiNiveisSalariais(servidoresNiveisSalariais).extrair()));
        contexto.addAllServidoresCargos(new ServidoresCargosCalc(new ExtraiCargos(servidoresCargos).extrair()));        
        contexto.add(new AfastamentosCalc(new ExtraiAfastamentos(afastamentos).extrairAfastamentos()));
        contexto.addOutrasContribuicoes(new OutrasContribuicoesCalc(new ExtraiOutrasContribuicoes(outrasContribuicoes).extrair()));
        contexto.AddAllHorasExtras(new HorasExtrasCalc(new ExtraiHorasExtras(horasExtras).extrair()));
        contexto.addAllPlantoes(new PlantoesCalc(new ExtraiPlantoes(plantoes).extrair()));
        contexto.addAllAdicionaisNoturnos(new AdicionaisNoturnosCalc(new ExtraiAdicionaisNoturnos(adicionaisNoturnos).extrair()));
        contexto.add(new ValoresLancadosCalc(new ExtraiValoresLancados(valoresLancados).extraiValoresLancados()));
        contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosMensais).extrair()));
        contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosPrimeiraParcelaDecimo).extrair()));
        contexto.addAllIncidencias(new IncidenciasCalc(new ExtraiIncidencias(incidencias).extrairIncidencias()));
        contexto.setPessoasPublicasPorPessoa(pessoasPublicasPorPessoa);
        contexto.setMapPessoaPublicaValorRemuneracaoEfetivo(getMapPessoaPublicaValorRemuneracaoEfetivo());
        contexto.setMapMatriculaFuncoesGratificadas(getMapMatriculaFuncoesGratificadas());
        contexto.setListVerbasAdicionalTempoServico(getListVerbasAdicionalTempoServico());
        contexto.setMapMatriculaListaPlanoDeSaude(getMapMatriculaListaPlanoDeSaude());
        contexto.setMapDependentesPlanoDeSaude(getMapDependentesPlanoDeSaude());
        contexto.setMapPessoaPublicaFuncaoCbo(carregarMapPessoaPublicaFuncaoCbo());
        contexto.setListaCargaHorariaValor(obterListaCargaHorariaValor());
        contexto.setMapFeriasComPeriodoNaCompetencia(obterFeriasComPeriodoNacompetencia(competencia));
        carregarTetoAdicionalTempoServicoNoContexto();
        // For next-competence runs, stores both the entity's current competence and the next one.
        if(contexto.ehCalculoFeriasProximaCompetencia()) {
        	CompetenciaBO competenciaBO = new CompetenciaBO(calculoDAO);
        	contexto.setCompetenciaVigenteNaEntidade(competenciaBO.getCompetenciaAtual());
        	contexto.setCompetenciaCalculoFeriasProxCompetencia(competenciaBO.getProximaCompetencia());
        }

	}
	
	/**
	 * Each executor runs independently. An ExceptionBusiness is logged and the remaining executors
	 * still run. Other exceptions are not caught here.
	 */
	private void processarCalculosFerias() {
		for(ExecucaoCalculo execucao: execucoesCalculo){
			try{
				calculos.addAll(execucao.calcular().getCalculos());
			} catch(ExceptionBusiness e){
				logUsuario.appendMsgErro(LogUtil.montarMsgErroCalculo(TpCalculoType.FERIAS, e));
			}
		}
	}

	/**
	 * Fetches the monthly calculations using the current competence's last day number. With an
	 * empty matrícula list all of them are kept; otherwise only those whose matrícula equals a
	 * listed one.
	 */
	private void carregarCalculosMensaisParaCalculoFerias() {
		SrhCompetenciaModel compAtual = new CompetenciaBO(calculoDAO).getCompetenciaAtual();

		List<SrhCalculoModel> listCalculosMensalDoPeriodo = new CalculoFeriasBO(calculoDAO).getCalculosMensais(compAtual.getUltimoDiaLocalDateTime().getDayOfMonth(),getListMatriculasDeUmaPessoaFisica());

		if(listCalculosMensalDoPeriodo != null){
			if(this.getListMatriculasDeUmaPessoaFisica().size() == 0){
				calculosMensais.addAll(listCalculosMensalDoPeriodo);
			}else{
				for(SrhPessoaPublicaModel pessoaPublica : this.getListMatriculasDeUmaPessoaFisica()){
					for(SrhCalculoModel calculoMensal : listCalculosMensalDoPeriodo){
						if(calculoMensal.getPessoaPublica().getMatricula().equals(pessoaPublica.getMatricula()))
							calculosMensais.add(calculoMensal);
					}
				}
			}
		}
	}

	/**
	 * The day range comes from the execution's own dates when a start date is set, otherwise from
	 * the current competence. The end date is expected whenever the start date is present.
	 * Retroactive runs use a separate query over the people set for the retroactive calculation.
	 */
	private void carregarFeriasCalcular(TipoCompetenciaExecucaoCalculoFeriasType tipoCompetenciaExecucaoCalculoFerias, boolean ehCalculoRetroativoVerbasSocial) {
		CalculoFeriasDAO calculoFerias = new CalculoFeriasDAO(calculoDAO.getEntityManager(), calculoDAO.getAuxSession());
		Integer inicioDoPeriodo = null;
		Integer fimDoPeriodo = null;
		CompetenciaBO competenciaBO = new CompetenciaBO(calculoDAO);
		SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
		
		if(execucao.getDtInicioPeriodo() != null) {
			inicioDoPeriodo = TreatDate.getDayOfMonth(execucao.getDtInicioPeriodo());
			fimDoPeriodo = TreatDate.getDayOfMonth(execucao.getDtFimPeriodo());
		}else {
			inicioDoPeriodo = TreatDate.getDayOfMonth(competenciaAtual.getPrimeiroDia());
			fimDoPeriodo = TreatDate.getDayOfMonth(competenciaAtual.getUltimoDia());
		}
		
		List<SrhFeriasModel> listaFeriasDoPeriodo = new ArrayList<SrhFeriasModel>();
		if(ehCalculoRetroativoVerbasSocial) {
			listaFeriasDoPeriodo = calculoFerias.obterFeriasCalculoRetroativoVerbaEsocial(competenciaAtual, this.getListPessoasPublicaParaCalculoRetroativo());
		}else {
			listaFeriasDoPeriodo = calculoFerias.obterFeriasAdiantadasParaCalcular(inicioDoPeriodo, fimDoPeriodo, tipoCompetenciaExecucaoCalculoFerias, this.getListMatriculasDeUmaPessoaFisica());	
		}
		

		if(listaFeriasDoPeriodo != null){
			// Records are split per period before filtering, so each single-period copy is matched
			// by its matrícula on its own.
			listaFeriasDoPeriodo = tratarFeriasComMaisDeUmperiodoNaMesmaCompetencia(listaFeriasDoPeriodo, competenciaAtual);
			if(this.getListMatriculasDeUmaPessoaFisica().size() == 0){
				feriasCalcular.addAll(listaFeriasDoPeriodo);
			}else{
				for(SrhPessoaPublicaModel pessoaPublica : this.getListMatriculasDeUmaPessoaFisica()){
					for(SrhFeriasModel ferias : listaFeriasDoPeriodo){
						if(ferias.getPessoaPublica().getMatricula().equals(pessoaPublica.getMatricula()))
							feriasCalcular.add(ferias);
					}
				}
			}
		}
		
		if(feriasCalcular != null && feriasCalcular.size() > 0){
			// Duplicates are removed through a HashSet, which relies on SrhFeriasModel's equality
			// and drops the list order.
			Set<SrhFeriasModel> setFeriasCalcular = new HashSet<SrhFeriasModel>(feriasCalcular);
			feriasCalcular = new ArrayList<SrhFeriasModel>(setFeriasCalcular);
		}
	}

	// Caso a ferias possua mais de um periodo na mesma competencia, instancia uma ferias para cada periodo ainda nao calculado.
	private List<SrhFeriasModel> tratarFeriasComMaisDeUmperiodoNaMesmaCompetencia(List<SrhFeriasModel> listaFeriasDoPeriodo, SrhCompetenciaModel competenciaAtual) {
		// Keeps the ids of records that were already split, so a repeat of the same record in the
		// input is skipped. A record that is not split and appears twice is kept twice here and
		// de-duplicated later.
		List<SrhFeriasModel> listFeriasCalcular = new ArrayList<SrhFeriasModel>();
		List<Integer> listIdFeriasContemMaisDeUmPeriodoNaMesmaCompetencia = new ArrayList<Integer>();
		for(SrhFeriasModel ferias: listaFeriasDoPeriodo) {
			
			if(listIdFeriasContemMaisDeUmPeriodoNaMesmaCompetencia.contains(ferias.getIdFerias())) {
				continue;
			}
			
			if(isContemMaisDeUmPeriodoNaMesmaCompetencia(ferias, competenciaAtual)) {
				listIdFeriasContemMaisDeUmPeriodoNaMesmaCompetencia.add(ferias.getIdFerias());
				listFeriasCalcular.addAll(instanciarFeriasComApenasUmPeriodo(ferias));
			}else {
				listFeriasCalcular.add(ferias);
			}
		}
		
		return listFeriasCalcular;
	}

	/**
	 * Copies all periods first. Then, for each period not yet calculated, it copies the record,
	 * removes the copied periods from the copy and gives it a one-element fixed-size list. For
	 * example, periods A (already calculated), B and C give two copies, holding [B] and [C].
	 */
	private List<SrhFeriasModel> instanciarFeriasComApenasUmPeriodo(SrhFeriasModel ferias) {
		List<SrhPeriodoFeriasModel> listPeriodosFerias = new ArrayList<SrhPeriodoFeriasModel>();
		for(SrhPeriodoFeriasModel p : ferias.getPeriodos()) {
			SrhPeriodoFeriasModel novoPeriodo = new SrhPeriodoFeriasModel();
			new CopiaDados().copiaDados(novoPeriodo, p);
			listPeriodosFerias.add(novoPeriodo);
		}
		List<SrhFeriasModel> feriasCalcular = new ArrayList<SrhFeriasModel>();
		for(SrhPeriodoFeriasModel periodo: listPeriodosFerias) {
			if(periodo.isPeriodoJaCalculado()) {
				continue;
			}
			SrhFeriasModel feriasCopia = new SrhFeriasModel();
			new CopiaDados().copiaDados(feriasCopia, ferias);
			feriasCopia.getPeriodos().removeAll(listPeriodosFerias);
			feriasCopia.setPeriodos(Arrays.asList(periodo));
			feriasCalcular.add(feriasCopia);
		}
		return feriasCalcular;
	}

	/**
	 * Counts the periods that have at least one day in the competence. Two periods with 10 and 5
	 * days in the same month give a count of 2, so the result is true; one such period gives
	 * false.
	 */
	private boolean isContemMaisDeUmPeriodoNaMesmaCompetencia(SrhFeriasModel ferias, SrhCompetenciaModel competenciaAtual) {
		
		Integer periodosDaCompetencia = 0;
		for(SrhPeriodoFeriasModel periodo: ferias.getPeriodos()) {
			if(periodo.quantidadeDiasDoPeriodoNaCompetencia(competenciaAtual)>0) {
				periodosDaCompetencia++;
			}
		}
		return periodosDaCompetencia>1;
	}

	/**
	 * Loads the values launched in competencia. For next-competence runs it also loads those of
	 * the current competence. The loops expect the BO to return non-null lists.
	 */
	private void carregarValoresLancadosParaCalculoFerias(TipoCompetenciaExecucaoCalculoFeriasType tipoCompetenciaExecucaoCalculoFerias) {
		List<SrhValorLancadoModel> valoresLancadosList = new ValorLancadoBO(calculoDAO).getValoresLancadosPorCompetencia(competencia.getIdCompetencia());
		for(SrhValorLancadoModel valorLancado : valoresLancadosList){
			valoresLancados.add(new ValorLancadoVO(valorLancado));
		}
		if(TipoCompetenciaExecucaoCalculoFeriasType.FERIAS_PROXIMA_COMPETENCIA.equals(tipoCompetenciaExecucaoCalculoFerias)) {
			CompetenciaBO competenciaBO = new CompetenciaBO(calculoDAO);
			SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
			List<SrhValorLancadoModel> valoresLancadosListCompAtual = new ValorLancadoBO(calculoDAO).getValoresLancadosPorCompetencia(competenciaAtual.getIdCompetencia());
			for(SrhValorLancadoModel valorLancado : valoresLancadosListCompAtual){
				valoresLancados.add(new ValorLancadoVO(valorLancado));
			}
		}
	}

	/**
	 * Retroactive runs with an alternative competence use the stored competence with that month
	 * and year. Otherwise the next competence is used for any non-null type other than the current
	 * one, and the current competence is used in all remaining cases.
	 */
	private void carregarCompetenciaCalculo(TipoCompetenciaExecucaoCalculoFeriasType tipoCompetenciaExecucaoCalculoFerias, boolean ehCalculoRetroativoVerbasSocial) {
		if(this.getCompetenciaAlternativa() != null && ehCalculoRetroativoVerbasSocial) {
			competencia = new CompetenciaBO(calculoDAO).getCompetencia(this.getCompetenciaAlternativa().getNrMesCompetencia(), this.getCompetenciaAlternativa().getNrAnoCompetencia());
		} else {
			CompetenciaBO competenciaBO = new CompetenciaBO(calculoDAO);
			if(tipoCompetenciaExecucaoCalculoFerias != null && !TipoCompetenciaExecucaoCalculoFeriasType.FERIAS_COMPETENCIA_VIGENTE.equals(tipoCompetenciaExecucaoCalculoFerias)){
				competencia = competenciaBO.getProximaCompetencia();
			}else{
				competencia = competenciaBO.getCompetenciaAtual();
			}
		}
	}

	/**
	 * Each calculation gets the field competencia. An item whose competence has no id is given the
	 * stored competence with the same month and year, and one is created as a future competence
	 * when none exists. The local variable named competencia shadows the field.
	 */
	private void setarCompetenciaCalculoNaCompetenciaAtual() {
		CompetenciaBO competenciaBO = new CompetenciaBO(calculoDAO);
		for(SrhCalculoModel calculo : calculos){
			calculo.setCompetencia(this.competencia);	
			for(SrhItemCalculoModel item : calculo.getItens()){
				if(item.getCompetencia() != null && item.getCompetencia().getIdCompetencia() == null){
					SrhCompetenciaModel competenciaItem = item.getCompetencia();
					SrhCompetenciaModel competencia = competenciaBO.getCompetencia(competenciaItem.getNrMesCompetencia(), competenciaItem.getNrAnoCompetencia());
					if(competencia == null){
						competencia = competenciaBO.criarCompetenciaFutura(competenciaItem.getNrMesCompetencia(), competenciaItem.getNrAnoCompetencia());
					}
					item.setCompetencia(competencia);
				}
			}
		}
	}

	/**
	 * Adds the person of every vacation record, so a person with several records is added once per
	 * record.
	 */
	private void instanciarListaPessoasPublicas() {
		if(feriasCalcular!=null && feriasCalcular.size() >0){
			for(SrhFeriasModel ferias : feriasCalcular){
				pessoasPublicas.add(ferias.getPessoaPublica());			
			}
		}
	}

	/**
	 * Acts only when no matrículas were preset and there are vacation records. Retroactive runs
	 * with a target list add a record's person once per matching matrícula in that list. All other
	 * runs add the person of every record.
	 */
	private void carregarMatriculasParaProcessarFerias(boolean ehCalculoRetroativoVerbasSocial) {
		if ((getListMatriculasDeUmaPessoaFisica() == null || getListMatriculasDeUmaPessoaFisica().size() == 0) && feriasCalcular != null && feriasCalcular.size() > 0){
			this.setListMatriculasParaExecucaoCalculo(new ArrayList<SrhPessoaPublicaModel>());
			if(ehCalculoRetroativoVerbasSocial && getListPessoasPublicaParaCalculoRetroativo() != null && getListPessoasPublicaParaCalculoRetroativo().size() > 0) {
				for(SrhFeriasModel f : feriasCalcular) {
					for(SrhPessoaPublicaModel pp : getListPessoasPublicaParaCalculoRetroativo()) {
						if(f.getPessoaPublica().getMatricula().equals(pp.getMatricula())) this.getListMatriculasDeUmaPessoaFisica().add(f.getPessoaPublica());
					}
				}
			} else {
				for(SrhFeriasModel f : feriasCalcular)
					this.getListMatriculasDeUmaPessoaFisica().add(f.getPessoaPublica());
			}
		}
	}

}
