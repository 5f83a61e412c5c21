/*
 * Runs a termination (RESCISAO) payroll calculation for the current competence period and returns
 * either the computed calculations or a set of report files. The public method processar drives
 * everything in a fixed order. First the carregar* loaders fill collections held in fields, most
 * of them declared in the superclass. Next configurarContexto copies those collections into a
 * Contexto, and configurarResolveCalculo builds the factory that turns each person's registrations
 * into ExecucaoCalculo instances. Those executions are then run, post-processed and, outside
 * simulations, finalized. Errors from single executions are gathered in logUsuario and abort the
 * whole run only after every execution has been tried.
 */
package es.solbetra.business.calculo.rescisao;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.pdf.ConverteHtmlParaPdf;
import es.brucutu.utils.zip.Compactador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ExecucaoCalculoBO;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.business.calculo.ValidaLocalPessoaPublica;
import es.solbetra.business.calculo.bean.AdicionaisNoturnosCalc;
import es.solbetra.business.calculo.bean.AdicionaisTempoServicoCalc;
import es.solbetra.business.calculo.bean.AfastamentosCalc;
import es.solbetra.business.calculo.bean.AtrasosCalc;
import es.solbetra.business.calculo.bean.AverbacoesTempoServicoCalc;
import es.solbetra.business.calculo.bean.BeneficiariosCalc;
import es.solbetra.business.calculo.bean.CalculosCalc;
import es.solbetra.business.calculo.bean.ConsignacoesRepBancarioCal;
import es.solbetra.business.calculo.bean.DependentesCalc;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisNoturnos;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisTempoServicoServidores;
import es.solbetra.business.calculo.bean.ExtraiAfastamentos;
import es.solbetra.business.calculo.bean.ExtraiAtrasos;
import es.solbetra.business.calculo.bean.ExtraiAverbacao;
import es.solbetra.business.calculo.bean.ExtraiBeneficiarios;
import es.solbetra.business.calculo.bean.ExtraiCalculos;
import es.solbetra.business.calculo.bean.ExtraiCargos;
import es.solbetra.business.calculo.bean.ExtraiConsignacoesRepBanco;
import es.solbetra.business.calculo.bean.ExtraiDependentes;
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
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.log.InformacaoHeaderLog;
import es.solbetra.business.calculo.log.LogDetalhadoDaExecucaoDoCalculoBO;
import es.solbetra.business.calculo.log.LogUtil;
import es.solbetra.business.calculo.log.MontaArquivoCSVComSimulacaoCalculo;
import es.solbetra.business.calculo.log.MontadorDeResumosDeCalculo;
import es.solbetra.business.calculo.log.verbaremover.MontarArquivoLogVerbaRemover;
import es.solbetra.business.calculo.mensal.CalculoMensalBO;
import es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado.BasesImpostoRendaPorPessoaFisica;
import es.solbetra.business.calculo.rescisao.ajusteaposcalculoexecutado.AjustaTetoPrevidenciaEfetivoEfetivoRGPS;
import es.solbetra.business.calculo.util.helper.PessoasFisicas;
import es.solbetra.business.calculo.util.helper.PessoasJuridicas;
import es.solbetra.business.calculo.util.helper.TiposAfastamentos;
import es.solbetra.business.calculo.util.helper.TiposHorasExtras;
import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.business.horaextra.ConfDiasDescFeriasBO;
import es.solbetra.business.valorlancado.ValorLancadoBO;
import es.solbetra.business.verba.VerbaDAO;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.model.SrhAgenteIntegracaoModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixes the calculation type to RESCISAO throughout and reuses the loaders, maps and file helpers
 * of ExecucaoCalculoBO.
 */
public class ExecucaoCalculoRescisaoBO extends ExecucaoCalculoBO {

	/**
	 * Created by configurarResolveCalculo from the fully built contexto and verbasCalculo; it is
	 * null before that call, so instanciarCalculos must come after it.
	 */
	private ResolveExecucaoCalculoRescisao resolveCalculo;

	/**
	 * Queue of per-person executions filled by instanciarCalculos and consumed in insertion order
	 * by processarCalculosRescisao.
	 */
	private Deque<ExecucaoCalculo> execucoes = new ArrayDeque<ExecucaoCalculo>();

	/**
	 * Wraps the given connection and session in a fresh DaoBase that the superclass uses for every
	 * query.
	 */
	public ExecucaoCalculoRescisaoBO(AuxSessionModel auxSession, Conexao conexao) {		
		super(new DaoBase(conexao, auxSession));
	}

