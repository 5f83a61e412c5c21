/*
 * Runs the monthly payroll calculation for one competência. processar loads every input from the
 * database into inherited collections and copies them into a shared Contexto. It then turns each
 * person's matrículas into executions of three kinds (vacation, first thirteenth installment,
 * monthly) and runs them, vacation first, because monthly results receive copies of the vacation
 * items of the same competência, matched by matrícula. Per-regime and per-person adjustments
 * follow, and the reports are packed into the result. A retroactive Social run skips vacations,
 * the first installment, the adjustments and the files, and returns the calculations themselves.
 */
package es.solbetra.business.calculo.mensal;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.zip.Compactador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ExecucaoCalculoBO;
import es.solbetra.business.calculo.RemovePessoaPublicaComAfastamentoSemVencimento;
import es.solbetra.business.calculo.ResultadoExecucaoCalculo;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.business.calculo.ValidaLocalPessoaPublica;
import es.solbetra.business.calculo.ajusteaposcalculoexecutado.AjusteRPPSMensalBO;
import es.solbetra.business.calculo.ajusteaposcalculoexecutado.ImpostoRendaPessoaFisicaComMaisDeUmaMatricula;
import es.solbetra.business.calculo.ajustepatronais.AjustePatronalMensalRGPSBO;
import es.solbetra.business.calculo.bean.AdicionaisNoturnosCalc;
import es.solbetra.business.calculo.bean.AdicionaisTempoServicoCalc;
import es.solbetra.business.calculo.bean.AfastamentosCalc;
import es.solbetra.business.calculo.bean.AtrasosCalc;
import es.solbetra.business.calculo.bean.AverbacoesTempoServicoCalc;
import es.solbetra.business.calculo.bean.BeneficiariosCalc;
import es.solbetra.business.calculo.bean.CalculosCalc;
import es.solbetra.business.calculo.bean.ConsignacoesBancoCalc;
import es.solbetra.business.calculo.bean.ConsignacoesRepBancarioCal;
import es.solbetra.business.calculo.bean.DependentesCalc;
import es.solbetra.business.calculo.bean.DiariasCalc;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisNoturnos;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisTempoServicoServidores;
import es.solbetra.business.calculo.bean.ExtraiAfastamentos;
import es.solbetra.business.calculo.bean.ExtraiAtrasos;
import es.solbetra.business.calculo.bean.ExtraiAverbacao;
import es.solbetra.business.calculo.bean.ExtraiBeneficiarios;
import es.solbetra.business.calculo.bean.ExtraiCalculos;
import es.solbetra.business.calculo.bean.ExtraiCargos;
import es.solbetra.business.calculo.bean.ExtraiConsignacoesBanco;
import es.solbetra.business.calculo.bean.ExtraiConsignacoesRepBanco;
import es.solbetra.business.calculo.bean.ExtraiDependentes;
import es.solbetra.business.calculo.bean.ExtraiDiarias;
import es.solbetra.business.calculo.bean.ExtraiFaltas;
import es.solbetra.business.calculo.bean.ExtraiFerias;
import es.solbetra.business.calculo.bean.ExtraiHorasExtras;
import es.solbetra.business.calculo.bean.ExtraiIncidencias;
import es.solbetra.business.calculo.bean.ExtraiNiveisSalariais;
import es.solbetra.business.calculo.bean.ExtraiOutrasContribuicoes;
import es.solbetra.business.calculo.bean.ExtraiPlantoes;
import es.solbetra.business.calculo.bean.ExtraiValoresLancados;
import es.solbetra.business.calculo.bean.FaltasCalc;
import es.solbetra.business.calculo.bean.Feriados;
import es.solbetra.business.calculo.bean.FeriasCalc;
import es.solbetra.business.calculo.bean.HorasExtrasCalc;
import es.solbetra.business.calculo.bean.IncidenciasCalc;
import es.solbetra.business.calculo.bean.OutrasContribuicoesCalc;
import es.solbetra.business.calculo.bean.PlantoesCalc;
import es.solbetra.business.calculo.bean.ServidoresCargosCalc;
import es.solbetra.business.calculo.bean.ServidoresNiveisSalariaisCalc;
import es.solbetra.business.calculo.bean.ValoresLancadosCalc;
import es.solbetra.business.calculo.bean.ValoresPlantoes;
import es.solbetra.business.calculo.decimo.primeiraparcela.CalculoPriParDecimoMatricula;
import es.solbetra.business.calculo.decimo.primeiraparcela.ExecucaoCalculoPriParDecimoACE;
import es.solbetra.business.calculo.decimo.primeiraparcela.ExecucaoCalculoPriParDecimoACEfetivoEfetivo;
import es.solbetra.business.calculo.ferias.CalculoFeriasBO;
import es.solbetra.business.calculo.ferias.ExecucaoCalculoFeriasACE;
import es.solbetra.business.calculo.ferias.ExecucaoCalculoFeriasACEfetivoEfetivo;
import es.solbetra.business.calculo.ferias.ExecucaoCalculoFeriasDiversasMatriculas;
import es.solbetra.business.calculo.ferias.ExecucaoCalculoFeriasMatricula;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.fgts.util.FgtsDigitalCalculos;
import es.solbetra.business.calculo.log.InformacaoHeaderLog;
import es.solbetra.business.calculo.log.LogDateTime;
import es.solbetra.business.calculo.log.LogDetalhadoDaExecucaoDoCalculoBO;
import es.solbetra.business.calculo.log.LogUtil;
import es.solbetra.business.calculo.log.MontaArquivoCSVComSimulacaoCalculo;
import es.solbetra.business.calculo.log.MontadorDeResumosDeCalculo;
import es.solbetra.business.calculo.log.MontarArquivoLogDateTime;
import es.solbetra.business.calculo.log.verbaremover.MontarArquivoLogVerbaRemover;
import es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado.BaseBrutaBaseLiquidaIRRFComissionadoComAposentadoOuPensionista;
import es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado.BasesImpostoRendaPorPessoaFisica;
import es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado.ValidarPagamentoSalarioFamilia;
import es.solbetra.business.calculo.mensal.codigopessoafisica.ValidaPagamentoCodigoPessoaFisiscaAgentePoticoComEfetivo;
import es.solbetra.business.calculo.task.MontaPdf;
import es.solbetra.business.calculo.util.helper.PessoasFisicas;
import es.solbetra.business.calculo.util.helper.PessoasJuridicas;
import es.solbetra.business.calculo.util.helper.TiposAfastamentos;
import es.solbetra.business.calculo.util.helper.TiposHorasExtras;
import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.business.valorlancado.ValorLancadoBO;
import es.solbetra.business.verba.VerbaDAO;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.model.SrhAgenteIntegracaoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.calculo.SrhItemFuncaoCalculoModel;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;
import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Keeps state for one run: the execution lists and listaCalculosFerias below are filled inside
 * processar and read later in the same call.
 */
public class ExecucaoCalculoMensalBO extends ExecucaoCalculoBO {

	/**
	 * Used by carregarPessoasPublicas for the queries that pick the matrículas still without a
	 * monthly calculation.
	 */
	private CalculoMensalDAO calculoMensalDAO;
	/**
	 * Set by configurarResolveCalculo and used by instanciarCalculos to turn a person's matrículas
	 * into executions; it is null before configurarResolveCalculo runs.
	 */
	private ResolveExecucaoCalculoMensal resolveCalculo;

	/**
	 * Only instanciarCalculos fills the three execution lists, sorting by runtime class; processar
	 * drains them in the order vacation, first installment, monthly.
	 */
	private List<ExecucaoCalculo> execucoesPriParDecimo = new ArrayList<ExecucaoCalculo>();
	private List<ExecucaoCalculo> execucoesFerias = new ArrayList<ExecucaoCalculo>();
	private List<ExecucaoCalculo> execucoesMensal = new ArrayList<ExecucaoCalculo>();

	/**
	 * Vacation results are kept apart from the calculos field; processarCalculosMensal searches
	 * this list by matrícula to merge vacation items into the monthly result of the same
	 * matrícula.
	 */
	private List<SrhCalculoModel> listaCalculosFerias = new ArrayList<SrhCalculoModel>();

	/**
	 * Builds a new DaoBase over the connection; the monthly DAO gets the same connection's
	 * EntityManager and the same session.
	 */
	public ExecucaoCalculoMensalBO(AuxSessionModel auxSession, Conexao conexao) {
		super(new DaoBase(conexao, auxSession));
		this.calculoMensalDAO = new CalculoMensalDAO(conexao.getEntityManager(), auxSession);
	}

	/**
	 * Reuses an existing DaoBase, so the monthly DAO works on that DaoBase's EntityManager and
	 * session.
	 */
	public ExecucaoCalculoMensalBO(DaoBase daoBase) {
		super(daoBase);
		this.calculoMensalDAO = new CalculoMensalDAO(daoBase.getEntityManager(), daoBase.getAuxSession());
	}

