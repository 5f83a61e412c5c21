/*
 * Runs the second-installment thirteenth-salary payroll calculation for a competence and returns
 * its result, either the computed calculations or a report file. processar drives everything in a
 * fixed order: it loads the year's movements and earlier calculations into inherited fields, packs
 * them into a shared Contexto, and builds one ExecucaoCalculo per physical person through a
 * resolver. It then runs each execution, collecting business errors in the user log, and
 * post-processes the calculations with IRRF grouping per physical person and optional RGPS/RPPS
 * adjustments. Most steps read state filled by earlier ones, so the call order in processar must
 * be kept.
 */
package es.solbetra.business.calculo.decimo.segundaparcela;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.zip.Compactador;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.business.PlantaoBO;
import es.solbetra.business.adicionalnoturno.AdicionalNoturnoBO;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ExecucaoCalculoBO;
import es.solbetra.business.calculo.RemovePessoaPublicaComAfastamentoSemVencimento;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.business.calculo.ValidaLocalPessoaPublica;
import es.solbetra.business.calculo.ajusteaposcalculoexecutado.AjusteRPPSDecimoBO;
import es.solbetra.business.calculo.ajusteaposcalculoexecutado.ImpostoRendaPessoaFisicaComMaisDeUmaMatricula;
import es.solbetra.business.calculo.ajustepatronais.AjustePatronalDecimoRGPSBO;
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
import es.solbetra.business.calculo.mensal.CalculoMensalBO;
import es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado.BasesImpostoRendaPorPessoaFisica;
import es.solbetra.business.calculo.task.MontaPdf;
import es.solbetra.business.calculo.util.helper.PessoasFisicas;
import es.solbetra.business.calculo.util.helper.PessoasJuridicas;
import es.solbetra.business.calculo.util.helper.TiposAfastamentos;
import es.solbetra.business.calculo.util.helper.TiposHorasExtras;
import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.business.falta.FaltaBO;
import es.solbetra.business.ferias.FeriasBO;
import es.solbetra.business.horaextra.HoraExtraBO;
import es.solbetra.business.valorlancado.ValorLancadoBO;
import es.solbetra.business.verba.VerbaDAO;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ExecucaoCalculoSegParDecimoBO extends ExecucaoCalculoBO {

	/**
	 * DAO that lists the registrations still lacking a second-installment calculation for the
	 * competence; both constructors build it from the same entity manager and session as the base
	 * DAO.
	 */
	private CalculoSegParDecimoDAO calculoSegParDecimoDAO;
	/**
	 * Stays null until configurarResolveCalculo runs, so instanciarExecucoesCalculos must come
	 * after it.
	 */
	private ResolveExecucaoCalculoSegundaParcelaDecimoTerceiro resolveCalculo;
	/**
	 * Filled by instanciarExecucoesCalculos and then walked in insertion order by
	 * processarCalculosSegParDecimo; nothing in this class empties it.
	 */
	private Deque<ExecucaoCalculo> execucoesCalculosSegParDecimo = new ArrayDeque<>();

	/**
	 * Builds the base DaoBase from the connection and session, and the second-installment DAO from
	 * the connection's entity manager.
	 */
	public ExecucaoCalculoSegParDecimoBO(AuxSessionModel auxSession, Conexao conexao) {
		super(new DaoBase(conexao, auxSession));
		calculoSegParDecimoDAO = new CalculoSegParDecimoDAO(conexao.getEntityManager(), auxSession);
	}

	/**
	 * Reuses an existing DaoBase, taking both the entity manager and the session for the
	 * second-installment DAO from it.
	 */
	public ExecucaoCalculoSegParDecimoBO(DaoBase daoBase) {
		super(daoBase);
		calculoSegParDecimoDAO = new CalculoSegParDecimoDAO(daoBase.getEntityManager(), daoBase.getAuxSession());
	}

	/**
	 * ehSimulacao skips finalizarProcessamentoCalculo and adds the CSV and summary files to the
	 * output; ehCalculoRetroativoVerbasSocial changes which registrations are loaded and returns
	 * the calculations instead of files. idTarefa is used only when finalizing a non-simulation
	 * run.
	 */
	public ResultadoProcessamentoCalculo processar(Integer idTarefa, boolean ehSimulacao, boolean ehCalculoRetroativoVerbasSocial) {
		validarNrHorasAfastamento();
		carregarCompetenciaAtual();
		// A fresh execution record is created on every call, typed as second installment and
		// spanning the competence from its first day to its last.
		execucao = new SrhExecucaoCalculoModel();
		execucao.setTpCalculo(TpCalculoType.DECIMO_2A_PARCELA);
		execucao.setDtInicioPeriodo(competencia.getPrimeiroDia());
		execucao.setDtFimPeriodo(competencia.getUltimoDia());
		// A new Contexto is created here and filled later by configurarContexto; the retroactive
		// flag is set now because it comes straight from the caller.
		contexto = new Contexto();
		contexto.setTpCalculo(TpCalculoType.DECIMO_2A_PARCELA);
		contexto.setEhCalculoRetroativoVerbasSocial(ehCalculoRetroativoVerbasSocial);
		carregarRedutorConstitucional();
		carregarFeriados();
		carregarPessoasJuridicas();
		carregarPessoasFisicas();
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
		carregarServidoresNiveisSalariais();
		carregarServidoresCargos();
		// Working hours are loaded for this competence and calculation type with no third
		// argument.
		carregarCargaHoraria(competencia, TpCalculoType.DECIMO_2A_PARCELA, null);
		// The year's movements (absences, vacations, contributions, overtime, shifts, night
		// allowances, absences from work, posted values) are loaded here, before any registration
		// list is built, and all are exposed later through the context.
		carregarAfastamentosParaCalculoDecimo();
		carregarFeriasParaCalculoDecimo();
		carregarOutrasContribuicoes();
		carregarHorasExtrasParaCalculoDecimo();
		carregarPlantoesParaCalculoDecimo();
		carregarAdicionaisNoturnosParaCalculoDecimo();
		carregarFaltasParaCalculoDecimo();
		carregarValoresLancadosParaCalculoDecimo();
		// When a list of registrations for one physical person is set, its ids restrict the three
		// earlier-calculation loads below; otherwise null is passed to them.
		List<Integer> listaIdPesssoaPublica = null;
		if (getListMatriculasDeUmaPessoaFisica() != null && !getListMatriculasDeUmaPessoaFisica().isEmpty()) {
			listaIdPesssoaPublica = new ArrayList<Integer>();
			listaIdPesssoaPublica = getListMatriculasDeUmaPessoaFisica().stream().map(SrhPessoaPublicaModel::getIdPessoaPublica).collect(Collectors.toList());
		}
		carregarCalculosPrimeiraParcelaDecimoParaCalculoDecimo(listaIdPesssoaPublica);
		carregarCalculosMensaisParaCalculoDecimo(listaIdPesssoaPublica);
		carregarCalculosAdiantamentoParaCalculoDecimo(listaIdPesssoaPublica);
		// Payroll items, incidences and items not to calculate are loaded before the
		// registrations, then the registrations are checked for inactive locations.
		carregarVerbasCalculo();
		carregarIncidencias();
		carregarVerbasNaoCalcular();
		carregarPessoasPublicas(ehCalculoRetroativoVerbasSocial);
		new ValidaLocalPessoaPublica(carregarParametros()).verificarLocaisInativos(pessoasPublicas);
		// These steps fill the maps that configurarContexto copies into the context, so they must
		// come before it.
		carregarFuncaoGratificada();
		instanciarMapPessoaPublicaRemuneracaoEfetivo();
		instanciarMapPessoaPublicaPlanoDeSaude();
		instanciarMapDependentesPlanoDeSaude();
		carregarVerbasAdicionalTempoServico();
		// The last four steps keep this order: the context is configured, the resolver is built
		// from it, executions are created per physical person and only then executed.
		organizarMatriculasPorPessoa();
		configurarContexto();
		configurarVerbasCalculo(ehCalculoRetroativoVerbasSocial);
		configurarResolveCalculo();
		instanciarExecucoesCalculos();
		processarCalculosSegParDecimo();
		// Any error collected in the user log, such as a calculation failure caught in
		// processarCalculosSegParDecimo, aborts the whole run here, before the post-processing,
		// finalization and file building.
		if (logUsuario.contemErro())
			throw new ExceptionBusiness(logUsuario.getLogAsString());
		// Back-links every item to its calculation before the later checks and adjustments read
		// the calculations.
		this.calculos = colocarCalculosNosItens(this.calculos);
		// Each calculation gets its IRRF bases zeroed when its registration has no IRRF discount,
		// before the checks and the per-person IRRF regrouping.
		for (SrhCalculoModel calculo : this.calculos) {
			new BasesImpostoRendaPorPessoaFisica().zerarBasesIRRFParaMatriculaSemDescontoIRRF(calculo);
		}
		checarCompetenciasItensCalculos();
		checarDescontosCalculos();
		// IRRF is recomputed across all registrations of the same physical person after the
		// per-calculation checks.
		this.ajustarCodigosAgrupandoPorPessoaFisica();
		ResultadoProcessamentoCalculo resultado = new ResultadoProcessamentoCalculo();
		// The count is taken after the error check, so it reflects only successful calculations.
		resultado.setQtdeCalculosExecutados(this.calculos.size());
		// When the system parameter asks for RGPS employer validation, the adjustment runs twice
		// over the same calculations, first with the final argument false and then with true.
		if (TpSimNaoType.SIM.equals(this.contexto.getParametrosDoSistema().getValidarPatronalRGPS())) {
			new AjustePatronalDecimoRGPSBO(calculoDAO).executar(this.calculos, this.getPrevidenciasVigenciaRGPS(), this.contexto.getCompetenciaCalculo(), false);
			new AjustePatronalDecimoRGPSBO(calculoDAO).executar(this.calculos, this.getPrevidenciasVigenciaRGPS(), this.contexto.getCompetenciaCalculo(), true);
		}
		// The RPPS adjustment runs once if either the insured-discount or the employer RPPS
		// validation parameter is SIM.
		if (TpSimNaoType.SIM.equals(this.contexto.getParametrosDoSistema().getValidarDescontoPrevidenciaSeguradoRPPS()) || TpSimNaoType.SIM.equals(this.contexto.getParametrosDoSistema().getValidarPatronalRPPS()))
			new AjusteRPPSDecimoBO(calculoDAO).executar(this.calculos, this.getPrevidenciasVigenciaRPPS(), this.contexto.getCompetenciaCalculo(), this.contexto.getParametrosDoSistema());
		if (!ehSimulacao) {
			finalizarProcessamentoCalculo(idTarefa);
		}
		// Retroactive runs return the calculations themselves and build no files.
		if (ehCalculoRetroativoVerbasSocial) {
			resultado.setCalculosExecutados(this.calculos);
		} else {
			// The list always holds the log PDF and the warnings file; simulations add the CSV and
			// the calculation summaries, four entries in all.
			List<Arquivo> listaDeArquivosResultado = new ArrayList<Arquivo>();
			listaDeArquivosResultado.add(new MontaPdf().montar("ExecucaoCalculoSegParDecimo.pdf", getLogProcessamento(ehSimulacao)));
			listaDeArquivosResultado.add(montarAvisos());
			if (ehSimulacao) {
				listaDeArquivosResultado.add(new MontaArquivoCSVComSimulacaoCalculo(this.calculos, contexto).montar(execucao.getTpCalculo()));
				listaDeArquivosResultado.add(new MontadorDeResumosDeCalculo().gerarResumosDeCalculo(this.calculos));
			}
			// With exactly one counted file, the result is the list's first element; with more,
			// all entries are zipped; with none, no file is set on the result.
			int arquivosValidos = contarArquivosValidos(listaDeArquivosResultado);
			if (arquivosValidos == 1) {
				resultado.setResultadoProcessamento(listaDeArquivosResultado.iterator().next());
			} else if (arquivosValidos > 1) {
				// The zip name is the prefix plus the lower-cased calculation type name plus
				// ".zip", with the prefix chosen by the simulation flag.
				String nomeBase = "Execucao_calculo_";
				if (ehSimulacao)
					nomeBase = "Simulacao_calculo_";
				Compactador zipador = new Compactador();
				zipador.adicionarArquivos(listaDeArquivosResultado);
				resultado.setResultadoProcessamento(new Arquivo(nomeBase + execucao.getTpCalculo().getName().toLowerCase() + ".zip", zipador.fecharRetornandoZip()));
			}
		}
		// Reached only when nothing above threw, so a failed run leaves the cache untouched.
		clearCache();
		return resultado;
	}

	/**
	 * Groups the calculations by the physical person's codPessoa, so two registrations of person 7
	 * end up in one list. For each group it counts the IRRF dependents and applies the
	 * multi-registration IRRF adjustment with that deduction.
	 */
	private void ajustarCodigosAgrupandoPorPessoaFisica() {
		Map<Integer, List<SrhCalculoModel>> calculosPorPessoaFisica = new HashMap<>();
		List<SrhCalculoModel> calculosDaPessoa = null;
		for (SrhCalculoModel c : this.calculos) {
			calculosDaPessoa = calculosPorPessoaFisica.get(c.getPessoaPublica().getPessoaFisica().getCodPessoa());
			if (calculosDaPessoa == null) {
				calculosDaPessoa = new ArrayList<>();
				calculosPorPessoaFisica.put(c.getPessoaPublica().getPessoaFisica().getCodPessoa(), calculosDaPessoa);
			}
			calculosDaPessoa.add(c);
		}
		// Dependents are evaluated on the last day of the previous competence, both when fetched
		// and when each one is tested.
		Date ultimoDiaCompetenciaAnterior = this.contexto.getCompetenciaCalculo().getCompetenciaAnterior().getUltimoDia();
		DependentesCalc dependentesCalc = this.contexto.getDependentes();
		// Looked up once over all calculations and shared by every group; it may be null.
		PessoaModel pessoaCodContabil42004 = obterPessoaCodContabilVerba42004(this.calculos);
		for (List<SrhCalculoModel> calculosDaPessoaFisica : calculosPorPessoaFisica.values()) {
			// The group's first calculation supplies the codPessoa, which is valid because every
			// calculation in the list shares it.
			List<SrhPessoaFamiliaModel> dependentes = dependentesCalc.getDependentesIRRF(calculosDaPessoaFisica.iterator().next().getPessoaPublica().getPessoaFisica().getCodPessoa(), ultimoDiaCompetenciaAnterior);
			Integer quantidadeDependentes = 0;
			for (SrhPessoaFamiliaModel dep : dependentes) {
				if (dep.isDependenteIrrfEm(ultimoDiaCompetenciaAnterior))
					quantidadeDependentes++;
			}
			// Example: with 2 qualifying dependents the deduction is the table's per-dependent
			// value times 2; with none it stays zero.
			BigDecimal valorAbatimentoPorDependentes = BigDecimal.ZERO;
			if (quantidadeDependentes > 0) {
				valorAbatimentoPorDependentes = this.contexto.getTabelaIRRF().getVlAbateDependente().multiply(new BigDecimal(quantidadeDependentes));
			}
			new ImpostoRendaPessoaFisicaComMaisDeUmaMatricula(TpCalculoType.DECIMO_2A_PARCELA).ajustarIRRF(calculosDaPessoaFisica, valorAbatimentoPorDependentes, pessoaCodContabil42004, this.contexto);
		}
	}

	/**
	 * Scans the calculations and their items in list order and returns the pessoa of the first
	 * item whose payroll item number is 42004, or null when no item has it.
	 */
	private PessoaModel obterPessoaCodContabilVerba42004(List<SrhCalculoModel> calculos) {
		Integer DESCONTO_IRRF_DECIMO = 42004;
		for (SrhCalculoModel calculo : calculos) {
			for (SrhItemCalculoModel itemCalculo : calculo.getItens()) {
				if (itemCalculo.getVerba().getNrVerba().equals(DESCONTO_IRRF_DECIMO))
					return itemCalculo.getPessoa();
			}
		}
		return null;
	}

	/**
	 * Sets the calculation on every item of every calculation and returns the same list it
	 * received.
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
	 * Adds the competence year's night allowances to the inherited list; a null result adds
	 * nothing.
	 */
	private void carregarAdicionaisNoturnosParaCalculoDecimo() {
		List<SrhAdicionalNoturnoModel> adicionais = new AdicionalNoturnoBO(calculoDAO).getAdicionaisNoturnosPorExercicio(competencia.getNrAnoCompetencia());
		if (adicionais != null) {
			this.adicionaisNoturnos.addAll(adicionais);
		}
	}

	/**
	 * Loads absences for the selected registrations and keeps only those whose type reports false
	 * for getEhPeriodoPagoNoDecimoTerceiro.
	 */
	private void carregarAfastamentosParaCalculoDecimo() {
		List<SrhAfastamentoModel> afastamentos = new CalculoMensalBO(calculoDAO).getAfastamentos(getListMatriculasDeUmaPessoaFisica());
		List<SrhAfastamentoModel> afastamentosParaPagarNoDecimo = new ArrayList<>();
		for (SrhAfastamentoModel af : afastamentos) {
			if (!af.getTipoAfastamento().getEhPeriodoPagoNoDecimoTerceiro() )
				afastamentosParaPagarNoDecimo.add(af);
		}
		this.afastamentos.addAll(afastamentosParaPagarNoDecimo);
	}

	/**
	 * Appends the year's monthly calculations, filtered by the registration ids when the list is
	 * not null; a null result adds nothing.
	 */
	private void carregarCalculosMensaisParaCalculoDecimo(List<Integer> listaIdPesssoaPublica) {
		List<SrhCalculoModel> calculos = new CalculoBO(calculoDAO).getCalculosMensaisPorExercicio(competencia.getNrAnoCompetencia(), listaIdPesssoaPublica);
		if (calculos != null) {
			this.calculosMensais.addAll(calculos);
		}
	}

	/**
	 * Appends the year's first-installment calculations under the same id filter and null handling
	 * as the monthly load.
	 */
	private void carregarCalculosPrimeiraParcelaDecimoParaCalculoDecimo(List<Integer> listaIdPesssoaPublica) {
		List<SrhCalculoModel> calculos = new CalculoBO(calculoDAO).getCalculosPrimeiraParcela(competencia.getNrAnoCompetencia(), listaIdPesssoaPublica);
		if (calculos != null) {
			this.calculosPrimeiraParcelaDecimo.addAll(calculos);
		}
	}

	/**
	 * Appends the year's advance calculations under the same id filter and null handling.
	 */
	private void carregarCalculosAdiantamentoParaCalculoDecimo(List<Integer> listaIdPesssoaPublica) {
		List<SrhCalculoModel> calculos = new CalculoBO(calculoDAO).getCalculosAdiantamentoPorExercicio(competencia.getNrAnoCompetencia(), listaIdPesssoaPublica);
		if (calculos != null) {
			this.calculosAdiantamentos.addAll(calculos);
		}
	}

	/**
	 * Appends the competence year's absences from work; a null result adds nothing.
	 */
	private void carregarFaltasParaCalculoDecimo() {
		List<SrhFaltaModel> faltas = new FaltaBO(calculoDAO).getFaltasPorExercicio(competencia.getNrAnoCompetencia());
		if (faltas != null) {
			this.faltas.addAll(faltas);
		}
	}

	/**
	 * Appends the competence year's vacations; a null result adds nothing.
	 */
	private void carregarFeriasParaCalculoDecimo() {
		List<SrhFeriasModel> ferias = new FeriasBO(calculoDAO).getFeriasPorExercicio(competencia.getNrAnoCompetencia());
		if (ferias != null) {
			this.ferias.addAll(ferias);
		}
	}

	/**
	 * Appends the competence year's overtime records; a null result adds nothing.
	 */
	private void carregarHorasExtrasParaCalculoDecimo() {
		List<SrhHoraExtraModel> horasExtras = new HoraExtraBO(calculoDAO).getHorasExtrasPorExercicio(competencia.getNrAnoCompetencia());
		if (horasExtras != null) {
			this.horasExtras.addAll(horasExtras);
		}
	}

	/**
	 * In retroactive mode the registrations come from getListPessoasPublicaParaCalculoRetroativo;
	 * otherwise from nine DAO queries for the competence. In both cases the set passes through
	 * RemovePessoaPublicaComAfastamentoSemVencimento before being added.
	 */
	private void carregarPessoasPublicas(boolean ehCalculoRetroativo) {
		if (ehCalculoRetroativo) {
			pessoasPublicas.addAll(new HashSet<SrhPessoaPublicaModel>(new RemovePessoaPublicaComAfastamentoSemVencimento(competencia, TpCalculoType.DECIMO_2A_PARCELA).removerMatriculaSemAfastamentoAteCompetencia(new HashSet<SrhPessoaPublicaModel>(getListPessoasPublicaParaCalculoRetroativo()))));
		} else {
			// A HashSet so a registration returned by more than one query collapses by the model's
			// equality.
			Set<SrhPessoaPublicaModel> matriculas = new HashSet<>();
			matriculas.addAll(calculoSegParDecimoDAO.getServidoresSemCalculoSegParDecimoExecutado(TipoPessoaPublicaType.AGENTE_POLITICO, getListMatriculasDeUmaPessoaFisica(), competencia));
			matriculas.addAll(calculoSegParDecimoDAO.getConselheirosSemCalculoSegParDecimoExecutado(getListMatriculasDeUmaPessoaFisica(), competencia));
			matriculas.addAll(calculoSegParDecimoDAO.getServidoresSemCalculoSegParDecimoExecutado(TipoPessoaPublicaType.COMISSIONADO, getListMatriculasDeUmaPessoaFisica(), competencia));
			matriculas.addAll(calculoSegParDecimoDAO.getServidoresSemCalculoSegParDecimoExecutado(TipoPessoaPublicaType.EFETIVO, getListMatriculasDeUmaPessoaFisica(), competencia));
			matriculas.addAll(calculoSegParDecimoDAO.getServidoresSemCalculoSegParDecimoExecutado(TipoPessoaPublicaType.EMPREGADO_PUBLICO, getListMatriculasDeUmaPessoaFisica(), competencia));
			matriculas.addAll(calculoSegParDecimoDAO.getServidoresSemCalculoSegParDecimoExecutado(TipoPessoaPublicaType.JOVEM_APRENDIZ, getListMatriculasDeUmaPessoaFisica(), competencia));
			matriculas.addAll(calculoSegParDecimoDAO.getAposentadosSemCalculoSegParDecimoExecutado(getListMatriculasDeUmaPessoaFisica(), competencia));
			matriculas.addAll(calculoSegParDecimoDAO.getPensionistaSemCalculoSegParDecimoExecutado(getListMatriculasDeUmaPessoaFisica(), competencia));
			matriculas.addAll(calculoSegParDecimoDAO.getBeneficiariosSemCalculoSegParDecimoExecutado(getListMatriculasDeUmaPessoaFisica(), competencia));
			pessoasPublicas.addAll(new HashSet<SrhPessoaPublicaModel>(new RemovePessoaPublicaComAfastamentoSemVencimento(competencia, TpCalculoType.DECIMO_2A_PARCELA).removerMatriculaSemAfastamentoAteCompetencia(matriculas)));
		}
	}

	/**
	 * Appends the competence year's shifts; a null result adds nothing.
	 */
	private void carregarPlantoesParaCalculoDecimo() {
		List<SrhPlantaoModel> plantoes = new PlantaoBO(calculoDAO).getPlantoesPorExercicio(competencia.getNrAnoCompetencia());
		if (plantoes != null) {
			this.plantoes.addAll(plantoes);
		}
	}

	/**
	 * Wraps each of the year's posted values in a ValorLancadoVO before adding it to the inherited
	 * list.
	 */
	private void carregarValoresLancadosParaCalculoDecimo() {
		List<SrhValorLancadoModel> valoresLancadosList = new ValorLancadoBO(calculoDAO).getValoresLancadosPorExercicio(competencia.getNrAnoCompetencia());
		List<ValorLancadoVO> listValorLancadoVO = new ArrayList<ValorLancadoVO>();
		for (SrhValorLancadoModel valorLancado : valoresLancadosList) {
			listValorLancadoVO.add(new ValorLancadoVO(valorLancado));
		}
		valoresLancadosList = null;
		this.valoresLancados.addAll(listValorLancadoVO);
	}

	/**
	 * Loads payroll items for both monthly and second-installment types, each through three
	 * loaders keyed by person type, job and registration, for six calls dated at the competence's
	 * last day.
	 */
	private void carregarVerbasCalculo() {

		VerbaDAO verbaDAO = new VerbaDAO(this.calculoDAO.getEntityManager(), this.calculoDAO.getAuxSession());
		Date ultimoDiaCompetencia = competencia.getUltimoDia();
		TpCalculoType tiposCalculo[] = {TpCalculoType.MENSAL, TpCalculoType.DECIMO_2A_PARCELA};
		for (TpCalculoType tipo : tiposCalculo) {
			this.carregarPorTipoPessoaPublica(verbaDAO, tipo, ultimoDiaCompetencia);
			this.carregarVerbasPorCargos(verbaDAO, tipo, ultimoDiaCompetencia);
			this.carregarVerbarPorMatriculas(verbaDAO, tipo, ultimoDiaCompetencia);
		}

	}

	/**
	 * Copies everything loaded earlier into the context, mostly wrapping raw lists in their
	 * extractor and Calc helpers. It must run after all loads and after
	 * organizarMatriculasPorPessoa, since it reads pessoasPublicasPorPessoa.
	 */
	private void configurarContexto() {
		contexto.setCompetenciaCalculo(this.competencia);
		contexto.setListaDeVerbasNecessariasParaAjustarManualmenteIRRF(this.carregarVerbasNecessariasParaAjustarManualmenteIRRF());
		contexto.setRedutorConstitucional(this.redutorConstitucional);
		contexto.addAllFeriados(new Feriados(this.feriados));
		contexto.addAllPessoasJuridicas(new PessoasJuridicas(this.pessoasJuridicas));
		contexto.addAllPessoasFisicas(new PessoasFisicas(this.pessoasFisicas));
		contexto.setParametrosDoSistema(carregarParametros());
		contexto.addAllTiposHorasExtras(new TiposHorasExtras(this.tiposHorasExtras));
		contexto.add(new ValoresPlantoes(this.valoresPlantoes));
		contexto.addAllTiposAfastamentos(new TiposAfastamentos(this.tiposAfastamentos));
		contexto.setImpostoRenda(this.tabelaIRRF);
		contexto.setSalarioMinimo(this.salarioMinimo);
		contexto.setNiveisSalariais(carregarNiveisSalariais());
		contexto.setRpc(carregarRegimePrevidenciaComplementar());
		contexto.setRpcsGenericos(carregarRegimesPrevidenciaComplementarGenerico());
		contexto.setPrevidenciaVigenteRGPS(this.getPrevidenciasVigenciaRGPS(this.competencia));
		contexto.addAllAdicionaisTempoServico(new AdicionaisTempoServicoCalc(new ExtraiAdicionaisTempoServicoServidores(this.adicionaisTempoServicoServidores).extrair()));
		contexto.addAllAverbacoesTempoServico(new AverbacoesTempoServicoCalc(new ExtraiAverbacao(this.averbacoes).extrair()));
		contexto.addAllServidoresNiveisSalariais(new ServidoresNiveisSalariaisCalc(new ExtraiNiveisSalariais(this.servidoresNiveisSalariais).extrair()));
		contexto.addAllServidoresCargos(new ServidoresCargosCalc(new ExtraiCargos(this.servidoresCargos).extrair()));
		contexto.add(new BeneficiariosCalc(new ExtraiBeneficiarios(this.beneficiarios, this.competencia).extrairBeneficiarios()));
		contexto.addAllDependentes(new DependentesCalc(new ExtraiDependentes(this.dependentes, this.competencia).extrairDependentes()));
		contexto.setMapCargaHoraria(this.mapCargaHoraria);
		contexto.add(new FeriasCalc(new ExtraiFerias(this.ferias).extrairFerias()));
		contexto.addOutrasContribuicoes(new OutrasContribuicoesCalc(new ExtraiOutrasContribuicoes(this.outrasContribuicoes).extrair()));
		contexto.add(new AfastamentosCalc(new ExtraiAfastamentos(this.afastamentos).extrairAfastamentos()));
		contexto.AddAllHorasExtras(new HorasExtrasCalc(new ExtraiHorasExtras(this.horasExtras).extrair()));
		contexto.addAllPlantoes(new PlantoesCalc(new ExtraiPlantoes(this.plantoes).extrair()));
		contexto.addAllAdicionaisNoturnos(new AdicionaisNoturnosCalc(new ExtraiAdicionaisNoturnos(this.adicionaisNoturnos).extrair()));
		contexto.addAllFaltas(new FaltasCalc(new ExtraiFaltas(this.faltas).extrair()));
		contexto.add(new ValoresLancadosCalc(new ExtraiValoresLancados(this.valoresLancados).extraiValoresLancados()));
		// First-installment, monthly and advance calculations are added as three separate
		// CalculosCalc batches into the same context.
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(this.calculosPrimeiraParcelaDecimo).extrair()));
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(this.calculosMensais).extrair()));
		contexto.addAllCalculos(new CalculosCalc(new ExtraiCalculos(this.calculosAdiantamentos).extrair()));
		contexto.addAllIncidencias(new IncidenciasCalc(new ExtraiIncidencias(this.incidencias).extrairIncidencias()));
		contexto.setPessoasPublicasPorPessoa(this.pessoasPublicasPorPessoa);
		contexto.setPensionistasComServidorOriginador(this.obterPensionistasComServidorOriginador());
		contexto.setMapPessoaPublicaValorRemuneracaoEfetivo(this.getMapPessoaPublicaValorRemuneracaoEfetivo());
		contexto.setMapMatriculaFuncoesGratificadas(this.getMapMatriculaFuncoesGratificadas());
		contexto.setListVerbasAdicionalTempoServico(this.getListVerbasAdicionalTempoServico());
		contexto.setMapMatriculaListaPlanoDeSaude(this.getMapMatriculaListaPlanoDeSaude());
		contexto.setMapDependentesPlanoDeSaude(this.getMapDependentesPlanoDeSaude());
		contexto.setMapPessoaPublicaFuncaoCbo(this.carregarMapPessoaPublicaFuncaoCbo());
		contexto.setListaCargaHorariaValor(this.obterListaCargaHorariaValor());
		contexto.setMapFeriasComPeriodoNaCompetencia(this.obterFeriasComPeriodoNacompetencia(competencia));	
		// The service-time bonus ceiling is loaded last, after the rest of the context is filled.
		carregarTetoAdicionalTempoServicoNoContexto();
	}

	/**
	 * The resolver takes the fully configured context and the payroll items, so configurarContexto
	 * and configurarVerbasCalculo must come first.
	 */
	private void configurarResolveCalculo() {
		this.resolveCalculo = new ResolveExecucaoCalculoSegundaParcelaDecimoTerceiro(contexto, this.verbasCalculo);
	}

	/**
	 * Builds the detailed log text for the PDF, with a header naming the task type, the session's
	 * entity and whether this is a simulation.
	 */
	private String getLogProcessamento(Boolean ehSimulacao) {
		InformacaoHeaderLog informacaoHeaderLog = new InformacaoHeaderLog();
		informacaoHeaderLog.setTpTarefa(TpTarefaType.EXECUCAO_CALCULO_SEG_PAR_DECIMO);
		informacaoHeaderLog.setExecutadoPara(calculoDAO.getAuxSession().getEntidade().getNome());
		informacaoHeaderLog.setEhSimulacao(ehSimulacao);
		return new LogDetalhadoDaExecucaoDoCalculoBO(calculoDAO, this.calculos).getLogDetalhadoDaExecucaoDoCalculo(informacaoHeaderLog);
	}

	/**
	 * Calls the resolver once per physical person with all of that person's registrations; one
	 * call may yield several executions, all queued.
	 */
	private void instanciarExecucoesCalculos() {
		for (Integer codPessoa : this.pessoasPublicasPorPessoa.keySet()) {
			List<SrhPessoaPublicaModel> matriculas = this.pessoasPublicasPorPessoa.get(codPessoa);
			List<ExecucaoCalculo> execucoesCalculo = resolveCalculo.instanciarCalculo(matriculas);
			execucoesCalculosSegParDecimo.addAll(execucoesCalculo);
		}
	}

	/**
	 * Runs every queued execution and appends its calculations to the inherited list.
	 */
	private void processarCalculosSegParDecimo() {
		for (ExecucaoCalculo execucao : execucoesCalculosSegParDecimo) {
			try {
				this.calculos.addAll(execucao.calcular().getCalculos());
			} catch (ExceptionBusiness e) {
				logUsuario.appendMsgErro(LogUtil.montarMsgErroCalculo(TpCalculoType.DECIMO_2A_PARCELA, e));
			}
		}
	}
}