	public ExecucaoCalculoRescisaoBO(DaoBase daoBase) {
		super(daoBase);
	}

	/**
	 * Returns a result whose calculation count is always set; it also carries either the
	 * calculation list (retroactive social run) or a single file or zip. When ehSimulacao is
	 * false, idTarefa is passed to finalizarProcessamentoCalculo. Throws ExceptionBusiness when
	 * any per-person execution failed.
	 */
	public ResultadoProcessamentoCalculo processar(CalculoRescisaoModelView calculoRescisaoModelView, Integer idTarefa, boolean ehSimulacao) {
		
		// Validation and the competence come first because nearly every loader below filters by
		// this.competencia.
		validarNrHorasAfastamento();

		carregarCompetenciaAtual();

		// The execution model only records the period and type; its type is later read to name the
		// CSV and the zip.
		this.execucao = new SrhExecucaoCalculoModel();
		execucao.setDtInicioPeriodo(calculoRescisaoModelView.getDtInicioPeriodo());
		execucao.setDtFimPeriodo(calculoRescisaoModelView.getDtFimPeriodo());
		execucao.setTpCalculo(TpCalculoType.RESCISAO);

		// A new Contexto per run; the retroactive social flag is set here and also steers which
		// people are loaded and whether files are built.
		this.contexto = new Contexto();
		contexto.setTpCalculo(TpCalculoType.RESCISAO);
		contexto.setEhCalculoRetroativoVerbasSocial(calculoRescisaoModelView.isEhCalculoRetroativoVerbasSocial());
		carregarRedutorConstitucional();
		carregarFeriados();
		carregarPessoasJuridicas();
		carregarPessoasFisicas();
		carregarTiposHorasExtras();
		carregarTiposAfastamentos();
		carregarValoresPlantoes();
		carregarValeTransporteLancamentos();
		carregarValeAlimentacaoLancamentos();
		carregarValeAlimentacaoLancamentos();
		carregarTabelaIRRFVigente();
		carregarPrevidencias();
		carregarSalarioMinimo();
		this.carregarConfiguracoesDiasDescontoFerias();
		carregarOutrasContribuicoes();
		carregarBeneficiarios();
		carregarDependentes();
		carregarAdicionaisTempoServicoServidores();
		carregarAverbacoesTempoServico();
		carregarServidoresNiveisSalariais();
		carregarServidoresCargos();
		// Uses the competence loaded above, so it cannot move before carregarCompetenciaAtual.
		carregarCargaHoraria(competencia, TpCalculoType.RESCISAO,null);

		// Movement loaders for the competence; each appends to an existing list, and all but the
		// absence loader skip a null query result.
		carregarAfastamentosParaCalculoRescisao();
		carregarFeriasParaCalculoRescisao();
		carregarHorasExtrasParaCalculoRescisao();
		carregarPlantoesParaCalculoRescisao();
		carregarAdicionaisNoturnosParaCalculoRescisao();
		carregarFaltasParaCalculoRescisao();
		carregarAtrasosParaCalculoRescisao();
		carregarValoresLancadosParaCalculoRescisao();
		carregarConsignacoesRepBancosParaCalculoRescisao();
		// Calculations already stored for other types (monthly, both 13th-salary parts, vacation,
		// advance, other terminations) are loaded so the new termination can refer to them through
		// the context.
		carregarCalculosMensaisParaCalculoRescisao();
		carregarCalculosPriParDecimoParaCalculoRescisao();
		carregarCalculosSegParDecimoParaCalculoRescisao();
		carregarCalculosFeriasParaCalculoRescisao();
		carregarCalculosAdiantamentoParaCalculoMensal();
		carregarCalculosRescisoesDaCompetencia();

		carregarVerbasCalculo();
		carregarIncidencias();
		carregarVerbasNaoCalcular();
		carregarVerbasNaoCalcularPorMotivoRescisaoTrct();
		
		// People are loaded only after the movements and verbs; registrations at inactive
		// locations are then checked against the system parameters.
		carregarPessoasPublicas(calculoRescisaoModelView);		
		new ValidaLocalPessoaPublica(carregarParametros()).verificarLocaisInativos(pessoasPublicas);
		
		// Gerar avisos para pessoa publica com ferias no periodo de competencia e sem calculo
        AvisoFeriasSemCalculoNaRescisao avisoFerias = new AvisoFeriasSemCalculoNaRescisao();
        // Each message returned is added as a warning; it needs ferias and pessoasPublicas, so
        // this block must stay after both loaders.
        for (String mensagem : avisoFerias.montarAvisos(this.ferias,this.pessoasPublicas,
                this.competencia)) {
            contexto.adicionarAviso(mensagem);
        }
		
		carregarFuncaoGratificada();
		instanciarMapPessoaPublicaRemuneracaoEfetivo();
		instanciarMapPessoaPublicaPlanoDeSaude();
		instanciarMapDependentesPlanoDeSaude();
		carregarVerbasAdicionalTempoServico();
		// Placed after every loader because configurarContexto and instanciarCalculos both read
		// pessoasPublicasPorPessoa.
		organizarMatriculasPorPessoa();

		// Order matters here: the context is filled, the verbs are configured, and only then does
		// the resolver capture both.
		configurarContexto();
		configurarVerbasCalculo(calculoRescisaoModelView.isEhCalculoRetroativoVerbasSocial());
		configurarResolveCalculo();

		instanciarCalculos();
		processarCalculosRescisao();

		// Errors accumulate while all executions run; throwing here discards the whole batch
		// before anything is finalized or any file is built.
		if (logUsuario.contemErro()) {
			throw new ExceptionBusiness(logUsuario.getLogAsString());
		}

		// Gives every item a back-reference to its owning calculation before the base and discount
		// checks run.
		calculos = colocarCalculosNosItens(calculos);

		//zera as bases de IRRF para pessoas fisicas que nao devem sofrer este tipo de desconto		
		for (SrhCalculoModel calculo : calculos) {
			// Runs once per calculation, with a fresh helper each time, before the competence and
			// discount checks.
			new BasesImpostoRendaPorPessoaFisica().zerarBasesIRRFParaMatriculaSemDescontoIRRF(calculo);
		}

		checarCompetenciasItensCalculos();
		checarDescontosCalculos();
		ajustarCodigosAgrupandoPorPessoaFisica();

		ResultadoProcessamentoCalculo resultado = new ResultadoProcessamentoCalculo();
		// The count is taken before any file is built and does not depend on the branch taken
		// below.
		resultado.setQtdeCalculosExecutados(calculos.size());

		// Simulations skip finalization, so nothing is persisted for them.
		if (!ehSimulacao) {
			finalizarProcessamentoCalculo(idTarefa);
		}

		// nao monta arquivos quando calculo retroativo de verbas sociais
		if (calculoRescisaoModelView.isEhCalculoRetroativoVerbasSocial()){
			// Retroactive social runs hand back the calculation objects themselves and build no
			// files.
			resultado.setCalculosExecutados(calculos);

		} else {
			// The PDF log and the warnings file are built only when at least one calculation was
			// produced; an empty run can still yield the simulation files or the verb-removal log.
			List<Arquivo> listaDeArquivosResultado = new ArrayList<Arquivo>();

			if (!calculos.isEmpty()) {
				listaDeArquivosResultado.add(montarLogExecucaoPDF(ehSimulacao, calculoRescisaoModelView));
				listaDeArquivosResultado.add(montarAvisos());
			}

			// Simulations also get a CSV of the calculations and a summary file, built from the
			// same calculation list.
			if (ehSimulacao) {
				listaDeArquivosResultado.add(new MontaArquivoCSVComSimulacaoCalculo(
						this.calculos, this.contexto).montar(execucao.getTpCalculo()));
				listaDeArquivosResultado.add(new MontadorDeResumosDeCalculo().gerarResumosDeCalculo(this.calculos));
			}

			// The verb-removal log is driven by a system parameter loaded into the context by
			// configurarContexto.
			if (this.contexto.getParametrosDoSistema().getLogRemoverVerbaFuncao().equals(TpSimNaoType.SIM)){
				listaDeArquivosResultado.add(new MontarArquivoLogVerbaRemover().gerar(this.contexto));
			}

			// With one valid file, the result is the list's first element. With more, they are
			// zipped, e.g. a simulation with calculations yields PDF, warnings, CSV and summary in
			// one zip named Simulacao_calculo_ plus the lower-cased type name plus .zip. With
			// none, no file is set.
			final int arquivosValidos = contarArquivosValidos(listaDeArquivosResultado);

			if (arquivosValidos == 1) { // caso exista apenas 1 arquivo valido, ele é retornado
				resultado.setResultadoProcessamento(listaDeArquivosResultado.iterator().next());
			} else if (arquivosValidos > 1) { // caso exista mais de 1 arquivo valido, o sistema gera um zip
				String nomeBase = "Execucao_calculo_";
				if (ehSimulacao) {
					nomeBase = "Simulacao_calculo_";
				}
				Compactador zipador = new Compactador();
				zipador.adicionarArquivos(listaDeArquivosResultado);

				resultado.setResultadoProcessamento(new Arquivo(nomeBase + execucao.getTpCalculo().getName().toLowerCase() + ".zip", zipador.fecharRetornandoZip()));
			}
		}
		// Reached on both the retroactive and the file branches; the exception thrown earlier
		// leaves before it.
		clearCache();
		return resultado;
	}