	/**
	 * Returns a result holding the number of calculations and either one file, a zip of several
	 * files, or, in a retroactive Social run, the calculations themselves. If the user log holds
	 * any error after processing, it throws ExceptionBusiness instead of returning.
	 */
	public ResultadoProcessamentoCalculo processar(Integer idTarefa, CalculoMensalFiltroTelaModelView calculoMensalFiltroTela) {
		// Start of the loadCalculo interval, written to the timing CSV when the parameters ask for
		// it.
		final Date inicioLoadCalculo = Calendar.getInstance().getTime();
		// Validation and competência come first, because almost every later loader reads
		// competencia.
		validarNrHorasAfastamento();
		carregarCompetenciaAtual();
		// A new Contexto per call; configurarContexto later fills it from the collections loaded
		// below.
		contexto = new Contexto();
		contexto.setTpCalculo(TpCalculoType.MENSAL);
		contexto.setEhCalculoRetroativoVerbasSocial(calculoMensalFiltroTela.isEhCalculoRetroativoVerbasSocial());
		// The execution record spans the whole competência, from its first to its last day.
		execucao = new SrhExecucaoCalculoModel();
		execucao.setTpCalculo(TpCalculoType.MENSAL);
		execucao.setDtInicioPeriodo(competencia.getPrimeiroDia());
		execucao.setDtFimPeriodo(competencia.getUltimoDia());

		ResultadoProcessamentoCalculo resultado = new ResultadoProcessamentoCalculo();
		carregarIncidencias();
		carregarVerbasCalculo();
		// If no verba exists by person type, cargo or matrícula, processar returns an empty result
		// early: no error, no files, no finalization and no clearCache.
		if (!isExisteVerbaParaCalculo()) {
			return resultado;
		}
		carregarRedutorConstitucional();
		carregarFeriados();
		carregarPessoasJuridicas();
		carregarPessoasFisicas();
		carregarValoresPlantoes();
		carregarTiposHorasExtras();
		carregarTiposAfastamentos();
		carregarValeTransporteLancamentos();
		carregarValeAlimentacaoLancamentos();
		carregarTabelaIRRFVigente();
		carregarPrevidencias();
		carregarSalarioMinimo();
		carregarDependentes();
		carregarBeneficiarios();
		carregarAdicionaisTempoServicoServidores();
		carregarAverbacoesTempoServico();
		carregarServidoresNiveisSalariais();
		carregarServidoresCargos();
		// Pensionistas and carga horária are loaded for this competência; carga horária also
		// receives the screen filter.
		carregarPensionistasPorOriginadorPensao(competencia);
		carregarCargaHoraria(competencia, TpCalculoType.MENSAL, calculoMensalFiltroTela);
		carregarPessoasPublicas(calculoMensalFiltroTela);
		// Runs verificarLocaisInativos over the matrículas just loaded, with the system
		// parameters.
		new ValidaLocalPessoaPublica(carregarParametros()).verificarLocaisInativos(pessoasPublicas);
		carregarPercentualDireitoPorAfastamento();
		// Afastamentos and férias must be loaded before carregarCalculosMensaisPorExercicio,
		// because obteIdPessoaPublicaCarregarHistorico reads both collections.
		carregarAfastamentosParaCalculoMensal();
		carregarFeriasParaCalculoMensal();
		carregarOutrasContribuicoes();
		// The vacation loaders for overtime, plantões and night shifts run before their monthly
		// counterparts; each replaces its field with a deduplicated list, and the monthly loader
		// then appends to it.
		carregarHorasExtrasParaCalculoFerias();
		carregarHorasExtrasParaCalculoMensal();
		carregarPlantoesParaCalculoFerias();
		carregarPlantoesParaCalculoMensal();
		carregarAdicionaisNoturnosParaCalculoFerias();
		carregarAdicionaisNoturnosParaCalculoMensal();
		carregarFaltasParaCalculoMensal();
		carregarAtrasosParaCalculoMensal();
		carregarValoresLancadosParaCalculoMensal();
		carregarDiariasParaCalculoMensal();
		carregarConsignacoesBancosParaCalculoMensal();
		carregarConsignacoesRepBancosParaCalculoMensal();

		// A retroactive Social run skips the stored monthly calculations of the exercício.
		if (!calculoMensalFiltroTela.isEhCalculoRetroativoVerbasSocial()) {
			carregarCalculosMensaisPorExercicio();
		}
		carregarCalculosAdiantamentoParaCalculoMensal();

		// necessário carregar os calculos de conselheiros para calculo da gratificação natalina.

		carregarCalculosMensaisParaCalculoGratificaoNatalinaConselheiro();

		// Stored calculations of other kinds are loaded so that configurarContexto can add them to
		// the Contexto's calculation history.
		carregarCalculosPriParDecimoParaCalculoMensal();
		carregarCalculosFeriasParaCalculoMensal();
		carregarCalculosRescisoesParaCalculoMensal();
		carregarCalculosRescisoesComplementaresParaCalculoMensal();
		carregarCalculosDecimoComplementarParaCalculoMensal();
		carregarVerbasNaoCalcular();
		carregarFuncaoGratificada();
		instanciarMapPessoaPublicaRemuneracaoEfetivo();
		instanciarMapPessoaPublicaPlanoDeSaude();
		instanciarMapDependentesPlanoDeSaude();
		carregarVerbasAdicionalTempoServico();
		carregarValoresRRA();
		// -----------------
		// FIM LOAD CALCULO
		// -----------------
		final Date fimLoadCalculo = Calendar.getInstance().getTime();
		// -----------------
		// INICIO CALCULO
		// -----------------
		final Date inicioCalculo = Calendar.getInstance().getTime();
		// Calculation only happens when at least one matrícula was loaded; otherwise an error is
		// logged and the check below throws.
		if ((pessoasPublicas != null && pessoasPublicas.size() > 0)) {
			// organizarMatriculasPorPessoa has to run first: configurarContexto copies
			// pessoasPublicasPorPessoa into the Contexto, and instanciarCalculos iterates it.
			organizarMatriculasPorPessoa();
			configurarContexto(calculoMensalFiltroTela, carregarParametros());
			configurarVerbasCalculo(calculoMensalFiltroTela.isEhCalculoRetroativoVerbasSocial());
			// The resolver is built from the configured Contexto and verbasCalculo, so it comes
			// after both configuration calls.
			configurarResolveCalculo();

			// instanciarCalculos reads the competência from the Contexto in its
			// licença-sem-vencimento check, so it must follow configurarContexto.
			instanciarCalculos();

			limparVerbasFuncaoUnicaCalculo();

			// Vacation executions must run before monthly ones: they fill listaCalculosFerias and
			// the Contexto's calculation list, which processarCalculosMensal reads.
			if (!calculoMensalFiltroTela.isEhCalculoRetroativoVerbasSocial()) {
				processarCalculosFerias();
				processarCalculosPriParDecimo();
			}

			// A retroactive Social run only executes the monthly executions.
			processarCalculosMensal();
		} else {
			// The message depends on whether the screen filter carries an agent; both end the run
			// through the exception below.
			if (calculoMensalFiltroTela.getAgenteIntegrador() != null) {
				logUsuario.appendMsgErro("Nenhuma Matrícula para Calcular.");
			} else {
				logUsuario.appendMsgErro("Nenhuma matrícula apta para o cálculo ou vinculada ao Agente Integrador selecionado.");
			}
		}
		// Each execution catches its own ExceptionBusiness and appends it to the log, so the
		// others still run. A single failure is then enough to reject the whole run here.
		if (logUsuario.contemErro()) {
			throw new ExceptionBusiness(logUsuario.getLogAsString());// lançado para não salvar os calculos.
		}
		// Every item gets a reference to its owning calculation before the adjustments and reports
		// use the calculations.
		calculos = colocarCalculosNosItens(calculos);
		Arquivo arquivoAjustePatronalMensalRGPSBO = null;
		Arquivo arquivoAjustePatronalMensalRGPSBOContribuinteIndividual = null;
		if (!calculoMensalFiltroTela.isEhCalculoRetroativoVerbasSocial()) {
			// The RGPS and RPPS adjustments only run when getListMatriculasDeUmaPessoaFisica is
			// empty.
			if (this.getListMatriculasDeUmaPessoaFisica().isEmpty()) {
				// ajuste RGPS - patronal
				if (TpSimNaoType.SIM.equals(this.contexto.getParametrosDoSistema().getValidarPatronalRGPS())) {
					// The RGPS patronal adjustment runs twice, first with false and then with
					// true; the second file is kept in the contribuinte individual variable. Both
					// files are only attached to the result in a simulation.
					arquivoAjustePatronalMensalRGPSBO = new AjustePatronalMensalRGPSBO(calculoDAO).executar(false, calculos,
							getPrevidenciasVigenciaRGPS(competencia), contexto.getCompetenciaCalculo(), calculoMensalFiltroTela.ehSimulacao());
					arquivoAjustePatronalMensalRGPSBOContribuinteIndividual = new AjustePatronalMensalRGPSBO(calculoDAO).executar(true, calculos,
							getPrevidenciasVigenciaRGPS(competencia), contexto.getCompetenciaCalculo(), calculoMensalFiltroTela.ehSimulacao());
				}

				// ajuste RPPS
				if (TpSimNaoType.SIM.equals(this.contexto.getParametrosDoSistema().getValidarDescontoPrevidenciaSeguradoRPPS())
						|| TpSimNaoType.SIM.equals(this.contexto.getParametrosDoSistema().getValidarPatronalRPPS())) {
					// The RPPS adjustment runs if either of the two RPPS parameters is SIM; it
					// produces no file.
					new AjusteRPPSMensalBO(calculoDAO).executar(calculos, getPrevidenciasVigenciaRPPS(competencia), contexto.getCompetenciaCalculo(),
							contexto.getParametrosDoSistema());
				}
			}

			// The per-person adjustments run after the regime adjustments, on the same calculation
			// list.
			ajustarCodigosAgrupandoPorPessoaFisica();

			// Each calculation then goes through zerarBasesIRRFParaMatriculaSemDescontoIRRF, after
			// the IRRF of people with several matrículas has been adjusted.
			for (SrhCalculoModel calculo : calculos) {
				new BasesImpostoRendaPorPessoaFisica().zerarBasesIRRFParaMatriculaSemDescontoIRRF(calculo);
			}

			// The competência and discount checks of the items run last, after every item has been
			// added or changed.
			checarCompetenciasItensCalculos();
			checarDescontosCalculos();
		} // se for cálculo retroativo de verbas do Social, não realizar ajustes nos cálculos
		final Date fimCalculo = Calendar.getInstance().getTime();
		// -----------------
		// FIM CALCULO
		// -----------------


		resultado.setQtdeCalculosExecutados(calculos.size());


		// Only a real run calls finalizarProcessamentoCalculo with the task id; a simulation
		// computes and builds reports without that call.
		if (!calculoMensalFiltroTela.ehSimulacao()) {
			finalizarProcessamentoCalculo(idTarefa);
		}

		// A retroactive Social run hands the calculations back and builds no file.
		if (calculoMensalFiltroTela.isEhCalculoRetroativoVerbasSocial()) {
			// se for cálculo retroativo para o Social, nenhum arquivo deverá ser gerado
			resultado.setCalculosExecutados(calculos);
		} else {
			// arquivos do cálculo mensal
			final List<Arquivo> listaDeArquivosResultado = new ArrayList<Arquivo>();
			// The detailed PDF log is always the first entry and the notices file the second; the
			// single-file case below relies on that order.
			listaDeArquivosResultado.add(new MontaPdf().montar("ExecucaoCalculoMensal.pdf", getLogProcessamento(montarInformacaoHeaderLog(calculoMensalFiltroTela))));
			listaDeArquivosResultado.add(montarAvisos());

			// Only a simulation attaches the RGPS files, the CSV of calculations and the
			// summaries.
			if (calculoMensalFiltroTela.ehSimulacao()) {
				if (arquivoAjustePatronalMensalRGPSBO != null) {
					listaDeArquivosResultado.add(arquivoAjustePatronalMensalRGPSBO);
					listaDeArquivosResultado.add(arquivoAjustePatronalMensalRGPSBOContribuinteIndividual);
				}

				listaDeArquivosResultado
						.add(new MontaArquivoCSVComSimulacaoCalculo(calculos, contexto).montar(execucao.getTpCalculo(), calculoMensalFiltroTela.getEhProjecaoSalarial()));
				listaDeArquivosResultado.add(new MontadorDeResumosDeCalculo().gerarResumosDeCalculo(this.calculos));

			}
			// The two run-wide intervals are inserted at positions 0 and 1, ahead of the
			// per-matrícula timings already in the list.
			if (contexto.isGravarLogMatriculaDateTime()) {
				contexto.getListLogMatriculaDateTime().add(0, new LogDateTime("loadCalculo", inicioLoadCalculo, fimLoadCalculo));
				contexto.getListLogMatriculaDateTime().add(1, new LogDateTime("processarCalculo", inicioCalculo, fimCalculo));
				listaDeArquivosResultado.add(new MontarArquivoLogDateTime().gerar("LogMatriculaDateTime.csv", contexto.getListLogMatriculaDateTime()));
			}
			// These two inserts go into the matrícula timing list, and the file written here comes
			// from the verba timing list.
			if (contexto.isGravarLogVerbaDateTime()) {
				contexto.getListLogMatriculaDateTime().add(0, new LogDateTime("loadCalculo", inicioLoadCalculo, fimLoadCalculo));
				contexto.getListLogMatriculaDateTime().add(1, new LogDateTime("processarCalculo", inicioCalculo, fimCalculo));
				listaDeArquivosResultado.add(new MontarArquivoLogDateTime().gerar("LogVerbaDateTime.csv", contexto.getListLogVerbaDateTime()));
			}
			// Calls equals on the parameter value, so a null LogRemoverVerbaFuncao would throw
			// here.
			if (contexto.getParametrosDoSistema().getLogRemoverVerbaFuncao().equals(TpSimNaoType.SIM)) {
				listaDeArquivosResultado.add(new MontarArquivoLogVerbaRemover().gerar(this.contexto));
			}
			// With one valid file, the first list entry becomes the result; with more than one,
			// all list entries are zipped; with none, no file is set.
			int arquivosValidos = contarArquivosValidos(listaDeArquivosResultado);
			if (arquivosValidos == 1) {
				resultado.setResultadoProcessamento(listaDeArquivosResultado.iterator().next());
			} else if (arquivosValidos > 1) {
				// Projeção overrides simulação in the zip name. For example, a projeção run whose
				// type name is MENSAL yields Projecao_Salarial_mensal.zip.
				String nomeBase = "Execucao_calculo_";
				if (calculoMensalFiltroTela.ehSimulacao()) {
					nomeBase = "Simulacao_calculo_";
				}
				if (calculoMensalFiltroTela.getEhProjecaoSalarial()) {
					nomeBase = "Projecao_Salarial_";
				}
				Compactador zipador = new Compactador();
				zipador.adicionarArquivos(listaDeArquivosResultado);
				resultado.setResultadoProcessamento(new Arquivo(nomeBase + execucao.getTpCalculo().getName().toLowerCase() + ".zip", zipador.fecharRetornandoZip()));
			}
		}

		// clearCache only runs on this path; the early return for no verbas skips it.
		clearCache();
		return resultado;
	}

