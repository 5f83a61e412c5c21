/*
 * Runs a batch calculation of the TERMINO_APOSENTADORIA type for the current competence. processar
 * is the entry point. It loads reference data, the values launched in the competence and the
 * payroll items, then picks the terminations and retirees to calculate. It fills a shared
 * Contexto, and ResolveExecucaoCalculoTerminoAposentadoria builds one ExecucaoCalculo per
 * termination. The results are post-processed, then either returned as model lists for a
 * retroactive run or packaged as PDF, warnings, CSV and summaries. The inherited fields (execucao,
 * competencia, contexto, calculos, pessoasPublicas, logUsuario) are state shared between the
 * loaders, so the call order in processar matters.
 */
package es.solbetra.business.calculo.terminoaposentadoria;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.zip.Compactador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ExecucaoCalculoBO;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.business.calculo.ValidaLocalPessoaPublica;
import es.solbetra.business.calculo.bean.BeneficiariosCalc;
import es.solbetra.business.calculo.bean.CalculosCalc;
import es.solbetra.business.calculo.bean.DependentesCalc;
import es.solbetra.business.calculo.bean.ExtraiBeneficiarios;
import es.solbetra.business.calculo.bean.ExtraiCalculos;
import es.solbetra.business.calculo.bean.ExtraiDependentes;
import es.solbetra.business.calculo.bean.ExtraiIncidencias;
import es.solbetra.business.calculo.bean.ExtraiValoresLancados;
import es.solbetra.business.calculo.bean.Feriados;
import es.solbetra.business.calculo.bean.IncidenciasCalc;
import es.solbetra.business.calculo.bean.ValoresLancadosCalc;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.log.InformacaoHeaderLog;
import es.solbetra.business.calculo.log.LogDetalhadoDaExecucaoDoCalculoBO;
import es.solbetra.business.calculo.log.LogUtil;
import es.solbetra.business.calculo.log.MontaArquivoCSVComSimulacaoCalculo;
import es.solbetra.business.calculo.log.MontadorDeResumosDeCalculo;
import es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado.BasesImpostoRendaPorPessoaFisica;
import es.solbetra.business.calculo.task.MontaPdf;
import es.solbetra.business.calculo.util.helper.PessoasFisicas;
import es.solbetra.business.calculo.util.helper.PessoasJuridicas;
import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.business.valorlancado.ValorLancadoBO;
import es.solbetra.business.verba.VerbaDAO;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class ExecucaoCalculoTerminoAposentadoriaBO extends ExecucaoCalculoBO {
	/**
	 * Stays null until configurarResolveCalculo runs, which happens only after the contexto and
	 * the payroll items are configured.
	 */
	private ResolveExecucaoCalculoTerminoAposentadoria resolveCalculo;
	/**
	 * Filled by carregarTerminosAposentadoriaCalcular and walked by
	 * processarCalculosTerminoAposentadoria, each termination giving rise to one calculation
	 * attempt.
	 */
	private List<SrhTerminoAposentadoriaModel> terminosAposentadoria = new ArrayList<SrhTerminoAposentadoriaModel>();

	public ExecucaoCalculoTerminoAposentadoriaBO(AuxSessionModel auxSession, Conexao conexao) {
		super(new DaoBase(conexao, auxSession));
	}

	public ExecucaoCalculoTerminoAposentadoriaBO(DaoBase daoBase) {
		super(daoBase);
	}

	public ResultadoProcessamentoCalculo processar(SrhExecucaoCalculoModel executarCalculo,
			Integer idTarefa, Boolean ehSimulacao, boolean ehCalculoRetroativoVerbasSocial)
	{
		validarNrHorasAfastamento();
		// The competence must be loaded before the loaders below, since carregarVerbasCalculo and
		// carregarValoresLancadosParaCalculotTerminoAposentadoria read competencia.
		carregarCompetenciaAtual();

		// execucao is assigned before the termination and retiree loaders because they read its
		// start and end period dates.
		execucao = executarCalculo;
		execucao.setTpCalculo(TpCalculoType.TERMINO_APOSENTADORIA);

		contexto = new Contexto();
		contexto.setTpCalculo(TpCalculoType.TERMINO_APOSENTADORIA);
		contexto.setEhCalculoRetroativoVerbasSocial(ehCalculoRetroativoVerbasSocial);

		carregarRedutorConstitucional();
		carregarTabelaIRRFVigente();
		carregarSalarioMinimo();
		carregarFeriados();
		carregarPessoasJuridicas();
		carregarPessoasFisicas();
		carregarValoresLancadosParaCalculotTerminoAposentadoria();
		carregarVerbasCalculo();
		carregarIncidencias();
		carregarVerbasNaoCalcular();

		// Terminations are loaded before retirees, and both depend on the retroactive flag
		// choosing between a supplied list of people and a database search.
		carregarTerminosAposentadoriaCalcular(ehCalculoRetroativoVerbasSocial);
		carregarAposentados(ehCalculoRetroativoVerbasSocial);

		// ADICIONAR MATRICULA NA LISTA DE AVISOS, SE A MATRICULA FOR DE UM LOCAL INATIVO
		new ValidaLocalPessoaPublica(carregarParametros()).verificarLocaisInativos(pessoasPublicas);

		//ATENCAO! A ORDEM DE CHAMADA DOS METODOS ABAIXO NAO DEVE SER ALTERADA
		carregarDadosComplementaresEConfigurarContexto();
		// The payroll items must be configured before configurarResolveCalculo, which hands
		// verbasCalculo and the finished contexto to the resolver.
		configurarVerbasCalculo(ehCalculoRetroativoVerbasSocial);
		configurarResolveCalculo();
		processarCalculosTerminoAposentadoria();
		//ATENCAO! FIM

		if (logUsuario.contemErro()) {
			// A failure in any single termination aborts the whole run with every collected
			// message, before anything is finalized or packaged.
			throw new ExceptionBusiness(logUsuario.getLogAsString());
		}

		// Sets the back-reference from each item to its owning calculation, so code that walks
		// from an item finds the calculation.
		this.calculos = colocarCalculosNosItens(calculos);
		//ZERAR BASES QUANDO MATRICULA NAO POSSIU VERBAS DE DESCONTOS DE IR
		for (SrhCalculoModel calculo : this.calculos) {
			new BasesImpostoRendaPorPessoaFisica().zerarBasesIRRFParaMatriculaSemDescontoIRRF(calculo);
		}

		// These checks run on the complete list only after the IRRF bases have been zeroed for
		// registrations that have no IR discount.
		checarCompetenciasItensCalculos();
		checarDescontosCalculos();

		ResultadoProcessamentoCalculo resultado = new ResultadoProcessamentoCalculo();
		resultado.setQtdeCalculosExecutados(this.calculos.size());

		// Simulations skip finalization, so only real runs go through
		// finalizarProcessamentoCalculo with the task id.
		if (!ehSimulacao) {//Se nao for simulacao
			finalizarProcessamentoCalculo(idTarefa);
		}

		// A retroactive run returns the calculation models themselves and builds no files.
		if (ehCalculoRetroativoVerbasSocial) {
			resultado.setCalculosExecutados(this.calculos);

		} else {
			List<Arquivo> listaDeArquivosResultado = new ArrayList<Arquivo>();
			MontaPdf montarPdf = new MontaPdf();

			// Every non-retroactive run produces the PDF log and the warnings file, and
			// simulations add a CSV and a calculation summary.
			listaDeArquivosResultado.add(montarPdf.montar("ExecucaoCalculoTerminoAposentadoria.pdf", this.getLogProcessamento(ehSimulacao)));
			listaDeArquivosResultado.add(montarAvisos());

			if (ehSimulacao) {
				listaDeArquivosResultado.add(
						new MontaArquivoCSVComSimulacaoCalculo(this.calculos, contexto).montar(execucao.getTpCalculo()));
				listaDeArquivosResultado.add(
						new MontadorDeResumosDeCalculo().gerarResumosDeCalculo(this.calculos));
			}

			// With one valid file it is returned as is. With several, they are zipped together.
			// With zero, resultadoProcessamento is left unset.
			int arquivosValidos = contarArquivosValidos(listaDeArquivosResultado);

			if (arquivosValidos == 1) {
				resultado.setResultadoProcessamento(listaDeArquivosResultado.iterator().next());
			} else if (arquivosValidos > 1) {
				// The zip name is the prefix plus the lowercased name of the calculation type plus
				// ".zip", for example "Simulacao_calculo_" followed by that name when simulating.
				String nomeBase = "Execucao_calculo_";
				if(ehSimulacao){
					nomeBase = "Simulacao_calculo_";
				}

				Compactador zipador = new Compactador();
				zipador.adicionarArquivos(listaDeArquivosResultado);
				resultado.setResultadoProcessamento(new Arquivo(nomeBase + this.execucao.getTpCalculo().getName().toLowerCase() + ".zip", zipador.fecharRetornandoZip()));
			}
		}

		// The cache is cleared only after the result has been fully built.
		clearCache();
		return resultado;
	}

	private List<SrhCalculoModel> colocarCalculosNosItens(List<SrhCalculoModel> calculos) {
		for(SrhCalculoModel c:calculos){
			for(SrhItemCalculoModel item:c.getItens()){
				item.setCalculo(c);
			}
		}
		return calculos;
	}

	/**
	 * A retroactive run takes the externally supplied people, and a normal run searches the
	 * database for eligible retirees.
	 */
	private void carregarAposentados(boolean ehCalculoRetroativo) {
		if (ehCalculoRetroativo) {
			//CARREGAR PESSOAS PUBLICA SÓ PARA CALCULO RETROATIVO
			this.pessoasPublicas.addAll(new ArrayList<SrhPessoaPublicaModel>(new HashSet<SrhPessoaPublicaModel>(
					this.getListPessoasPublicaParaCalculoRetroativo())));
		} else {
			obterAposentadosParaCalcular();
		}
	}

	/**
	 * Este método obtém a lista de Aposentados para Cálculo, onde:
	 *
	 * 1- Lista todos matrículas de aposentados, cuja a data de término
	 * esteja compreendida entre a data inicial e final informada para Execução do Cálculo.
	 *
	 * 2- Que ainda não tiverem sido calculadas para o Término de Aposentadoria,
	 * que esteja na mesma entidade da execução.
	 */
	private void obterAposentadosParaCalcular() {
		// Selects retirees of the session entity who have at least one termination dated within
		// the execution period that no SrhCalculoModel references yet, so terminations already
		// calculated are not picked again.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);

		consulta.concatenar(" SELECT aposentado FROM SrhPessoaPublicaModel aposentado ");
		consulta.concatenar(" JOIN aposentado.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");

		consulta.concatenar(" AND EXISTS (SELECT ter FROM SrhTerminoAposentadoriaModel ter");
		consulta.concatenar(" JOIN ter.aposentado pp");

		consulta.concatenar(" WHERE NOT EXISTS(SELECT DISTINCT 1 FROM SrhCalculoModel c ");
		consulta.concatenar("                  JOIN c.terminoAposentadoria terCalc");
		consulta.concatenar("                  WHERE terCalc.idTerminoAposentadoria = ter.idTerminoAposentadoria)");

		consulta.concatenar(" AND pp.idPessoaPublica = aposentado.idPessoaPublica ");
		consulta.concatenar(" AND ter.dtTermino BETWEEN :dtInicio AND :dtFim )");

		consulta.adicionarParametro("dtInicio", execucao.getDtInicioPeriodo());
		consulta.adicionarParametro("dtFim", execucao.getDtFimPeriodo());
		consulta.adicionarParametro("codEntidade", calculoDAO.getAuxSession().getCodEntidade());

		List<SrhPessoaPublicaModel> aposentados = calculoDAO.buscar(consulta);
		// A null or empty result adds nothing. Otherwise the people pass through a HashSet to drop
		// duplicates, so their order is not kept.
		if (aposentados != null && aposentados.size() > 0) {
			this.pessoasPublicas.addAll(new ArrayList<SrhPessoaPublicaModel>(new HashSet<SrhPessoaPublicaModel>(aposentados)));
		}
	}

	/**
	 * @see LogDetalhadoDaExecucaoDoCalculoBO.getLogDetalhadoDaExecucaoDoCalculo
	 */
	private String getLogProcessamento(Boolean ehSimulacao) {
		// Builds the header for the detailed log, marking the task type, the session entity name
		// and whether this is a simulation.
		InformacaoHeaderLog informacaoHeaderLog = new InformacaoHeaderLog();
			informacaoHeaderLog.setTpTarefa(TpTarefaType.EXECUCAO_CALCULO_TERMINO_APOSENTADORIA);
			informacaoHeaderLog.setExecutadoPara(
					calculoDAO.getAuxSession().getEntidade().getNome());
			informacaoHeaderLog.setEhSimulacao(ehSimulacao);

		return new LogDetalhadoDaExecucaoDoCalculoBO(
				calculoDAO, this.calculos).getLogDetalhadoDaExecucaoDoCalculo(informacaoHeaderLog);
	}

	private void carregarTerminosAposentadoriaCalcular(boolean ehCalculoRetroativo) {
		// The loading is delegated with the period bounds, the retroactive flag and the
		// registrations of one natural person. An empty result leaves the list unchanged.
		List<SrhTerminoAposentadoriaModel> terminos = new CargasCalculoTerminoAposentadoriaBO(calculoDAO)
				.getTerminosAposentadoriaCalcular(execucao.getDtInicioPeriodo(), execucao.getDtFimPeriodo(),
						ehCalculoRetroativo, this.getListMatriculasDeUmaPessoaFisica());

		if (!terminos.isEmpty()) {
			terminosAposentadoria.addAll(terminos);
		}
	}

	private void carregarVerbasCalculo() {
		VerbaDAO verbaDAO = new VerbaDAO(calculoDAO.getEntityManager(), calculoDAO.getAuxSession());
		Date ultimoDiaCompetencia = competencia.getUltimoDia();
		// Payroll items are loaded for both the monthly and the termination types, each by public
		// person type, by job and by registration, and all of them are valid at the last day of
		// the competence.
		TpCalculoType[] tiposCalculo = {TpCalculoType.MENSAL, TpCalculoType.TERMINO_APOSENTADORIA};

		for (TpCalculoType tipo : tiposCalculo) {
			this.carregarPorTipoPessoaPublica(verbaDAO, tipo, ultimoDiaCompetencia);
			this.carregarVerbasPorCargos(verbaDAO, tipo, ultimoDiaCompetencia);
			this.carregarVerbarPorMatriculas(verbaDAO, tipo, ultimoDiaCompetencia);
		}
	}

	/**
	 * Beneficiaries, dependents, health plan maps and both thirteenth-salary parcels must be
	 * loaded before configurarContexto reads them.
	 */
	protected void carregarDadosComplementaresEConfigurarContexto() {
		carregarBeneficiarios();
		carregarDependentes();
		instanciarMapPessoaPublicaPlanoDeSaude();
		instanciarMapDependentesPlanoDeSaude();
		carregarCalculosPrimeiraParcelaDecimoParaTerminoAposentadoria();
		carregarCalculosSegundaParcelaDecimoParaTerminoAposentadoria();

		configurarContexto();
	}

	/**
	 * Copies everything loaded earlier into the contexto. Beneficiaries and dependents are
	 * extracted for the competence, and both thirteenth-salary parcel lists are added as
	 * calculations.
	 */
	private void configurarContexto() {
		contexto.setCompetenciaCalculo(competencia);
		contexto.setRedutorConstitucional(redutorConstitucional);
		contexto.setImpostoRenda(tabelaIRRF);
		contexto.setSalarioMinimo(salarioMinimo);
		contexto.setNiveisSalariais(carregarNiveisSalariais());
		contexto.addAllFeriados(new Feriados(feriados));
		contexto.addAllPessoasJuridicas(new PessoasJuridicas(pessoasJuridicas));
		contexto.addAllPessoasFisicas(new PessoasFisicas(pessoasFisicas));
		contexto.setParametrosDoSistema(carregarParametros());

	    contexto.add(new BeneficiariosCalc(new ExtraiBeneficiarios(beneficiarios,competencia).extrairBeneficiarios()));
		contexto.addAllDependentes(new DependentesCalc(new ExtraiDependentes(dependentes,competencia).extrairDependentes()));
		contexto.add(new ValoresLancadosCalc(new ExtraiValoresLancados(valoresLancados).extraiValoresLancados()));
		contexto.addAllIncidencias(new IncidenciasCalc(new ExtraiIncidencias(incidencias).extrairIncidencias()));
		contexto.setMapMatriculaListaPlanoDeSaude(this.getMapMatriculaListaPlanoDeSaude());
		contexto.setMapDependentesPlanoDeSaude(this.getMapDependentesPlanoDeSaude());
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(this.calculosPrimeiraParcelaDecimo).extrair()));
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(this.calculosSegundaParcelaDecimo).extrair()));

		contexto.setListaCargaHorariaValor(obterListaCargaHorariaValor());

		contexto.setMapFeriasComPeriodoNaCompetencia(obterFeriasComPeriodoNacompetencia(competencia));

		carregarTetoAdicionalTempoServicoNoContexto();
	}

	private void processarCalculosTerminoAposentadoria() {
		for (SrhTerminoAposentadoriaModel terminoPensao : terminosAposentadoria) {

			// When a retroactive list of people is present, a termination is skipped unless its
			// retiree's registration appears in that list. Terminations with no retiree or no
			// registration are not filtered and still go on.
			if (getListPessoasPublicaParaCalculoRetroativo() != null && getListPessoasPublicaParaCalculoRetroativo().size() > 0) {
				if (terminoPensao.getAposentado() != null && terminoPensao.getAposentado().getMatricula() != null) {
					boolean contem = false;
					for (SrhPessoaPublicaModel pessoa : getListPessoasPublicaParaCalculoRetroativo()) {
						// The comparison uses equals on the registration, so a listed person with
						// a null registration would throw here.
						if (pessoa.getMatricula().equals(terminoPensao.getAposentado().getMatricula())) {
							contem = true;
							break;
						}
					}
					if (!contem) {
						continue;
					}
				}
			}

			// A business failure in one termination is logged and the loop moves on to the next.
			// The accumulated errors are raised afterwards in processar.
			try {
				ExecucaoCalculo calculo = resolveCalculo.instanciarCalculo(terminoPensao);
				this.calculos.addAll(calculo.calcular().getCalculos());

			} catch (ExceptionBusiness e) {
				logUsuario.appendMsgErro(LogUtil.montarMsgErroCalculo(TpCalculoType.TERMINO_APOSENTADORIA, e));
			}
		}
	}

	private void configurarResolveCalculo() {
		// Binds the resolver to the current contexto and payroll items, which must already be
		// configured.
		resolveCalculo = new ResolveExecucaoCalculoTerminoAposentadoria(contexto, verbasCalculo);
	}

	/**
	 * Carrega os valores lançados da competência atual, convertidos em {@link ValorLancadoVO}.
	 */
	private void carregarValoresLancadosParaCalculotTerminoAposentadoria() {
		// Every value launched in the competence is wrapped in a ValorLancadoVO and added to the
		// shared valoresLancados collection.
		List<SrhValorLancadoModel> valoresLancadosList =
				new ValorLancadoBO(calculoDAO).getValoresLancadosPorCompetencia(competencia.getIdCompetencia());

		List<ValorLancadoVO> listValorLancadoVO = new ArrayList<ValorLancadoVO>();

		for (SrhValorLancadoModel valorLancado : valoresLancadosList) {
			listValorLancadoVO.add(new ValorLancadoVO(valorLancado));
		}
		valoresLancadosList = null;

		this.valoresLancados.addAll(listValorLancadoVO);
	}

	protected void carregarCalculosPrimeiraParcelaDecimoParaTerminoAposentadoria() {
		// Loads the first-parcel calculations for the competence year with null as the second
		// argument. A null result adds nothing.
		List<SrhCalculoModel> calculos = new CalculoBO(calculoDAO).getCalculosPrimeiraParcela(
																      competencia.getNrAnoCompetencia(), null);
		if (calculos != null) {
			this.calculosPrimeiraParcelaDecimo.addAll(calculos);
		}
	}

	protected void carregarCalculosSegundaParcelaDecimoParaTerminoAposentadoria() {
		// Loads the second-parcel calculations for the competence year. A null result adds
		// nothing.
		List<SrhCalculoModel> calculos = new CalculoBO(calculoDAO).getCalculosSegundaParcela(competencia.getNrAnoCompetencia());
		if (calculos != null) {
			this.calculosSegundaParcelaDecimo.addAll(calculos);
		}
	}
}