	/**
	 * Groups calculations by the physical person's code, so a person with two registrations forms
	 * one group of two. The RGPS ceiling adjustment then runs once per group and sees both
	 * calculations together.
	 */
	private void ajustarCodigosAgrupandoPorPessoaFisica() {
		final Map<Integer, List<SrhCalculoModel>> calculosPorPessoaFisica = new HashMap<Integer, List<SrhCalculoModel>>();
		List<SrhCalculoModel> calculosDaPessoa = null;
		for (SrhCalculoModel c : calculos) {
			// Requires every calculation to have a public person with a physical person, since the
			// code is read without null checks.
			calculosDaPessoa = calculosPorPessoaFisica.get(c.getPessoaPublica().getPessoaFisica().getCodPessoa());
			if (calculosDaPessoa == null) {
				calculosDaPessoa = new ArrayList<SrhCalculoModel>();
				calculosPorPessoaFisica.put(c.getPessoaPublica().getPessoaFisica().getCodPessoa(), calculosDaPessoa);
			}
			calculosDaPessoa.add(c);
		}

		for (List<SrhCalculoModel> calculosDaPessoaFisica : calculosPorPessoaFisica.values()) {
			new AjustaTetoPrevidenciaEfetivoEfetivoRGPS().ajustarPrevidenciaRGPSParaNaoUltrapassarTeto(calculosDaPessoaFisica);
		}
	}