	/**
	 * True as soon as one of the three verba collections (by person type, by matrícula or by
	 * cargo) is non-null and non-empty; false when all three are null or empty.
	 */
	private boolean isExisteVerbaParaCalculo() {
		if (verbasTpsPessoasPublicas != null && !verbasTpsPessoasPublicas.isEmpty()) {
			return true;
		}

		if (verbasMatriculas != null && !verbasMatriculas.isEmpty()) {
			return true;
		}

		if (verbasCargos != null && !verbasCargos.isEmpty()) {
			return true;
		}

		return false;
	}

	// Ajusta valores interligados entre as matriculas da mesma pessoa fisica no calculo mensal
	private void ajustarCodigosAgrupandoPorPessoaFisica() {
		// agrupar por codigo pessoa fisica
		Map<Integer, List<SrhCalculoModel>> calculosPorPessoaFisica = new HashMap<Integer, List<SrhCalculoModel>>();
		// Groups every calculation by the pessoa física code of its matrícula. For example,
		// matrículas 101 and 205 of person 7 end up in one list under key 7.
		List<SrhCalculoModel> calculosDaPessoa = null;
		for (final SrhCalculoModel c : calculos) {
			calculosDaPessoa = calculosPorPessoaFisica.get(c.getPessoaPublica().getPessoaFisica().getCodPessoa());
			if (calculosDaPessoa == null) {
				calculosDaPessoa = new ArrayList<SrhCalculoModel>();
				calculosPorPessoaFisica.put(c.getPessoaPublica().getPessoaFisica().getCodPessoa(), calculosDaPessoa);
			}
			calculosDaPessoa.add(c);
		}

		// Dependents are counted as of the last day of the previous competência.
		Date ultimoDiaCompetenciaAnterior = contexto.getCompetenciaCalculo().getCompetenciaAnterior().getUltimoDia();
		DependentesCalc dependentesCalc = contexto.getDependentes();
		// The holder of the DESCONTO_IRRF item is found once, across all calculations, and passed
		// to every group below.
		PessoaModel pessoaCodContabil22005 = obterPessoaCodContabilVerba22005(calculos);
		for (List<SrhCalculoModel> calculosDaPessoaFisica : calculosPorPessoaFisica.values()) {
			// For each person, the order is: salário-família validation, removal of duplicated
			// pessoa física codes, then the base adjustment and finally the IRRF adjustment.
			new ValidarPagamentoSalarioFamilia().validarPagamentoSalarioFamilia(calculosDaPessoaFisica, contexto);

			new ValidaPagamentoCodigoPessoaFisiscaAgentePoticoComEfetivo().removerCodigoPessoaFisicaDuplicados(calculosDaPessoaFisica);
			// ajustar IRRF, Bases para multiplas matriculas da mesma pessoa física

			List<SrhPessoaFamiliaModel> dependentes = dependentesCalc.getDependentesIRRF(calculosDaPessoaFisica.iterator().next().getPessoaPublica().getPessoaFisica().getCodPessoa(),
					ultimoDiaCompetenciaAnterior);
			// Only dependents for which isDependenteIrrfEm holds on the reference date count, even
			// among those that getDependentesIRRF returned.
			Integer quantidadeDependentes = 0;
			for (SrhPessoaFamiliaModel dep : dependentes) {
				if (dep.isDependenteIrrfEm(ultimoDiaCompetenciaAnterior)) {
					quantidadeDependentes++;
				}
			}

			// The deduction is the per-dependent value times the count. For example, 3 dependents
			// at 150.00 each give 450.00; with none it stays zero.
			BigDecimal valorAbatimentoPorDependentes = BigDecimal.ZERO;
			if (quantidadeDependentes > 0) {
				valorAbatimentoPorDependentes = this.contexto.getTabelaIRRF().getVlAbateDependente().multiply(new BigDecimal(quantidadeDependentes));
			}
			// The bases are adjusted before the IRRF, and both use the same deduction value.
			new BaseBrutaBaseLiquidaIRRFComissionadoComAposentadoOuPensionista().ajustarBases(calculosDaPessoaFisica, valorAbatimentoPorDependentes, contexto);
			new ImpostoRendaPessoaFisicaComMaisDeUmaMatricula(TpCalculoType.MENSAL).ajustarIRRF(calculosDaPessoaFisica, valorAbatimentoPorDependentes, pessoaCodContabil22005,
					contexto);
		}

	}


	/**
	 * Returns the pessoa of the first item, in calculation and item order, whose verba number is
	 * the DESCONTO_IRRF constant, or null when no calculation has one.
	 */
	private PessoaModel obterPessoaCodContabilVerba22005(List<SrhCalculoModel> calculos) {
		final Integer DESCONTO_IRRF = 22005;
		for (SrhCalculoModel calculo : calculos) {
			for (SrhItemCalculoModel itemCalculo : calculo.getItens()) {
				// Compares with equals, so the boxed verba number is compared by value.
				if (itemCalculo.getVerba().getNrVerba().equals(DESCONTO_IRRF)) {
					return itemCalculo.getPessoa();
				}
			}
		}
		return null;
	}

	/**
	 * Sets the back reference on every item in place and returns the same list.
	 */
	private List<SrhCalculoModel> colocarCalculosNosItens(List<SrhCalculoModel> calculos) {
		for (SrhCalculoModel calculo : calculos) {
			for (SrhItemCalculoModel item : calculo.getItens()) {
				item.setCalculo(calculo);
			}
		}
		return calculos;
	}

	/**
	 * Builds the PDF header: task type, who the run was for, and the simulation and projeção
	 * flags.
	 */
	private InformacaoHeaderLog montarInformacaoHeaderLog(CalculoMensalFiltroTelaModelView calculoMensalFiltroTela) {
		InformacaoHeaderLog informacaoHeaderLog = new InformacaoHeaderLog();
		informacaoHeaderLog.setTpTarefa(TpTarefaType.EXECUCAO_CALCULO_MENSAL);
		if (calculoMensalFiltroTela != null) {
			// When an agent is both present and checked, the header shows the agent's code and
			// legal-person name; otherwise it shows the session entity's code and name.
			if (calculoMensalFiltroTela.getAgenteIntegrador() != null && calculoMensalFiltroTela.getAgenteIntegrador().isChecBoxAgenteIntegracaoSelecionado()) {
				SrhAgenteIntegracaoModel agente = obterAgenteIntegracao(calculoMensalFiltroTela.getAgenteIntegrador().getIdAgenteIntegracao());
				informacaoHeaderLog.setExecutadoPara("Código: " + agente.getCodigo() + " - " + agente.getPessoaJuridica().getNome());
			} else {
				informacaoHeaderLog.setExecutadoPara(calculoDAO.getAuxSession().getCodEntidade() + " - " + calculoDAO.getAuxSession().getEntidade().getNome());
			}
			informacaoHeaderLog.setEhSimulacao(calculoMensalFiltroTela.ehSimulacao());
		} else {
			// Without a filter, only the entity name is shown and the simulation flag is false.
			informacaoHeaderLog.setExecutadoPara(calculoDAO.getAuxSession().getEntidade().getNome());
			informacaoHeaderLog.setEhSimulacao(false);
		}
		informacaoHeaderLog.setEhProjecaoSalarial(calculoMensalFiltroTela.getEhProjecaoSalarial());
		return informacaoHeaderLog;
	}

	/**
	 * Looks up the agent by id within the session's entity, so an id belonging to another entity
	 * does not match.
	 */
	private SrhAgenteIntegracaoModel obterAgenteIntegracao(Integer idAgenteIntegracao) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   agenteIntegrador ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhAgenteIntegracaoModel agenteIntegrador ");
		consulta.concatenar("     JOIN agenteIntegrador.entidade entidade");
		consulta.concatenar(" WHERE");
		consulta.concatenar("   entidade.codEntidade = ? ");
		// Parameters are bound in the order of the placeholders: entity code first, agent id
		// second.
		consulta.adicionarParametro(calculoDAO.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND agenteIntegrador.idAgenteIntegracao = ? ");
		consulta.adicionarParametro(idAgenteIntegracao);

		SrhAgenteIntegracaoModel agenteIntegracao = (SrhAgenteIntegracaoModel) calculoDAO.buscaResultadoUnico(SrhAgenteIntegracaoModel.class, consulta);
		return agenteIntegracao;
	}

	/**
	 * Adds the stored monthly calculations of conselheiros in the exercício to calculosMensais,
	 * for the gratificação natalina.
	 */
	private void carregarCalculosMensaisParaCalculoGratificaoNatalinaConselheiro() {
		List<SrhCalculoModel> calculosMensaisList = new CalculoMensalBO(calculoDAO).getCalculosMensaisConselheiroNoExercicio(competencia);

		if (calculosMensaisList != null) {

			// Evitar cálculos mensais duplicados: a mesma pessoa pode estar mais de uma vez na lista

			Set<SrhCalculoModel> setCalculosMensais = new HashSet<SrhCalculoModel>(calculosMensaisList);
			setCalculosMensais.addAll(calculosMensaisList);
			// Only duplicates inside this query's list are removed; calculosMensais can already
			// hold calculations loaded by carregarCalculosMensaisPorExercicio.
			this.calculosMensais.addAll(new ArrayList<SrhCalculoModel>(setCalculosMensais));
		}
	}

	/**
	 * Instancia os cálculos separando pelo tipo.
	 * */
	private void instanciarCalculos() {
		// One resolver call per person code, with all of that person's matrículas together.
		for (Integer codPessoa : pessoasPublicasPorPessoa.keySet()) {
			List<SrhPessoaPublicaModel> listPessoasPublicasPorCodPessoa = pessoasPublicasPorPessoa.get(codPessoa);
			// This local list shadows the calculos field; it holds executions, not results.
			List<ExecucaoCalculo> calculos = resolveCalculo.instanciarCalculo(listPessoasPublicasPorCodPessoa);

			// Tratamento de exceção: se servidor da mesma pessoa possue mais de uma matrícula, e uma delas (ou mais)
			// estiver em LNSVSR, a(s) matrícula(s) não deverá ser calculada
			MatriculasCalc matriculas = new MatriculasCalc(listPessoasPublicasPorCodPessoa);
			// For the four agente político or comissionado combinations with efetivo matrículas,
			// each efetivo matrícula also gets its own execution.
			if (matriculas.isAgentePoliticoEfetivoEfetivo() || matriculas.isComissionadoEfetivoEfetivo() || matriculas.isComissionadoEfetivo() || matriculas.isAgentePoliticoEfetivo()) {
				for (SrhServidorModel efetivo : matriculas.getEfetivos()) {
					// The competência comes from the Contexto, so configurarContexto must already
					// have run.
					if (!efetivo.isTodosDiasDaCompetenciaSaoLicencaSemVencimento(contexto.getCompetenciaCalculo())) {
						calculos.addAll(resolveCalculo.instanciarCalculo(Arrays.asList(efetivo)));// se todos os dias da competencia são LNSVSR, nao instancia nada
					}
				}
			}

			// Sorts each execution by runtime class into the vacation, first-installment or
			// monthly list. Any other class throws ExceptionBusiness, which is not caught here and
			// ends the whole run.
			for (ExecucaoCalculo calculo : calculos) {
				if (calculo instanceof ExecucaoCalculoFeriasMatricula || calculo instanceof ExecucaoCalculoFeriasDiversasMatriculas
						|| calculo instanceof ExecucaoCalculoFeriasACE || calculo instanceof ExecucaoCalculoFeriasACEfetivoEfetivo) {
					execucoesFerias.add(calculo);
				} else if (calculo instanceof CalculoPriParDecimoMatricula || calculo instanceof ExecucaoCalculoPriParDecimoACE
						|| calculo instanceof ExecucaoCalculoPriParDecimoACEfetivoEfetivo) {
					execucoesPriParDecimo.add(calculo);
				} else if (calculo instanceof ExecucaoCalculoMensalMatricula || calculo instanceof ExecucaoCalculoMensalDiversasMatriculas
						|| calculo instanceof ExecucaoCalculoMensalACEEfetivoEfetivo) {
					execucoesMensal.add(calculo);
				} else {
					throw new ExceptionBusiness("Execução de cálculo mensal inválida");
				}
			}
		}
	}