	/**
	 * Renders the HTML execution log to a PDF with UTF-8 conversion under a fixed file name.
	 */
	private Arquivo montarLogExecucaoPDF(
					boolean ehSimulacao,
					CalculoRescisaoModelView calculoRescisaoModelView) {
		ConverteHtmlParaPdf c = new ConverteHtmlParaPdf();
		final byte[] array;
		array = c.converteParaByteArrayUTF8(getLogProcessamento(ehSimulacao, calculoRescisaoModelView));
		return new Arquivo("ExecucaoCalculoRescisao.pdf", array);
	}

	/**
	 * Mutates the items in place and returns the same list it received, so the assignment in
	 * processar keeps the same list.
	 */
	private List<SrhCalculoModel> colocarCalculosNosItens(
			List<SrhCalculoModel> calculos) {

		for (SrhCalculoModel calculo : calculos) {

			for (SrhItemCalculoModel item : calculo.getItens()) {
				item.setCalculo(calculo);
			}
		}

		return calculos;
	}

	/**
	 * Each key's registrations are resolved together, so one person may yield several executions;
	 * all of them are appended to execucoes.
	 */
	private void instanciarCalculos() {
		for (Integer codPessoa : this.pessoasPublicasPorPessoa.keySet()) {
			List<SrhPessoaPublicaModel> matriculas = this.pessoasPublicasPorPessoa
					.get(codPessoa);
			List<ExecucaoCalculo> execucoesMatriculasPessoa = resolveCalculo
					.instanciarCalculo(matriculas);
			this.execucoes.addAll(execucoesMatriculasPessoa);
		}
	}

	/**
	 * This and the similar loaders below query through CalculoRescisaoBO for the competence and
	 * append to the matching field only when the result is not null.
	 */
	private void carregarCalculosMensaisParaCalculoRescisao() {

		List<SrhCalculoModel> calculosMensais = new CalculoRescisaoBO(
				this.calculoDAO).getCalculosMensaisParaCalculoRescisao(this.competencia);

		if (calculosMensais != null) {
			this.calculosMensais.addAll(calculosMensais);
		}
	}

	/**
	 * The header names either the integration agent (its code and legal entity name) or the
	 * session's entity. The simulation flag is set after the branches, so its final value is
	 * always ehSimulacao.
	 */
	private String getLogProcessamento(boolean ehSimulacao, CalculoRescisaoModelView calculoRescisaoModelView) {
		InformacaoHeaderLog informacaoHeaderLog = new InformacaoHeaderLog();
		informacaoHeaderLog.setTpTarefa(TpTarefaType.EXECUCAO_CALCULO_RESCISAO);
		if (calculoRescisaoModelView != null){
			if (calculoRescisaoModelView.getCheckAgenteIntegracao())	{
				// Runs only when the view's agent checkbox is set; the agent is then expected to
				// exist, since its fields are read directly.
				SrhAgenteIntegracaoModel agente = obterAgenteIntegracao( calculoRescisaoModelView.getIdAgenteIntegrador());
				informacaoHeaderLog.setExecutadoPara("C\u00f3digo: "+ agente.getCodigo()+" - "+agente.getPessoaJuridica().getNome());
			} else {
				informacaoHeaderLog.setExecutadoPara(
						calculoDAO.getAuxSession().getEntidade().getNome());
			}
		} else {
			informacaoHeaderLog.setExecutadoPara(
					calculoDAO.getAuxSession().getEntidade().getNome());
			informacaoHeaderLog.setEhSimulacao(false);
		}

		informacaoHeaderLog.setEhSimulacao(ehSimulacao);

		return new LogDetalhadoDaExecucaoDoCalculoBO(this.calculoDAO,
				this.calculos).getLogDetalhadoDaExecucaoDoCalculo(informacaoHeaderLog);
	}

	/**
	 * Receives the context and verb list by reference, so anything later added to them is visible
	 * to the resolver.
	 */
	private void configurarResolveCalculo() {

		this.resolveCalculo = new ResolveExecucaoCalculoRescisao(
				this.contexto, this.verbasCalculo, calculoDAO.getAuxSession());
	}

	/**
	 * Retroactive runs take their own list and return early, skipping licensed staff. Otherwise
	 * the people with pending terminations are queried, and licensed permanent staff are added
	 * unless the run targets an integration agent. A null view follows the non-agent path.
	 */
	private void carregarPessoasPublicas(CalculoRescisaoModelView calculoRescisaoModelView) {
		
		if (calculoRescisaoModelView != null && calculoRescisaoModelView.isEhCalculoRetroativoVerbasSocial()){
			this.pessoasPublicas.addAll(getListPessoasPublicaParaCalculoRetroativo());
			return;
		}

		CalculoRescisaoDAO dao = new CalculoRescisaoDAO(this.calculoDAO
				.getEntityManager(), this.calculoDAO.getAuxSession());

		List<SrhPessoaPublicaModel> matriculasComRescisoes = dao
				.getMatriculasComRescisaoParaCalcular(calculoRescisaoModelView, getListMatriculasDeUmaPessoaFisica());

		if (matriculasComRescisoes != null) {
			this.pessoasPublicas.addAll(matriculasComRescisoes);
		}

		// Quando o cálculo for por agente de integração, não considera servidores licenciados.
		if ((calculoRescisaoModelView == null) || !calculoRescisaoModelView.getCheckAgenteIntegracao()) {
			List<SrhPessoaPublicaModel> efetivosLicenciados = getEfetivosLicenciados(matriculasComRescisoes);

			if (efetivosLicenciados != null) {
				this.pessoasPublicas.addAll(efetivosLicenciados);
			}
		}
	}

	/**
	 * Verbs are loaded for three types (MENSAL, RESCISAO, ADIANTAMENTO), each from three sources
	 * (public-person type, position, registration), all valid on the competence's last day; that
	 * makes nine loads per run.
	 */
	private void carregarVerbasCalculo() {
		VerbaDAO verbaDAO = new VerbaDAO(this.calculoDAO.getEntityManager(), this.calculoDAO.getAuxSession());
		Date ultimoDiaCompetencia = competencia.getUltimoDia();

		TpCalculoType[] tiposCalculo = {TpCalculoType.MENSAL, TpCalculoType.RESCISAO, TpCalculoType.ADIANTAMENTO};
		for (TpCalculoType tipo : tiposCalculo) {
			carregarPorTipoPessoaPublica(verbaDAO, tipo, ultimoDiaCompetencia);
			carregarVerbasPorCargos(verbaDAO, tipo, ultimoDiaCompetencia);
			carregarVerbarPorMatriculas(verbaDAO, tipo, ultimoDiaCompetencia);
		}
	}