	/**
	 * Each of the next loaders asks CalculoMensalBO for one kind of stored calculation and appends
	 * the result to the matching inherited list; a null result adds nothing.
	 */
	private void carregarCalculosDecimoComplementarParaCalculoMensal() {
		List<SrhCalculoModel> calculosDecimoCompList = new CalculoMensalBO(calculoDAO).getCalculosDecimoComplementarCompentencia(competencia);

		if (calculosDecimoCompList != null) {
			this.calculosSegundaParcelaDecimoComplementar.addAll(calculosDecimoCompList);
		}
	}

	private void carregarCalculosRescisoesComplementaresParaCalculoMensal() {
		List<SrhCalculoModel> calculosRescisoesCompList = new CalculoMensalBO(calculoDAO).getCalculosRescisoesComplementaresCompentencia(competencia);

		if (calculosRescisoesCompList != null) {
			this.calculosRescisoesComplementares.addAll(calculosRescisoesCompList);
		}
	}

	private void carregarCalculosRescisoesParaCalculoMensal() {
		List<SrhCalculoModel> calculosRescisoesList = new CalculoMensalBO(calculoDAO).getCalculosRescisoesCompentencia(competencia);

		if (calculosRescisoesList != null) {
			this.calculosRescisoes.addAll(calculosRescisoesList);
		}
	}

	private void carregarCalculosPriParDecimoParaCalculoMensal() {
		List<SrhCalculoModel> calculosPriParDecimoList = new CalculoMensalBO(calculoDAO).getCalculosPriParDecimoNoExercicio(competencia);

		if (calculosPriParDecimoList != null) {
			this.calculosPrimeiraParcelaDecimo.addAll(calculosPriParDecimoList);
		}
	}

	/**
	 * Loads the valores lançados of the competência by id and wraps each in a ValorLancadoVO
	 * before appending it.
	 */
	private void carregarValoresLancadosParaCalculoMensal() {
		List<SrhValorLancadoModel> valoresLancadosList = new ValorLancadoBO(calculoDAO).getValoresLancadosPorCompetencia(competencia.getIdCompetencia());

		// Converte os valores lançados em ValorLancadoVO para uso no cálculo mensal
		List<ValorLancadoVO> listValorLancadoVO = new ArrayList<ValorLancadoVO>();
		for (SrhValorLancadoModel valorLancado : valoresLancadosList) {
			listValorLancadoVO.add(new ValorLancadoVO(valorLancado));
		}

		valoresLancadosList = null;
		this.valoresLancados.addAll(listValorLancadoVO);
	}

	/**
	 * Fills ferias from four queries and marks each record with possuiCalculo according to the
	 * query that returned it.
	 */
	private void carregarFeriasParaCalculoMensal() {
		// Coleta de férias já calculadas com competência de cálculo na competência
		List<SrhFeriasModel> feriasList = new CalculoMensalBO(calculoDAO).getFeriasComCompetenciaCalculoNaCompetenciaCalculadas(competencia);

		// Férias already calculated in this competência are marked true.
		if (!feriasList.isEmpty()) {
			
			for (SrhFeriasModel fe : feriasList) {
				fe.setPossuiCalculo(true);
			}
			
			this.ferias.addAll(feriasList);
		}
		
		// Coleta de férias que possui cálculo mas não está calculada
		feriasList = new CalculoMensalBO(calculoDAO).getFeriasComCompetenciaCalculoNaCompetenciaNaoCalculadas(competencia);
		
		// Férias that have a calculation but are not yet calculated are marked false.
		if (!feriasList.isEmpty()) {
			
			for (SrhFeriasModel fe : feriasList) {
				fe.setPossuiCalculo(false);
			}
			
			this.ferias.addAll(feriasList);
		}
		
		// Carregar apenas as férias que já foram calculadas.
		feriasList = new CalculoMensalBO(calculoDAO).obterFeriasJaCalculaComPeriodoDentroDaCompetencia(competencia);

		if (!feriasList.isEmpty()) {
			
			for (SrhFeriasModel ferias : feriasList) {
				
				// Férias without periods count as already calculated.
				if (ferias.getPeriodos().isEmpty()) {
					ferias.setPossuiCalculo(true);
					continue;
				}
				
				// Marked true only if no period has a non-null calculos; for example, two periods
				// where one has calculations set it to false.
				Boolean setarComoJaCalculada = true;
				for (SrhPeriodoFeriasModel periodo : ferias.getPeriodos()) {
					if (periodo.getCalculos() != null) {
						setarComoJaCalculada = false;
					}
				}
				
				ferias.setPossuiCalculo(setarComoJaCalculada);
			}

			this.ferias.addAll(feriasList);
		}

		// Obter somente os períodos que possuem competencia dentro da competencia passada com o calculo não calculados
		feriasList = new CalculoMensalBO(calculoDAO).getFeriasComSomentePeriodosNaCompetenciaNaoCalculadas(competencia);

		// Férias whose periods in the competência are not calculated are marked false.
		if (!feriasList.isEmpty()) {
			
			for (SrhFeriasModel fe : feriasList) {
				fe.setPossuiCalculo(false);
			}
			
			this.ferias.addAll(feriasList);
		}
	}

	/**
	 * Afastamentos are loaded for the matrícula list of getListMatriculasDeUmaPessoaFisica; a null
	 * result adds nothing.
	 */
	private void carregarAfastamentosParaCalculoMensal() {
		List<SrhAfastamentoModel> afastamentosList = new CalculoMensalBO(calculoDAO).getAfastamentos(this.getListMatriculasDeUmaPessoaFisica());

		if (afastamentosList != null) {
			this.afastamentos.addAll(afastamentosList);
		}
	}

	private void carregarCalculosFeriasParaCalculoMensal() {
		List<SrhCalculoModel> calculosFeriasList = new CalculoMensalBO(calculoDAO).getCalculosFeriasNoExercicio(competencia);

		if (calculosFeriasList != null) {
			this.calculosFerias.addAll(calculosFeriasList);
		}
	}

	/**
	 * Loads monthly calculations of the competência's year, only for the pessoa pública ids that
	 * obteIdPessoaPublicaCarregarHistorico selects.
	 */
	private void carregarCalculosMensaisPorExercicio() {
		this.calculosMensais.addAll(new CalculoBO(calculoDAO).obterCalculosMensaisParaAsMatriculasEmFeriasNaCompetencia(competencia.getNrAnoCompetencia(),
				obteIdPessoaPublicaCarregarHistorico()));
	}

	/**
	 * Chooses the ids from the matrícula list, the loaded férias and afastamentos, the verba
	 * collections, and the verbas that use the ValorMediaDuranteAfastamento function.
	 */
	private List<Integer> obteIdPessoaPublicaCarregarHistorico() {
		return new ObterIdPessoaPublicaCarregarHistorico(getListMatriculasDeUmaPessoaFisica(), this.ferias,
				getVerbasContemFuncaoEspecifica("ValorMediaDuranteAfastamento"), afastamentos, this.verbasTpsPessoasPublicas,
				this.verbasCargos, this.verbasMatriculas).executar();
	}

	private void carregarCalculosAdiantamentoParaCalculoMensal() {
		List<SrhCalculoModel> calculosAdiantamentosList = new CalculoMensalBO(calculoDAO).getCalculosAdiantamentosCompentencia(competencia);
		if (calculosAdiantamentosList != null) {
			this.calculosAdiantamentos.addAll(calculosAdiantamentosList);
		}
	}

	/**
	 * The detailed log is built from the final calculations, with the given header.
	 */
	private String getLogProcessamento(InformacaoHeaderLog informacaoHeaderLog) {
		return new LogDetalhadoDaExecucaoDoCalculoBO(this.calculoDAO, calculos).getLogDetalhadoDaExecucaoDoCalculo(informacaoHeaderLog);
	}

	private void configurarResolveCalculo() {
		resolveCalculo = new ResolveExecucaoCalculoMensal(contexto, verbasCalculo);
	}

	/**
	 * Runs each vacation execution. Its results go into the Contexto's calculation list under
	 * their pessoa pública id, into listaCalculosFerias and into the Contexto's processed-vacation
	 * list, but not into the calculos field.
	 */
	private void processarCalculosFerias() {
		for (ExecucaoCalculo execucao : execucoesFerias) {
			try {

				List<SrhCalculoModel> listCalculos = execucao.calcular().getCalculos();

				for (SrhCalculoModel calc : listCalculos) {
					// para montar o contexto.getCalculos para ser usado no cálculo mensal
					this.contexto.getCalculos().add(calc.getPessoaPublica().getIdPessoaPublica(), calc);
				}

				this.listaCalculosFerias.addAll(listCalculos);

				// adicionar cálculos de férias ao contexto
				this.contexto.getCalculosFeriasJaProcessadas().addAll(listCalculos);
			} catch (ExceptionBusiness e) {
				// A failing execution is logged and the loop goes on; processar rejects the run
				// afterwards.
				logUsuario.appendMsgErro(LogUtil.montarMsgErroCalculo(TpCalculoType.MENSAL, e));
			}
		}
	}

	/**
	 * First-installment results go straight into calculos; failures are logged the same way.
	 */
	private void processarCalculosPriParDecimo() {
		for (ExecucaoCalculo execucao : execucoesPriParDecimo) {
			try {
				calculos.addAll(execucao.calcular().getCalculos());
			} catch (ExceptionBusiness e) {
				logUsuario.appendMsgErro(LogUtil.montarMsgErroCalculo(TpCalculoType.MENSAL, e));
			}
		}
	}

	/**
	 * Runs each monthly execution. Monthly calculations that have items receive the vacation items
	 * of their matrícula before being added to calculos.
	 */
	private void processarCalculosMensal() {
		for (ExecucaoCalculo execucao : execucoesMensal) {
			try {
				ResultadoExecucaoCalculo resultado = execucao.calcular();

				for (SrhCalculoModel calculo : resultado.getCalculos()) {
					// somente cálculos com itens recebem os itens de férias
					if (calculo.getItens() != null && !calculo.getItens().isEmpty()) {
						// Takes the first vacation calculation with the same matrícula, or null
						// when there is none.
						SrhCalculoModel calculoFerias = obterItensDeCalculoDeFeriasPorMatricula(calculo.getPessoaPublica().getMatricula());
						if (calculoFerias != null && calculoFerias.getItens() != null) {
							// The férias record is read from that same vacation calculation and
							// attached to the monthly one.
							SrhFeriasModel ferias = obterFeriasDoCalculoDeFeriasPorMatricula(calculo.getPessoaPublica().getMatricula());
							calculo.setFerias(ferias);

							// When payment follows the gozo periods, the first period with days in
							// the competência is attached as well.
							if (ferias.isOpcaoPagamentoPorPeriodoGozo()) {
								calculo.setPeriodoFerias(obterPeriodoDaCompetencia(ferias.getPeriodos()));
							}

							// Adds copies, not the vacation items themselves, and only those of
							// the monthly calculation's competência.
							calculo.getItens().addAll(filtrarItensFeriasDaCompetencia(calculoFerias, calculo.getCompetencia(), calculo));
							
							// The vacation summary text is appended to the monthly summary.
							calculo.getResumo().concatenar(calculoFerias.getResumo().getConteudo());
						}
					}
				}

				calculos.addAll(resultado.getCalculos());
			} catch (ExceptionBusiness e) {
				logUsuario.appendMsgErro(LogUtil.montarMsgErroCalculo(TpCalculoType.MENSAL, e));
			}
			// Runs after every execution, even a failed one, over all calculations accumulated so
			// far and the Contexto's calculation list.
			if (calculos != null && !calculos.isEmpty()) {
				new FgtsDigitalCalculos(calculos, contexto.getCalculos()).processar();
			}
		}
	}

	/**
	 * Returns the first period with more than zero days in the current competência, or null if no
	 * period has any.
	 */
	private SrhPeriodoFeriasModel obterPeriodoDaCompetencia(List<SrhPeriodoFeriasModel> periodos) {
		for (SrhPeriodoFeriasModel periodo : periodos) {
			if (periodo.quantidadeDiasDoPeriodoNaCompetencia(this.competencia) > 0) {
				return periodo;
			}
		}
		return null;
	}

	/**
	 * Same as the three-argument version, but the copies have no destination calculation.
	 */
	public static List<SrhItemCalculoModel> filtrarItensFeriasDaCompetencia(SrhCalculoModel calculoFerias, SrhCompetenciaModel competencia) {
		return filtrarItensFeriasDaCompetencia(calculoFerias, competencia, null);
	}

	/**
	 * Keeps only items whose competência is set and equal to the given one. For example, a
	 * vacation calculation with January and February items yields only the February copies for
	 * February; items without a competência are dropped.
	 */
	public static List<SrhItemCalculoModel> filtrarItensFeriasDaCompetencia(SrhCalculoModel calculoFerias, SrhCompetenciaModel competencia, SrhCalculoModel calculoDestino) {
		return calculoFerias.getItens().stream()
				.filter(item -> item.getCompetencia() != null && item.getCompetencia().isEquals(competencia))
				.map(item -> copiarItem(item, calculoDestino))
				.collect(Collectors.toList());
	}

	/**
	 * The copy takes the verba, competência, value, resolved reference, person, dependent and
	 * copied function items from the original; the owning calculation is the destination.
	 */
	private static SrhItemCalculoModel copiarItem(SrhItemCalculoModel itemOrigem, SrhCalculoModel calculoDestino) {
		SrhItemCalculoModel item = new SrhItemCalculoModel();

		item.setVerba(itemOrigem.getVerba());
		item.setCompetencia(itemOrigem.getCompetencia());
		item.setValor(itemOrigem.getValor());
		item.setReferenciaResolvida(itemOrigem.getReferenciaResolvida());
		item.setPessoa(itemOrigem.getPessoa());
		item.setPessoaDependente(itemOrigem.getPessoaDependente());
		item.setItensFuncoes(copiarItensFuncao(itemOrigem.getItensFuncoes()));
		// Pointing the copy at the destination leaves the original item attached to its vacation
		// calculation.
		item.setCalculo(calculoDestino);

		return item;
	}

	/**
	 * Copies each function item's code, category and value into a new object; a null list stays
	 * null and an empty list gives an empty list.
	 */
	private static List<SrhItemFuncaoCalculoModel> copiarItensFuncao(List<SrhItemFuncaoCalculoModel> itensFuncoesOrigem) {
		if (itensFuncoesOrigem == null) {
			return null;
		}

		return itensFuncoesOrigem.stream()
				.map(itemFuncaoOrigem -> {
					SrhItemFuncaoCalculoModel itemFuncao = new SrhItemFuncaoCalculoModel();

					itemFuncao.setCodFuncao(itemFuncaoOrigem.getCodFuncao());
					itemFuncao.setCategoriaFuncao(itemFuncaoOrigem.getCategoriaFuncao());
					itemFuncao.setValor(itemFuncaoOrigem.getValor());

					return itemFuncao;
				}).collect(Collectors.toList());
	}

	/**
	 * Linear search over listaCalculosFerias by matrícula; the first match wins and null means no
	 * vacation result.
	 */
	private SrhCalculoModel obterItensDeCalculoDeFeriasPorMatricula(Integer matricula) {

		for (SrhCalculoModel calculo : listaCalculosFerias) {
			if (calculo.getPessoaPublica().getMatricula().equals(matricula)) {
				return calculo;
			}
		}
		return null;
	}

	/**
	 * Same search as above, but returns the férias of the matched calculation.
	 */
	private SrhFeriasModel obterFeriasDoCalculoDeFeriasPorMatricula(Integer matricula) {

		for (SrhCalculoModel calculo : listaCalculosFerias) {
			if (calculo.getPessoaPublica().getMatricula().equals(matricula)) {
				return calculo.getFerias();
			}
		}
		return null;
	}