	/**
	 * Copies every loaded collection into the context. Most raw lists pass through an Extrai*
	 * converter wrapped in a *Calc holder, so this must run after all loaders and before the
	 * resolver is created.
	 */
	private void configurarContexto() {

		this.contexto.setCompetenciaCalculo(this.competencia);

		this.contexto.setRedutorConstitucional(this.redutorConstitucional);

		this.contexto.addAllFeriados(new Feriados(this.feriados));

		this.contexto.addAllPessoasJuridicas(new PessoasJuridicas(
				this.pessoasJuridicas));

		this.contexto.addAllPessoasFisicas(new PessoasFisicas(
				this.pessoasFisicas));

		// System parameters are loaded here, and processar later reads them back from the context
		// for the verb-removal flag.
		this.contexto.setParametrosDoSistema(carregarParametros());

		this.contexto.setNiveisSalariais(carregarNiveisSalariais());

		this.contexto.setConfiguracoesDiasDescontoFerias(this.configuracoesDiasDescontoFerias);


		this.contexto.setVerbasNaoCalcularPorMotivoTrct(carregarVerbasNaoCalcularPorMotivoRescisaoTrct());

		this.contexto
				.addAllTiposHorasExtras(new TiposHorasExtras(this.tiposHorasExtras));

		this.contexto
				.addAllTiposAfastamentos(new TiposAfastamentos(this.tiposAfastamentos));

		this.contexto.add(new ValoresPlantoes(this.valoresPlantoes));

		this.contexto
				.setListaValeTransporteLancamento(this.listaValeTransporteLancamento);

		this.contexto
				.setListaValeAlimentacaoLancamento(this.listaValeAlimentacaoLancamento);

		this.contexto.setImpostoRenda(this.tabelaIRRF);

		this.contexto.setSalarioMinimo(this.salarioMinimo);

		this.contexto
				.addOutrasContribuicoes(new OutrasContribuicoesCalc(
						new ExtraiOutrasContribuicoes(
								this.outrasContribuicoes).extrair()));

		this.contexto.setRpc(carregarRegimePrevidenciaComplementar());

		this.contexto.setRpcsGenericos(carregarRegimesPrevidenciaComplementarGenerico());

		this.contexto.setPrevidenciaVigenteRGPS(getPrevidenciasVigenciaRGPS(competencia));

		this.contexto
				.add(new BeneficiariosCalc(new ExtraiBeneficiarios(
						this.beneficiarios, this.competencia).extrairBeneficiarios()));

		this.contexto
				.addAllDependentes(new DependentesCalc(new ExtraiDependentes(
						this.dependentes, this.competencia).extrairDependentes()));

		this.contexto
				.addAllAdicionaisTempoServico(new AdicionaisTempoServicoCalc(
						new ExtraiAdicionaisTempoServicoServidores(
								this.adicionaisTempoServicoServidores).extrair()));

		this.contexto
				.addAllAverbacoesTempoServico(new AverbacoesTempoServicoCalc(
						new ExtraiAverbacao(this.averbacoes).extrair()));

		this.contexto
				.addAllServidoresNiveisSalariais(new ServidoresNiveisSalariaisCalc(
						new ExtraiNiveisSalariais(this.servidoresNiveisSalariais).extrair()));

		this.contexto
				.addAllServidoresCargos(new ServidoresCargosCalc(
						new ExtraiCargos(this.servidoresCargos).extrair()));

		this.contexto.setMapCargaHoraria(mapCargaHoraria);

		this.contexto.add(new AfastamentosCalc(new ExtraiAfastamentos(
				this.afastamentos).extrairAfastamentos()));

		this.contexto.add(new FeriasCalc(new ExtraiFerias(this.ferias)
				.extrairFerias()));

		this.contexto.AddAllHorasExtras(new HorasExtrasCalc(
				new ExtraiHorasExtras(this.horasExtras).extrair()));

		this.contexto
				.addAllPlantoes(new PlantoesCalc(new ExtraiPlantoes(
						this.plantoes).extrair()));

		this.contexto
				.addAllAdicionaisNoturnos(new AdicionaisNoturnosCalc(
						new ExtraiAdicionaisNoturnos(this.adicionaisNoturnos)
								.extrair()));

		this.contexto.addAllFaltas(new FaltasCalc(new ExtraiFaltas(
				this.faltas).extrair()));

		this.contexto.addAllAtrasos(new AtrasosCalc(new ExtraiAtrasos(
				this.atrasos).extrair()));

		this.contexto
				.add(new ValoresLancadosCalc(
						new ExtraiValoresLancados(this.valoresLancados)
								.extraiValoresLancados()));

		this.contexto
				.addAllConsignacoesRepBancario(new ConsignacoesRepBancarioCal(
						new ExtraiConsignacoesRepBanco(this.consignacoesRepBanco)
								.extrair()));

		// Calculations from six sources go through the same addAllCalculos call, so the context
		// holds previous monthly, 13th-salary, vacation, advance and termination results together.
		this.contexto.addAllCalculos(new CalculosCalc(
				new ExtraiCalculos(this.calculosMensais).extrair()));

		this.contexto.addAllCalculos(new CalculosCalc(
				new ExtraiCalculos(this.calculosPrimeiraParcelaDecimo)
						.extrair()));

		this.contexto.addAllCalculos(new CalculosCalc(
				new ExtraiCalculos(this.calculosSegundaParcelaDecimo).extrair()));

		this.contexto.addAllCalculos(new CalculosCalc(
				new ExtraiCalculos(this.calculosFerias).extrair()));

		this.contexto.addAllCalculos(new CalculosCalc(
				new ExtraiCalculos(this.calculosAdiantamentos).extrair()));

		this.contexto.addAllCalculos(new CalculosCalc(
				new ExtraiCalculos(this.calculosRescisoes).extrair()));

		this.contexto.addAllIncidencias(new IncidenciasCalc(
				new ExtraiIncidencias(this.incidencias).extrairIncidencias()));

		this.contexto.setPessoasPublicasPorPessoa(this.pessoasPublicasPorPessoa);

		this.contexto.setMapPessoaPublicaValorRemuneracaoEfetivo(getMapPessoaPublicaValorRemuneracaoEfetivo());

		this.contexto.setMapMatriculaFuncoesGratificadas(getMapMatriculaFuncoesGratificadas());

		this.contexto.setListVerbasAdicionalTempoServico(getListVerbasAdicionalTempoServico());

		// Armazena o mapa de remuneracao do plano de saude e dependentes
		this.contexto.setMapMatriculaListaPlanoDeSaude(getMapMatriculaListaPlanoDeSaude());

		this.contexto.setMapDependentesPlanoDeSaude(getMapDependentesPlanoDeSaude());

		this.contexto.setMapPessoaPublicaFuncaoCbo(carregarMapPessoaPublicaFuncaoCbo());

		this.contexto.setListaCargaHorariaValor(obterListaCargaHorariaValor());

		// Vacations with a period inside the competence are computed from this.competencia, the
		// same competence used by the loaders.
		this.contexto.setMapFeriasComPeriodoNaCompetencia(obterFeriasComPeriodoNacompetencia(this.competencia));

		carregarTetoAdicionalTempoServicoNoContexto();
	}