	/**
	 * Fills pessoasPublicas for the run. A retroactive Social run takes the matrículas of the
	 * retroactive list; otherwise the estagiário query always runs, and the other categories are
	 * queried only when no agent is checked.
	 */
	private void carregarPessoasPublicas(CalculoMensalFiltroTelaModelView calculoMensalFiltroTela) {
		// verificar se é cálculo normal ou retroativo para o Social
		if (calculoMensalFiltroTela != null && calculoMensalFiltroTela.isEhCalculoRetroativoVerbasSocial()) {
			this.pessoasPublicas.addAll(new HashSet<SrhPessoaPublicaModel>(
					new RemovePessoaPublicaComAfastamentoSemVencimento(competencia).removerMatriculaSemAfastamentoNaCompetencia(new HashSet<SrhPessoaPublicaModel>(getListPessoasPublicaParaCalculoRetroativo()))));
		} else {
			// verificar se tem agente selecionado
			Set<SrhPessoaPublicaModel> matriculas = new HashSet<SrhPessoaPublicaModel>();
			// Estagiários are queried with the screen filter, the matrícula list and the
			// competência.
			matriculas.addAll(calculoMensalDAO.getEstagiariosSemCalculoMensalExecutado(calculoMensalFiltroTela, getListMatriculasDeUmaPessoaFisica(), this.competencia));
			
			// A null filter, a missing agent or an unchecked agent all lead to the full set of
			// queries.
			if (calculoMensalFiltroTela == null || calculoMensalFiltroTela.getAgenteIntegrador() == null || !calculoMensalFiltroTela.getAgenteIntegrador().isChecBoxAgenteIntegracaoSelecionado()) {
				// se não possui agente selecionado, efetuar as demais consultas
				matriculas.addAll(calculoMensalDAO.getServidoresSemCalculoMensalExecutado(getListMatriculasDeUmaPessoaFisica(), this.competencia));
				matriculas.addAll(calculoMensalDAO.obterListConselheirosSemCalculoMensalExecutado(getListMatriculasDeUmaPessoaFisica(), this.competencia));
				matriculas.addAll(calculoMensalDAO.getAposentadosSemCalculoMensalExecutado(getListMatriculasDeUmaPessoaFisica(), this.competencia));
				matriculas.addAll(calculoMensalDAO.getPensionistasSemCalculoMensalExecutado(getListMatriculasDeUmaPessoaFisica(), this.competencia));
				matriculas.addAll(calculoMensalDAO.getBeneficiariosSemCalculoMensalExecutado(getListMatriculasDeUmaPessoaFisica()));
			}
						
			// remover as matrículas que estão em gozo de licença sem vencimento todo o período da competência
			this.pessoasPublicas.addAll(new HashSet<SrhPessoaPublicaModel>(
					new RemovePessoaPublicaComAfastamentoSemVencimento(competencia).removerMatriculaSemAfastamentoNaCompetencia(matriculas)));
		}
	}

	/**
	 * Loads verbas for the MENSAL, FERIAS and DECIMO_1A_PARCELA types, because a monthly run also
	 * executes vacation and first-installment executions. Each type is loaded by person type, by
	 * cargo and by matrícula, as of the last day of the competência.
	 */
	private void carregarVerbasCalculo() {
		VerbaDAO verbaDAO = new VerbaDAO(this.calculoDAO.getEntityManager(), this.calculoDAO.getAuxSession());
		Date ultimoDiaCompetencia = competencia.getUltimoDia();
		TpCalculoType[] tiposDeCalculo = { TpCalculoType.MENSAL, TpCalculoType.FERIAS, TpCalculoType.DECIMO_1A_PARCELA };
		for (TpCalculoType tipo : tiposDeCalculo) {
			carregarPorTipoPessoaPublica(verbaDAO, tipo, ultimoDiaCompetencia);
			carregarVerbasPorCargos(verbaDAO, tipo, ultimoDiaCompetencia);
			carregarVerbarPorMatriculas(verbaDAO, tipo, ultimoDiaCompetencia);
		}

	}