	/**
	 * Only ExceptionBusiness is caught and turned into a log message, so one failing person does
	 * not stop the others; any other exception ends the run immediately.
	 */
	private void processarCalculosRescisao() {

		for (ExecucaoCalculo execucao : this.execucoes) {

			try {
				calculos.addAll(execucao.calcular().getCalculos());

			} catch (ExceptionBusiness e) {

				logUsuario.appendMsgErro(LogUtil.montarMsgErroCalculo(TpCalculoType.RESCISAO, e));
			}
		}
	}

	private void carregarCalculosPriParDecimoParaCalculoRescisao() {
		List<SrhCalculoModel> calculosPriParDecimo = new CalculoRescisaoBO(
				this.calculoDAO).getCalculosPriParDecimoParaCalculoRescisao(this.competencia);

		if (calculosPriParDecimo != null) {
			this.calculosPrimeiraParcelaDecimo.addAll(calculosPriParDecimo);
		}
	}

	private void carregarCalculosSegParDecimoParaCalculoRescisao() {
		List<SrhCalculoModel> calculosSegParDecimo = new CalculoRescisaoBO(
				this.calculoDAO).getCalculosSegParDecimoParaCalculoRescisao(this.competencia);

		if (calculosSegParDecimo != null) {
			this.calculosSegundaParcelaDecimo.addAll(calculosSegParDecimo);
		}
	}

	private void carregarCalculosFeriasParaCalculoRescisao() {
		List<SrhCalculoModel> calculosFerias = new CalculoRescisaoBO(
				this.calculoDAO).getCalculosFeriasParaCalculoRescisao(this.competencia);

		if (calculosFerias != null) {
			this.calculosFerias.addAll(calculosFerias);
		}
	}

	private void carregarHorasExtrasParaCalculoRescisao() {
		List<SrhHoraExtraModel> horasExtras = new CalculoRescisaoBO(
				this.calculoDAO).getHorasExtrasParaCalculoRescisao(this.competencia);

		if (horasExtras != null) {
			this.horasExtras.addAll(horasExtras);
		}
	}

	private void carregarPlantoesParaCalculoRescisao() {
		List<SrhPlantaoModel> plantoes = new CalculoRescisaoBO(this.calculoDAO)
				.getPlantoesParaCalculoRescisao(this.competencia);

		if (plantoes != null) {
			this.plantoes.addAll(plantoes);
		}
	}

	private void carregarAdicionaisNoturnosParaCalculoRescisao() {
		List<SrhAdicionalNoturnoModel> adicionais = new CalculoRescisaoBO(
				this.calculoDAO).getAdicionaisNoturnosParaCalculoRescisao(this.competencia);

		if (adicionais != null) {
			this.adicionaisNoturnos.addAll(adicionais);
		}
	}

	private void carregarFaltasParaCalculoRescisao() {
		List<SrhFaltaModel> faltas = new CalculoRescisaoBO(this.calculoDAO)
				.getFaltasParaCalculoRescisao(this.competencia);

		if (faltas != null) {
			this.faltas.addAll(faltas);
		}
	}

	private void carregarAtrasosParaCalculoRescisao() {
		List<SrhAtrasoModel> atrasos = new CalculoRescisaoBO(this.calculoDAO)
				.getAtrasosParaCalculoRescisao(this.competencia);

		if (atrasos != null) {
			this.atrasos.addAll(atrasos);
		}
	}

	/**
	 * Unlike the other movement loaders, absences are queried without the competence argument.
	 */
	private void carregarAfastamentosParaCalculoRescisao() {
		List<SrhAfastamentoModel> afastamentosNoExercicioCorrente = new CalculoRescisaoBO(
				this.calculoDAO).getAfastamentosParaCalculoRescisao();

		this.afastamentos.addAll(afastamentosNoExercicioCorrente);
	}

	private void carregarConfiguracoesDiasDescontoFerias() {
		this.configuracoesDiasDescontoFerias = new ConfDiasDescFeriasBO(
				this.calculoDAO).getAllConfDiasDescFerias();
	}

	private void carregarFeriasParaCalculoRescisao() {
		List<SrhFeriasModel> ferias = new CalculoRescisaoBO(this.calculoDAO)
				.getFeriasParaCalculoRescisao(this.competencia);

		if (ferias != null) {
			this.ferias.addAll(ferias);
		}
	}

	/**
	 * Posted values are fetched for the whole exercise year of the competence, not just its month,
	 * and wrapped one by one in ValorLancadoVO before joining valoresLancados.
	 */
	private void carregarValoresLancadosParaCalculoRescisao() {
		List<SrhValorLancadoModel> valoresLancadosList = new ValorLancadoBO(
				this.calculoDAO).getValoresLancadosPorExercicio(this.competencia
				.getNrAnoCompetencia());

		List<ValorLancadoVO> listValorLancadoVO =  new ArrayList<ValorLancadoVO>();

		for (SrhValorLancadoModel valorLancado : valoresLancadosList) {
			listValorLancadoVO.add(new ValorLancadoVO(valorLancado));
		}

		valoresLancadosList = null;

		this.valoresLancados.addAll(listValorLancadoVO);
	}

	/**
	 * Positional parameters are bound in the order they appear: the session's entity code first,
	 * then the agent id, so a given id only matches an agent of the current entity.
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
		consulta.adicionarParametro(calculoDAO.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND agenteIntegrador.idAgenteIntegracao = ? ");
		consulta.adicionarParametro(idAgenteIntegracao);
		SrhAgenteIntegracaoModel agenteIntegracao = (SrhAgenteIntegracaoModel) calculoDAO.buscaResultadoUnico(SrhAgenteIntegracaoModel.class,consulta);
		return agenteIntegracao;
	}

	/**
	 * Bank consignments come from the monthly-calculation business object for the current
	 * competence and are appended without a null check.
	 */
	private void carregarConsignacoesRepBancosParaCalculoRescisao() {
		this.consignacoesRepBanco.addAll(new CalculoMensalBO(this.calculoDAO).getConsignacoesCompetenciaCorrente());
	}

	/**
	 * Advance calculations of the competence are read through CalculoMensalBO and appended only
	 * when the result is not null.
	 */
	private void carregarCalculosAdiantamentoParaCalculoMensal() {
		List<SrhCalculoModel> calculosAdiantamentosList = new CalculoMensalBO(this.calculoDAO)
				.getCalculosAdiantamentosCompentencia(this.competencia);

		if (calculosAdiantamentosList != null) {
			this.calculosAdiantamentos.addAll(calculosAdiantamentosList);
		}
	}

	/**
	 * Terminations already calculated in the same competence are loaded so the context includes
	 * them alongside the new ones.
	 */
	private void carregarCalculosRescisoesDaCompetencia() {
		List<SrhCalculoModel> calculosRescisoesList = new CalculoMensalBO(this.calculoDAO).getCalculosRescisoesCompentencia(this.competencia);

		if (calculosRescisoesList != null) {
			this.calculosRescisoes.addAll(calculosRescisoesList);
		}
	}
}