	/**
	 * Copies every loaded collection into the Contexto, mostly through an extractor wrapped in a
	 * lookup object. It must run after all loaders and after organizarMatriculasPorPessoa.
	 */
	private void configurarContexto(CalculoMensalFiltroTelaModelView calculoMensalFiltroTela, SrhParametroModel parametrosSistema) {
		contexto.setCompetenciaCalculo(competencia);
		contexto.setCodEntidade(calculoDAO.getAuxSession().getCodEntidade());
		// Only a strictly positive reajuste percentage is copied; zero leaves the Contexto value
		// untouched.
		if (calculoMensalFiltroTela != null && TreatNull.getBigDecimal(calculoMensalFiltroTela.getPercentualReajusteProjecaoSalarial()).compareTo(BigDecimal.ZERO) > 0) {
			contexto.setPercentualReajusteProjecaoSalarial(calculoMensalFiltroTela.getPercentualReajusteProjecaoSalarial());
		}
		contexto.setRedutorConstitucional(redutorConstitucional);
		contexto.setListaDeVerbasNecessariasParaAjustarManualmenteIRRF(carregarVerbasNecessariasParaAjustarManualmenteIRRF());
		contexto.addAllFeriados(new Feriados(feriados));
		contexto.addAllPessoasJuridicas(new PessoasJuridicas(pessoasJuridicas));
		contexto.addAllPessoasFisicas(new PessoasFisicas(pessoasFisicas));
		contexto.setParametrosDoSistema(parametrosSistema);
		contexto.setNiveisSalariais(carregarNiveisSalariais());
		contexto.addAllTiposAfastamentos(new TiposAfastamentos(tiposAfastamentos));
		contexto.addAllTiposHorasExtras(new TiposHorasExtras(tiposHorasExtras));
		contexto.add(new ValoresPlantoes(valoresPlantoes));
		contexto.setListaValeTransporteLancamento(listaValeTransporteLancamento);
		contexto.setListaPercentualDireitoPorAfastamento(listPercentualDireitoPorAfastamento);
		contexto.setListaValeAlimentacaoLancamento(listaValeAlimentacaoLancamento);
		contexto.setImpostoRenda(tabelaIRRF);
		contexto.setSalarioMinimo(salarioMinimo);
		contexto.setRpc(carregarRegimePrevidenciaComplementar());
		contexto.setRpcsGenericos(carregarRegimesPrevidenciaComplementarGenerico());
		contexto.setPrevidenciaVigenteRGPS(getPrevidenciasVigenciaRGPS(competencia));
		contexto.setExisteDiferenciaAliquotasRGPSEntreCompetencias(obterExisteDiferenciaAliquotasRGPSEntreCompetencias(this.competencia));
		contexto.addAllAdicionaisTempoServico(
				new AdicionaisTempoServicoCalc(new ExtraiAdicionaisTempoServicoServidores(adicionaisTempoServicoServidores).extrair()));
		contexto.addAllAverbacoesTempoServico(new AverbacoesTempoServicoCalc(new ExtraiAverbacao(averbacoes).extrair()));
		contexto.add(new BeneficiariosCalc(new ExtraiBeneficiarios(beneficiarios, competencia).extrairBeneficiarios()));
		contexto.addAllDependentes(new DependentesCalc(new ExtraiDependentes(dependentes, competencia).extrairDependentes()));
		contexto.addAllServidoresNiveisSalariais(
				new ServidoresNiveisSalariaisCalc(new ExtraiNiveisSalariais(servidoresNiveisSalariais).extrair()));
		contexto.addAllServidoresCargos(new ServidoresCargosCalc(new ExtraiCargos(servidoresCargos).extrair()));
		contexto.setMapPensionistasPorCodPessoaOriginadorPensao(mapPensionistasPorCodPessoaOriginadorPensao);
		contexto.setMapCargaHoraria(mapCargaHoraria);
		contexto.add(new FeriasCalc(new ExtraiFerias(ferias).extrairFerias()));
		contexto.add(new AfastamentosCalc(new ExtraiAfastamentos(afastamentos).extrairAfastamentos()));
		contexto.addOutrasContribuicoes(new OutrasContribuicoesCalc(new ExtraiOutrasContribuicoes(outrasContribuicoes).extrair()));
		contexto.AddAllHorasExtras(new HorasExtrasCalc(new ExtraiHorasExtras(horasExtras).extrair()));
		contexto.addAllPlantoes(new PlantoesCalc(new ExtraiPlantoes(plantoes).extrair()));
		contexto.addAllAdicionaisNoturnos(new AdicionaisNoturnosCalc(new ExtraiAdicionaisNoturnos(adicionaisNoturnos).extrair()));
		contexto.addAllFaltas(new FaltasCalc(new ExtraiFaltas(faltas).extrair()));
		contexto.addAllAtrasos(new AtrasosCalc(new ExtraiAtrasos(atrasos).extrair()));
		contexto.add(new ValoresLancadosCalc(new ExtraiValoresLancados(valoresLancados).extraiValoresLancados()));
		contexto.addAllDiarias(new DiariasCalc(new ExtraiDiarias(diarias).extrair()));
		contexto.addAllConsigncoesBanco(new ConsignacoesBancoCalc(new ExtraiConsignacoesBanco(consignacoesBanco).extrair()));
		contexto.addAllConsignacoesRepBancario(new ConsignacoesRepBancarioCal(new ExtraiConsignacoesRepBanco(consignacoesRepBanco).extrair()));
		contexto.setMapItensCalculoRraPorIdPessoaPublica(getMapItensCalculoRraPorIdPessoaPublica());
		// The calculation history holds, in this order, adiantamentos, monthly, vacation, first
		// installment, rescisões, complementary rescisões and complementary thirteenth
		// calculations.
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosAdiantamentos).extrair()));
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosMensais).extrair()));
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosFerias).extrair()));
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosPrimeiraParcelaDecimo).extrair()));
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosRescisoes).extrair()));
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosRescisoesComplementares).extrair()));
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(calculosSegundaParcelaDecimoComplementar).extrair()));
		contexto.setListaPercentualDireitoPorAfastamento(listPercentualDireitoPorAfastamento);
		// Executions read each person's matrículas from this map.
		contexto.setPessoasPublicasPorPessoa(this.pessoasPublicasPorPessoa);
		contexto.setPensionistasComServidorOriginador(obterPensionistasComServidorOriginador());
		contexto.addAllIncidencias(new IncidenciasCalc(new ExtraiIncidencias(incidencias).extrairIncidencias()));
		contexto.setMapPessoaPublicaValorRemuneracaoEfetivo(getMapPessoaPublicaValorRemuneracaoEfetivo());
		contexto.setMapMatriculaFuncoesGratificadas(getMapMatriculaFuncoesGratificadas());
		contexto.setListVerbasAdicionalTempoServico(getListVerbasAdicionalTempoServico());
		contexto.setMapMatriculaListaPlanoDeSaude(getMapMatriculaListaPlanoDeSaude());
		contexto.setMapDependentesPlanoDeSaude(getMapDependentesPlanoDeSaude());
		contexto.setMapPessoaPublicaFuncaoCbo(carregarMapPessoaPublicaFuncaoCbo());

		carregarTetoAdicionalTempoServicoNoContexto();

		// Maps the timing-log parameter onto the two flags: NAO_EXECUTAR turns both off, MATRICULA
		// and VERBA turn one on each, MATRICULA_VERBA turns both on.
		switch (contexto.getParametrosDoSistema().getTipoLogDateTimeExecucaoCalc()) {
			case NAO_EXECUTAR:
				contexto.setGravarLogMatriculaDateTime(false);
				contexto.setGravarLogVerbaDateTime(false);
				break;
			case MATRICULA:
				contexto.setGravarLogMatriculaDateTime(true);
				contexto.setGravarLogVerbaDateTime(false);
				break;
			case VERBA:
				contexto.setGravarLogMatriculaDateTime(false);
				contexto.setGravarLogVerbaDateTime(true);
				break;
			case MATRICULA_VERBA:
				contexto.setGravarLogMatriculaDateTime(true);
				contexto.setGravarLogVerbaDateTime(true);
				break;
		}

		// These two are set after the switch: the carga horária values and the férias with a
		// period in this competência.
		contexto.setListaCargaHorariaValor(obterListaCargaHorariaValor());
		contexto.setMapFeriasComPeriodoNaCompetencia(obterFeriasComPeriodoNacompetencia(competencia));
	}

	/**
	 * Monthly overtime is appended without deduplication, after the vacation loader has
	 * deduplicated the list.
	 */
	private void carregarHorasExtrasParaCalculoMensal() {
		List<SrhHoraExtraModel> horasExtrasList = new CalculoMensalBO(calculoDAO).getHorasExtrasCompetencia(this.competencia);

		if (horasExtrasList != null) {
			this.horasExtras.addAll(horasExtrasList);
		}
	}

	/**
	 * Passes the day of the month of the competência's first and last day (1 and 30 for a 30-day
	 * month), the alternative competência and the matrícula list.
	 */
	private void carregarHorasExtrasParaCalculoFerias() {
		List<SrhHoraExtraModel> horasExtrasList =
				new CalculoFeriasBO(calculoDAO).getHorasExtras(this.competencia.getPrimeiroDiaLocalDateTime().getDayOfMonth(), this.competencia.getUltimoDiaLocalDateTime().getDayOfMonth(),
						this.getCompetenciaAlternativa(), getListMatriculasDeUmaPessoaFisica());

		if (horasExtrasList != null) {
			// Merges the existing records with the new ones through a HashSet, so a record
			// returned twice is kept once; the list order is lost.
			Set<SrhHoraExtraModel> setHorasExtras = new HashSet<SrhHoraExtraModel>(this.horasExtras);
			setHorasExtras.addAll(horasExtrasList);
			this.horasExtras = new ArrayList<SrhHoraExtraModel>(setHorasExtras);
		}
	}

	/**
	 * Monthly plantões are filtered by competência and matrícula list and appended after the
	 * vacation merge.
	 */
	private void carregarPlantoesParaCalculoMensal() {
		List<SrhPlantaoModel> plantoesList = new CalculoMensalBO(calculoDAO).getPlantoesCompetencia(this.competencia, this.getListMatriculasDeUmaPessoaFisica());

		if (plantoesList != null) {
			this.plantoes.addAll(plantoesList);
		}
	}

	/**
	 * Same day range and alternative competência as the overtime query, without the matrícula
	 * list.
	 */
	private void carregarPlantoesParaCalculoFerias() {
		List<SrhPlantaoModel> plantoesList =
				new CalculoFeriasBO(calculoDAO).getPlantoes(this.competencia.getPrimeiroDiaLocalDateTime().getDayOfMonth(), this.competencia.getUltimoDiaLocalDateTime().getDayOfMonth(), this.getCompetenciaAlternativa());

		if (plantoesList != null) {
			// The existing plantões and the new ones are merged through a set, as with overtime.
			Set<SrhPlantaoModel> setPlantoes = new HashSet<SrhPlantaoModel>(this.plantoes);
			setPlantoes.addAll(plantoesList);
			this.plantoes = new ArrayList<SrhPlantaoModel>(setPlantoes);
		}
	}

	/**
	 * Monthly night shifts are appended after the vacation loader has replaced the list.
	 */
	private void carregarAdicionaisNoturnosParaCalculoMensal() {
		List<SrhAdicionalNoturnoModel> adicionaisNoturnosList = new CalculoMensalBO(calculoDAO).getAdicionaisNoturnosCompetencia(this.competencia);

		if (adicionaisNoturnosList != null) {
			this.adicionaisNoturnos.addAll(adicionaisNoturnosList);
		}
	}

	/**
	 * Queries night shifts with the same day range and alternative competência as the other
	 * vacation loaders.
	 */
	private void carregarAdicionaisNoturnosParaCalculoFerias() {
		List<SrhAdicionalNoturnoModel> adicionaisNoturnosList =
				new CalculoFeriasBO(calculoDAO).getAdicionaisNoturnos(this.competencia.getPrimeiroDiaLocalDateTime().getDayOfMonth(), this.competencia.getUltimoDiaLocalDateTime().getDayOfMonth(),
						this.getCompetenciaAlternativa());

		if (adicionaisNoturnosList != null) {
			// The set is built only from the vacation query result, and the field is replaced by
			// that deduplicated list; the monthly loader runs next and appends to it.
			Set<SrhAdicionalNoturnoModel> setAdicionais = new HashSet<SrhAdicionalNoturnoModel>(adicionaisNoturnosList);
			setAdicionais.addAll(adicionaisNoturnosList);
			this.adicionaisNoturnos = new ArrayList<SrhAdicionalNoturnoModel>(setAdicionais);
		}
	}

	private void carregarFaltasParaCalculoMensal() {
		// Faltas are queried without a competência argument; a null result adds nothing.
		List<SrhFaltaModel> faltasList = new CalculoMensalBO(calculoDAO).getFaltas();
		if (faltasList != null) {
			this.faltas.addAll(faltasList);
		}
	}

	private void carregarAtrasosParaCalculoMensal() {
		// Each of the remaining loaders queries one kind of record for the competência and appends
		// it; null adds nothing.
		List<SrhAtrasoModel> atrasosList = new CalculoMensalBO(calculoDAO).getAtrasosCompetencia(this.competencia);
		if (atrasosList != null) {
			this.atrasos.addAll(atrasosList);
		}
	}

	private void carregarDiariasParaCalculoMensal() {
		List<SrhDiariaModel> diariasList = new CalculoMensalBO(calculoDAO).getDiariasCompetencia(this.competencia);
		if (diariasList != null) {
			this.diarias.addAll(diariasList);
		}
	}

	private void carregarConsignacoesBancosParaCalculoMensal() {
		List<SrhConsignacaoBancoModel> consignacoesBancoList = new CalculoMensalBO(calculoDAO).getConsignacoesBancoCompetencia(this.competencia);
		if (consignacoesBancoList != null) {
			this.consignacoesBanco.addAll(consignacoesBancoList);
		}
	}

	private void carregarConsignacoesRepBancosParaCalculoMensal() {
		List<SrhConsignacaoRepBancarioModel> consignacoesRepBancoList = new CalculoMensalBO(calculoDAO).getConsignacoesCompetencia(this.competencia);
		if (consignacoesRepBancoList != null) {
			this.consignacoesRepBanco.addAll(consignacoesRepBancoList);
		}
	}
}
