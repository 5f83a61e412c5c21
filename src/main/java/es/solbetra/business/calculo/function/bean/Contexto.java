package es.solbetra.business.calculo.function.bean;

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
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.log.LogDateTime;
import es.solbetra.business.calculo.log.verbaremover.LogPessoaPublicaVerbaRemover;
import es.solbetra.business.calculo.log.verbaremover.LogVerbaVerbaRemover;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.business.calculo.util.helper.PessoasFisicas;
import es.solbetra.business.calculo.util.helper.PessoasJuridicas;
import es.solbetra.business.calculo.util.helper.TiposAfastamentos;
import es.solbetra.business.calculo.util.helper.TiposHorasExtras;
import es.solbetra.business.calculo.vo.CargaHorariaVO;
import es.solbetra.business.calculo.vo.CargaHorariaValorVO;
import es.solbetra.business.calculo.vo.FeriasVO;
import es.solbetra.business.calculo.vo.FuncaoGratificadaVO;
import es.solbetra.business.calculo.vo.ItemCalculoRraVO;
import es.solbetra.business.calculo.vo.PessoaPublicaFuncaoCboVO;
import es.solbetra.business.calculo.vo.VerbaAdicionalTempoServico;
import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import es.solbetra.controlador.configuracao.parametro.TetoAdicionalTempoServicoModelView;
import es.solbetra.controlador.tabelas.percentualdireitoporafastamento.modelview.PercentualDireitoPorAfastamentoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhMotivoRescisaoTrctModel;
import es.solbetra.model.SrhMotivoRescisaoTrctVerbaNaoCalcularModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhRedutorConstitucionalModel;
import es.solbetra.model.SrhSalarioMinimoModel;
import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.ferias.SrhConfDiasDescFeriasModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.rpc.SrhRegimePrevidenciaComplementarModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.types.TipoCompetenciaExecucaoCalculoFeriasType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Collection fields start as empty instances, except rpcsGenericos and verbasCalculo, which stay
 * null until their setters run; scalar references such as tpCalculo and tabelaIRRF also start
 * null, so the type checks below return false and getPercentualReajusteProjecaoSalarial returns
 * zero on a fresh instance.
 */
public class Contexto {

	private Integer codEntidade;
	/**
	 * Starts true; this class only stores the flag and never reads it itself, so the "already
	 * processed" check that depends on it lives in the callers.
	 */
	private boolean verificarNoContextoSeVerbaJaProcessada = true;
	/**
	 * Timing entries are kept only in memory here; whether they are filled depends on callers
	 * honouring gravarLogMatriculaDateTime, which defaults to false.
	 */
	private List<LogDateTime> listLogMatriculaDateTime = new ArrayList<LogDateTime>();
	private boolean gravarLogMatriculaDateTime = false;
	private boolean gravarLogVerbaDateTime = false;
	/**
	 * Same arrangement as the registration timing log, gated by gravarLogVerbaDateTime, which also
	 * defaults to false.
	 */
	private List<LogDateTime> listLogVerbaDateTime = new ArrayList<LogDateTime>();
	private boolean setouParametrosBaseComoIntegral = false;

	private boolean isRodandoTesteUnitario = false;

	/**
	 * Null until setTpCalculo; ehCalculoRescisaoOuRescisaoComplementar and
	 * ehCalculoFeriasProximaCompetencia compare with the constant first, so a null type makes both
	 * return false instead of throwing.
	 */
	private TpCalculoType tpCalculo;
	private SrhCompetenciaModel competenciaCalculo;
	private SrhParametroModel parametrosDoSistema;
	/**
	 * A TreeSet keeps warnings sorted by their natural String order and collapses duplicates, so
	 * adding the same warning twice leaves one entry.
	 */
	private Set<String> avisos = new TreeSet<String>();
	/**
	 * Read together with tpCalculo by ehCalculoFeriasProximaCompetencia; it has an effect there
	 * only when the calculation type is FERIAS.
	 */
	private TipoCompetenciaExecucaoCalculoFeriasType tipoCompetenciaExecucaoCalculoFerias;

	private SrhCompetenciaModel competenciaVigenteNaEntidade;
	private SrhCompetenciaModel competenciaCalculoFeriasProxCompetencia;

	private SrhRedutorConstitucionalModel redutorConstitucional;

	/**
	 * Keyed by Parametro.getNome(), so at most one parameter per name is held and a later
	 * addParametro with the same name replaces the earlier one.
	 */
	private Map<String, Parametro> parametrosPropagados = new HashMap<String, Parametro>();

	/**
	 * Exposed by its getter for callers to push and pop; getMatriculasAtribuicaoCorrente treats
	 * the last element as the current list, so entries must be added at the tail (push onto the
	 * end) for that reading to hold.
	 */
	private Deque<List<? extends MatriculaCalc>> pilhaMatriculasAtribuicao = new ArrayDeque<List<? extends MatriculaCalc>>();

	/**
	 * Like the registration deque, the top is taken from the tail: getCodigoTopoPilhaExecucao
	 * reads getLast, while getFirstCodigoPilhaExecucao reads the oldest element at the head.
	 */
	private Deque<SrhVerbaModel> pilhaCodigosEmExecucao = new ArrayDeque<SrhVerbaModel>();

	/**
	 * Cache of computed verbas searched linearly by getCodigoCalculado; nothing here prevents two
	 * equal entries, and the first matching one in insertion order wins.
	 */
	private List<VerbaCalculada> codigosCalculados = new ArrayList<VerbaCalculada>();

	/**
	 * Set through setImpostoRenda, not a setter named after the field.
	 */
	private ImpostoRendaPessoaFisicaVO tabelaIRRF;

	private SrhSalarioMinimoModel salarioMinimo;

	private PessoasJuridicas pessoasJuridicas = new PessoasJuridicas();
	private PessoasFisicas pessoasFisicas = new PessoasFisicas();

	private ValoresPlantoes valoresPlantoes = new ValoresPlantoes();

	private TiposHorasExtras tiposHorasExtras = new TiposHorasExtras();

	private TiposAfastamentos tiposAfastamentos = new TiposAfastamentos();

	private Feriados feriados = new Feriados();

	private List<SrhNivelSalarialModel> niveisSalariais = new ArrayList<SrhNivelSalarialModel>();

	private List<SrhConfDiasDescFeriasModel> configuracoesDiasDescontoFerias = new ArrayList<SrhConfDiasDescFeriasModel>();

	private List<SrhMotivoRescisaoTrctVerbaNaoCalcularModel> verbasNaoCalcularPorMotivoTrct = new ArrayList<SrhMotivoRescisaoTrctVerbaNaoCalcularModel>();

	private Map<Integer, List<SrhPessoaPublicaModel>> pessoasPublicasPorPessoa = new HashMap<Integer, List<SrhPessoaPublicaModel>>();

	private List<SrhPensionistaModel> pensionistasComServidorOriginador = new ArrayList<SrhPensionistaModel>();

	/**
	 * The verbas of each registration, as the calculation resolves them; null outside a
	 * calculation BO.
	 */
	private VerbasCalculo verbasCalculo;


	private SrhRegimePrevidenciaComplementarModel rpc;

	private List<SrhRegimePrevidenciaComplementarGenericoModel> rpcsGenericos;

	private SrhPrevidenciaVigenciaModel previdenciaVigenteRGPS;

	private boolean existeDiferenciaAliquotasRGPSEntreCompetencias;


	private HorasExtrasCalc horasExtras = new HorasExtrasCalc();

	private PlantoesCalc plantoes = new PlantoesCalc();

	private AdicionaisNoturnosCalc adicionaisNoturnos = new AdicionaisNoturnosCalc();

	private FaltasCalc faltas = new FaltasCalc();

	private AtrasosCalc atrasos = new AtrasosCalc();

	private ValoresLancadosCalc valoresLancadosCalc = new ValoresLancadosCalc();

	private DiariasCalc diarias = new DiariasCalc();

	private ConsignacoesBancoCalc consignacoesBanco = new ConsignacoesBancoCalc();

	private ConsignacoesRepBancarioCal consignacoesRepBanco = new ConsignacoesRepBancarioCal();

	private OutrasContribuicoesCalc outrasContribuicoes = new OutrasContribuicoesCalc();

	private Map<Integer,List<ItemCalculoRraVO>> mapItensCalculoRraPorIdPessoaPublica = new HashMap<Integer,List<ItemCalculoRraVO>>();

	private BeneficiariosCalc beneficiarios = new BeneficiariosCalc();

	private DependentesCalc dependentes = new DependentesCalc();

	private AdicionaisTempoServicoCalc adicionais = new AdicionaisTempoServicoCalc();

	private AverbacoesTempoServicoCalc averbacoes = new AverbacoesTempoServicoCalc();

	private ServidoresNiveisSalariaisCalc servidoresNiveisSalariais = new ServidoresNiveisSalariaisCalc();

	private ServidoresCargosCalc servidoresCargos = new ServidoresCargosCalc();

	private Map<Integer, List<SrhPensionistaModel>> mapPensionistasPorCodPessoaOriginadorPensao = new HashMap<Integer, List<SrhPensionistaModel>>();

	private Map<Integer, CargaHorariaVO> mapCargaHoraria = new HashMap<Integer, CargaHorariaVO>();

	private AfastamentosCalc afastamentos = new AfastamentosCalc();

	private FeriasCalc ferias = new FeriasCalc();

	private CalculosCalc calculos = new CalculosCalc();

	private IncidenciasCalc incidencias = new IncidenciasCalc();

	private List<SrhCalculoModel> calculosFeriasJaProcessadas = new ArrayList<SrhCalculoModel>();

	private List<SrhVerbaModel> listaDeVerbasNecessariasParaAjustarManualmenteIRRF = new ArrayList<SrhVerbaModel>();

	private List<SrhValeTransporteLancamentoModel> listaValeTransporteLancamento = new ArrayList<SrhValeTransporteLancamentoModel>();

	/**
	 * May stay null; the getter substitutes BigDecimal.ZERO, so callers never see null from it.
	 */
	private BigDecimal percentualReajusteProjecaoSalarial;

	private List<SrhValeAlimentacaoLancamentoModel> listaValeAlimentacaoLancamento = new ArrayList<SrhValeAlimentacaoLancamentoModel>();

	private List<PercentualDireitoPorAfastamentoModelView> listaPercentualDireitoPorAfastamento = new ArrayList<PercentualDireitoPorAfastamentoModelView>();

	private Map<Integer, BigDecimal> mapPessoaPublicaValorRemuneracaoEfetivo = new HashMap<Integer, BigDecimal>();

	private Map<Integer, List<FuncaoGratificadaVO>> mapMatriculaFuncoesGratificadas = new HashMap<Integer, List<FuncaoGratificadaVO>>();

	private List<VerbaAdicionalTempoServico> listVerbasAdicionalTempoServico = new ArrayList<VerbaAdicionalTempoServico>();

	/**
	 * setTetoAdicionalTempoServico swaps a null argument for a new empty instance, so this field
	 * is never null.
	 */
	private TetoAdicionalTempoServicoModelView tetoAdicionalTempoServico = new TetoAdicionalTempoServicoModelView();

	/**
	 * Two-level map: outer key is the idPessoaPublica, inner key is the verba number, value is the
	 * rate recorded by registrarAliquotaAtsAplicada.
	 */
	private Map<Integer, Map<Integer, BigDecimal>> mapPessoaPublicaAliquotaAtsAplicadaPorVerba = new HashMap<Integer, Map<Integer, BigDecimal>>();

	private Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> mapMatriculaListaPlanoDeSaude = new HashMap<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>>();

	private Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> mapDependentesPlanoDeSaude = new HashMap<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>>();

	/**
	 * HashSet, so duplicate log entries collapse according to LogPessoaPublicaVerbaRemover's
	 * equals and hashCode.
	 */
	private Set<LogPessoaPublicaVerbaRemover> setLogPessoaPublicaVerbaRemover = new HashSet<LogPessoaPublicaVerbaRemover>();

	private Map<Integer, Set<LogVerbaVerbaRemover>> mapMatriculaLogVerbaVerbaRemover = new HashMap<Integer, Set<LogVerbaVerbaRemover>>();

	private Map<Integer, Set<PessoaPublicaFuncaoCboVO>> mapPessoaPublicaFuncaoCbo = new HashMap<Integer, Set<PessoaPublicaFuncaoCboVO>>();

	private List<CargaHorariaValorVO> listaCargaHorariaValor = new ArrayList<CargaHorariaValorVO>();

	private Map<Integer, Set<FeriasVO>> mapFeriasComPeriodoNaCompetencia = new HashMap<Integer, Set<FeriasVO>>();

	private boolean ehCalculoRetroativoVerbasSocial = false;

	public ImpostoRendaPessoaFisicaVO getTabelaIRRF() {
		return tabelaIRRF;
	}

	public SrhSalarioMinimoModel getSalarioMinimo() {
		return salarioMinimo;
	}

	public Feriados getFeriados() {
		return feriados;
	}

	/**
	 * Assigns tabelaIRRF, the value returned by getTabelaIRRF; a null argument clears the table.
	 */
	public void setImpostoRenda(ImpostoRendaPessoaFisicaVO tabelaIRRF) {
		this.tabelaIRRF = tabelaIRRF;
	}

	public void setSalarioMinimo(SrhSalarioMinimoModel salarioMinimo) {
		this.salarioMinimo = salarioMinimo;
	}

	/**
	 * Merges rather than replaces: the context's own Feriados instance stays the same and gains
	 * the source's entries, and a null source is ignored, so repeated calls accumulate.
	 */
	public void addAllFeriados(Feriados feriados) {
		if (feriados != null) {
			this.feriados.addAll(feriados.getAll());
		}
	}

	/**
	 * Same merge rule as the other addAll methods: null is a no-op and the owned
	 * OutrasContribuicoesCalc keeps its identity.
	 */
	public void addOutrasContribuicoes(OutrasContribuicoesCalc outrasContribuicoes) {
		if (outrasContribuicoes != null) {
			this.outrasContribuicoes.addAll(outrasContribuicoes.getElementos());
		}
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public SrhCompetenciaModel getCompetenciaCalculo() {
		return competenciaCalculo;
	}

	public void setCompetenciaCalculo(SrhCompetenciaModel competencia) {
		this.competenciaCalculo = competencia;
	}

	/**
	 * Overwrites any parameter already stored under the same name; a null param fails on getNome
	 * before anything is stored, so the map never holds a null value.
	 */
	public void addParametro(Parametro param) {
		parametrosPropagados.put(param.getNome(), param);
	}

	/**
	 * Returns null when no parameter has that name.
	 */
	public Parametro getParametro(String nome) {
		return parametrosPropagados.get(nome);
	}

	/**
	 * Because addParametro never stores a null value, a null lookup here means exactly that the
	 * name is absent.
	 */
	public boolean isParametroExiste(String nome) {
		return getParametro(nome) != null;
	}

	/**
	 * Returns the removed parameter, or null if the name was not present, letting a caller restore
	 * a previous value after a nested evaluation.
	 */
	public Parametro removerParametro(String nome) {
		return parametrosPropagados.remove(nome);
	}

	/**
	 * Returns the live deque, not a copy; pushes and pops by callers change the context directly.
	 */
	public Deque<SrhVerbaModel> getPilhaCodigosEmExecucao() {
		return pilhaCodigosEmExecucao;
	}

	/**
	 * Reads the head, the oldest entry; ArrayDeque.getFirst throws NoSuchElementException on an
	 * empty deque, unlike getCodigoTopoPilhaExecucao which returns null there.
	 */
	public SrhVerbaModel getFirstCodigoPilhaExecucao() {
		return pilhaCodigosEmExecucao.getFirst();
	}

	/**
	 * The tail is the most recently added verba; an empty deque yields null rather than an
	 * exception.
	 */
	public SrhVerbaModel getCodigoTopoPilhaExecucao() {
		if (pilhaCodigosEmExecucao.size() > 0) {
			return pilhaCodigosEmExecucao.getLast();
		}
		return null;
	}

	/**
	 * Returns the owned instance, so changes made by the caller are seen by every later reader of
	 * this context.
	 */
	public HorasExtrasCalc getHorasExtras() {
		return horasExtras;
	}

	/**
	 * Merges the source's elements into the owned collection; a null source does nothing.
	 */
	public void AddAllHorasExtras(HorasExtrasCalc horasExtras) {
		if (horasExtras != null) {
			this.horasExtras.addAll(horasExtras.getElementos());
		}
	}

	public PlantoesCalc getPlantoes() {
		return plantoes;
	}

	public void addAllPlantoes(PlantoesCalc plantoes) {
		if (plantoes != null) {
			this.plantoes.addAll(plantoes.getElementos());
		}
	}

	public AdicionaisNoturnosCalc getAdicionaisNoturnos() {
		return adicionaisNoturnos;
	}

	public void addAllAdicionaisNoturnos(AdicionaisNoturnosCalc adicionaisNoturnos) {
		if (adicionaisNoturnos != null) {
			this.adicionaisNoturnos.addAll(adicionaisNoturnos.getElementos());
		}
	}

	public FaltasCalc getFaltas() {
		return faltas;
	}

	public void addAllFaltas(FaltasCalc faltas) {
		if (faltas != null) {
			this.faltas.addAll(faltas.getElementos());
		}
	}

	public AtrasosCalc getAtrasos() {
		return atrasos;
	}

	public void addAllAtrasos(AtrasosCalc atrasos) {
		if (atrasos != null) {
			this.atrasos.addAll(atrasos.getElementos());
		}
	}

	/**
	 * Builds a new list from the map's values on each call, so the order follows HashMap iteration
	 * and is not guaranteed; changing the list does not change the stored parameters.
	 */
	public List<Parametro> getParametrosPropagados() {
		return new ArrayList<Parametro>(parametrosPropagados.values());
	}

	/**
	 * Snapshot of the names only; removing from the returned list does not remove parameters from
	 * the context.
	 */
	public List<String> getKeysParametrosPropagados() {
		return new ArrayList<String>(parametrosPropagados.keySet());
	}

	public CalculosCalc getCalculos() {
		return calculos;
	}

	public void addAllCalculos(CalculosCalc calculos) {
		if (calculos != null) {
			this.calculos.addAll(calculos.getElementos());
		}
	}

	public TiposHorasExtras getTiposHorasExtras() {
		return tiposHorasExtras;
	}

	public void addAllTiposHorasExtras(TiposHorasExtras tiposHorasExtras) {
		if (tiposHorasExtras != null) {
			this.tiposHorasExtras.addAll(tiposHorasExtras.getAll());
		}
	}

	public ValoresPlantoes getValoresPlantoes() {
		return valoresPlantoes;
	}

	/**
	 * The add overloads differ only by argument type; each merges into the matching owned
	 * collection and ignores null.
	 */
	public void add(ValoresPlantoes valoresPlantoes) {
		if (valoresPlantoes != null) {
			this.valoresPlantoes.addAll(valoresPlantoes.getAll());
		}
	}

	public DiariasCalc getDiarias() {
		return diarias;
	}

	public void addAllDiarias(DiariasCalc diarias) {
		if (diarias != null) {
			this.diarias.addAll(diarias.getElementos());
		}
	}

	/**
	 * True once at least one calculation element has been merged through addAllCalculos.
	 */
	public boolean isCalculos() {
		return !calculos.getElementos().isEmpty();
	}

	public IncidenciasCalc getIncidencias() {
		return incidencias;
	}

	public void addAllIncidencias(IncidenciasCalc incidencias) {
		if (incidencias != null) {
			this.incidencias.addAll(incidencias.getElementos());
		}
	}

	public AfastamentosCalc getAfastamentos() {
		return afastamentos;
	}

	public void add(AfastamentosCalc afastamentos) {
		if (afastamentos != null) {
			this.afastamentos.addAll(afastamentos.getElementos());
		}
	}

	public BeneficiariosCalc getBeneficiarios() {
		return beneficiarios;
	}

	public void add(BeneficiariosCalc beneficiarios) {
		if (beneficiarios != null) {
			this.beneficiarios.addAll(beneficiarios.getElementos());
		}
	}

	public DependentesCalc getDependentes() {
		return dependentes;
	}

	public void addAllDependentes(DependentesCalc dependentes) {
		if (dependentes != null) {
			this.dependentes.addAll(dependentes.getElementos());
		}
	}

	public FeriasCalc getFerias() {
		return ferias;
	}

	public void add(FeriasCalc ferias) {
		if (ferias != null) {
			this.ferias.addAll(ferias.getElementos());
		}
	}

	public ValoresLancadosCalc getValoresLancadosCalc() {
		return valoresLancadosCalc;
	}

	public void add(ValoresLancadosCalc valoresLancadosCalc) {
		if (valoresLancadosCalc != null) {
			this.valoresLancadosCalc.addAll(valoresLancadosCalc.getElementos());
		}
	}

	public PessoasJuridicas getPessoasJuridicas() {
		return pessoasJuridicas;
	}

	public PessoasFisicas getPessoasFisicas() {
		return pessoasFisicas;
	}

	public void addAllPessoasJuridicas(PessoasJuridicas pessoasJuridicas) {
		if (pessoasJuridicas != null) {
			this.pessoasJuridicas.addAll(pessoasJuridicas.getAll());
		}
	}

	public void addAllPessoasFisicas(PessoasFisicas pessoasFisicas) {
		if (pessoasFisicas != null) {
			this.pessoasFisicas.addAll(pessoasFisicas.getAll());
		}
	}

	public ConsignacoesBancoCalc getConsignacoesBanco() {
		return consignacoesBanco;
	}

	public void addAllConsigncoesBanco(ConsignacoesBancoCalc consignacoesBanco) {
		if (consignacoesBanco != null) {
			this.consignacoesBanco.addAll(consignacoesBanco.getElementos());
		}
	}

	public ConsignacoesRepBancarioCal getConsignacoesRepBanco() {
		return consignacoesRepBanco;
	}

	public void addAllConsignacoesRepBancario(ConsignacoesRepBancarioCal consignacoesRepBanco) {
		if (consignacoesRepBanco != null) {
			this.consignacoesRepBanco.addAll(consignacoesRepBanco.getElementos());
		}
	}

	/**
	 * Live deque; see getMatriculasAtribuicaoCorrente for how the current list is read from it.
	 */
	public Deque<List<? extends MatriculaCalc>> getPilhaMatriculasAtribuicao() {
		return pilhaMatriculasAtribuicao;
	}

	public void addAllAdicionaisTempoServico(AdicionaisTempoServicoCalc adicionais) {
		if (adicionais != null) {
			this.adicionais.addAll(adicionais.getElementos());
		}
	}

	public AdicionaisTempoServicoCalc getAdicionais() {
		return adicionais;
	}

	public void addAllAverbacoesTempoServico(AverbacoesTempoServicoCalc averbacoes) {
		if (averbacoes != null) {
			this.averbacoes.addAll(averbacoes.getElementos());
		}
	}

	public AverbacoesTempoServicoCalc getAverbacoes() {
		return averbacoes;
	}

	public void addAllTiposAfastamentos(TiposAfastamentos tiposAfastamentos) {
		if (tiposAfastamentos != null) {
			this.tiposAfastamentos.addAll(tiposAfastamentos.getAll());
		}
	}

	public TiposAfastamentos getTiposAfastamentos() {
		return tiposAfastamentos;
	}

	public OutrasContribuicoesCalc getOutrasContribuicoes() {
		return outrasContribuicoes;
	}

	public ServidoresNiveisSalariaisCalc getServidoresNiveisSalariais() {
		return servidoresNiveisSalariais;
	}

	public void addAllServidoresNiveisSalariais(ServidoresNiveisSalariaisCalc niveisSalariais) {
		if (niveisSalariais != null) {
			this.servidoresNiveisSalariais.addAll(niveisSalariais.getElementos());
		}
	}

	public ServidoresCargosCalc getServidoresCargos() {
		return servidoresCargos;
	}

	public void addAllServidoresCargos(ServidoresCargosCalc cargos) {
		if (cargos != null) {
			this.servidoresCargos.addAll(cargos.getElementos());
		}
	}

	/**
	 * Returns a copy of the list, so adding or removing through it does not touch the cache,
	 * though the VerbaCalculada objects themselves are shared.
	 */
	public List<VerbaCalculada> getCodigosCalculados() {
		return new ArrayList<VerbaCalculada>(codigosCalculados);
	}

	/**
	 * Appends without checking for an equal entry already present; clearCodigosCalculados is the
	 * only way here to empty the cache.
	 */
	public void addCodigoCalculado(VerbaCalculada codigo) {
		codigosCalculados.add(codigo);
	}

	/**
	 * Retorna a verba já calculada com o mesmo número, os mesmos parâmetros propagados
	 * (nomes e valores) e as mesmas matrículas de atribuição, ou null se não houver.
	 */
	public VerbaCalculada getCodigoCalculado(int nrVerba, List<Parametro> parametrosPropagados,
			List<? extends MatriculaCalc> matriculasAtribuicao) {

		// Linear scan in insertion order; the three nested checks are number, parameters, then
		// registrations. Example: a cached verba 10 with parameters A=1, B=2 and registrations
		// with ids 5 and 7 matches a query for 10 with A=1, B=2 and ids 7, 5, but a query with A=3
		// returns null at one of the parameter checks.
		for (VerbaCalculada codigoCalculado : codigosCalculados) {

			if (codigoCalculado.getVerba().getNrVerba().intValue() == nrVerba) {

				// The method argument parametrosPropagados shadows the field, so the comparison
				// uses the caller's list, not the context's map. The && chain short-circuits:
				// value comparison runs only after equal size and containsAll both hold.
				if (codigoCalculado.getParametrosPropagados().size() == parametrosPropagados.size() &&
						codigoCalculado.getParametrosPropagados().containsAll(parametrosPropagados) &&
						this.isMesmosValoresParametros(codigoCalculado, parametrosPropagados)) {

					// Registration lists must have the same size and every cached registration
					// must appear in the query by idPessoaPublica; with distinct ids this makes
					// the two sets equal regardless of order.
					if (codigoCalculado.getMatriculasAtribuicao().size() == matriculasAtribuicao.size() &&
							this.isMesmasMatriculas(codigoCalculado, matriculasAtribuicao)) {

						return codigoCalculado;
					}
				}
			}
		}

		return null;
	}

	/**
	 * For each cached parameter, looks up the query parameter with the same name and compares
	 * values with equals; the first mismatch returns false. Boolean constants are auto-unboxed to
	 * the primitive result.
	 */
	private boolean isMesmosValoresParametros(VerbaCalculada codigoCalculado, List<Parametro> parametrosPropagados) {

		for (Parametro parametro : codigoCalculado.getParametrosPropagados()) {
			// The caller only reaches this after size and containsAll succeeded, which is what
			// lets the found parameter be dereferenced on the next line.
			Parametro parametroContexto = this.getParametroPropagado(parametro.getNome(), parametrosPropagados);
			if (!parametroContexto.getValor().equals(parametro.getValor())) {
				return Boolean.FALSE;
			}
		}

		return Boolean.TRUE;
	}

	/**
	 * One-directional check: each cached registration must be present in the query list; the
	 * caller's size check supplies the other direction.
	 */
	private boolean isMesmasMatriculas(VerbaCalculada codigoCalculado, List<? extends MatriculaCalc> matriculasAtribuicao) {

		for (MatriculaCalc matricula : codigoCalculado.getMatriculasAtribuicao()) {
			if (!this.contemMatricula(matricula, matriculasAtribuicao)) {
				return Boolean.FALSE;
			}
		}

		return Boolean.TRUE;
	}

	/**
	 * Matches on the int value of idPessoaPublica, not on object identity or equals, so two
	 * distinct MatriculaCalc objects for the same pessoa publica count as the same.
	 */
	private boolean contemMatricula(MatriculaCalc matricula, List<? extends MatriculaCalc> matriculas) {

		for (MatriculaCalc mat : matriculas) {
			if (matricula.getPessoaPublica().getIdPessoaPublica().intValue() == mat.getPessoaPublica().getIdPessoaPublica().intValue()) {
				return Boolean.TRUE;
			}
		}

		return Boolean.FALSE;
	}

	/**
	 * First parameter in list order whose name equals the argument, or null when none does.
	 */
	private Parametro getParametroPropagado(String nome, List<Parametro> parametrosPropagados) {

		for (Parametro parametro : parametrosPropagados) {
			if (parametro.getNome().equals(nome)) {
				return parametro;
			}
		}

		return null;
	}

	/**
	 * After this, getCodigoCalculado returns null for every query until new results are added.
	 */
	public void clearCodigosCalculados() {
		codigosCalculados.clear();
	}

	/**
	 * Returns the tail list when the deque is non-empty; otherwise a fresh empty list that is not
	 * stored, so anything added to it is lost.
	 */
	public List<? extends MatriculaCalc> getMatriculasAtribuicaoCorrente() {
		if (!pilhaMatriculasAtribuicao.isEmpty()) {
			return pilhaMatriculasAtribuicao.getLast();
		}
		return new ArrayList<MatriculaCalc>();
	}

	/**
	 * Uses neither fields nor state; keeps the input order and returns a new list. tp must not be
	 * null because equals is called on it, while a verba with a null launch type simply fails the
	 * test.
	 */
	public List<SrhVerbaModel> getVerbasPorTipoCodigo(TpCodigoSistemaType tp, List<SrhVerbaModel> verbas) {

		List<SrhVerbaModel> filtradas = new ArrayList<SrhVerbaModel>();

		for (SrhVerbaModel verba : verbas) {
			if (tp.equals(verba.getTipoLancamento())) {
				filtradas.add(verba);
			}
		}

		return filtradas;
	}

	/**
	 * Returns a boxed Boolean; true only for RESCISAO or RESCISAO_COMPLEMENTAR, false for any
	 * other type or when tpCalculo is null.
	 */
	public Boolean ehCalculoRescisaoOuRescisaoComplementar() {
		return TpCalculoType.RESCISAO.equals(tpCalculo) || TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo);
	}

	public SrhParametroModel getParametrosDoSistema() {
		return parametrosDoSistema;
	}

	public void setParametrosDoSistema(SrhParametroModel parametrosDoSistema) {
		this.parametrosDoSistema = parametrosDoSistema;
	}

	public SrhRedutorConstitucionalModel getRedutorConstitucional() {
		return redutorConstitucional;
	}

	public void setRedutorConstitucional(SrhRedutorConstitucionalModel redutorConstitucional) {
		this.redutorConstitucional = redutorConstitucional;
	}

	public List<SrhNivelSalarialModel> getNiveisSalariais() {
		return niveisSalariais;
	}

	/**
	 * Like the other plain setters, this replaces the reference instead of merging, so the context
	 * then shares the caller's list and a null argument makes the getter return null.
	 */
	public void setNiveisSalariais(List<SrhNivelSalarialModel> niveisSalariais) {
		this.niveisSalariais = niveisSalariais;
	}

	public List<SrhVerbaModel> getListaDeVerbasNecessariasParaAjustarManualmenteIRRF() {
		return listaDeVerbasNecessariasParaAjustarManualmenteIRRF;
	}

	public void setListaDeVerbasNecessariasParaAjustarManualmenteIRRF(List<SrhVerbaModel> listaDeVerbasNecessariasParaAjustarManualmenteIRRF) {
		this.listaDeVerbasNecessariasParaAjustarManualmenteIRRF = listaDeVerbasNecessariasParaAjustarManualmenteIRRF;
	}

	/**
	 * Returns a sorted copy; adding to it does not record a warning, only adicionarAviso does.
	 */
	public Set<String> getAvisos() {
		return new TreeSet<String>(avisos);
	}

	/**
	 * A duplicate text is ignored by the set; a null warning throws NullPointerException because
	 * TreeSet orders by natural String order.
	 */
	public void adicionarAviso(String aviso) {
		avisos.add(aviso);
	}

	public List<SrhValeTransporteLancamentoModel> getListaValeTransporteLancamento() {
		return listaValeTransporteLancamento;
	}

	public void setListaValeTransporteLancamento(List<SrhValeTransporteLancamentoModel> listaValeTransporteLancamento) {
		this.listaValeTransporteLancamento = listaValeTransporteLancamento;
	}

	public List<SrhConfDiasDescFeriasModel> getConfiguracoesDiasDescontoFerias() {
		return configuracoesDiasDescontoFerias;
	}

	public void setConfiguracoesDiasDescontoFerias(List<SrhConfDiasDescFeriasModel> configuracoesDiasDescontoFerias) {
		this.configuracoesDiasDescontoFerias = configuracoesDiasDescontoFerias;
	}

	public List<SrhCalculoModel> getCalculosFeriasJaProcessadas() {
		return calculosFeriasJaProcessadas;
	}

	public void setCalculosFeriasJaProcessadas(List<SrhCalculoModel> calculosFeriasJaProcessadas) {
		this.calculosFeriasJaProcessadas = calculosFeriasJaProcessadas;
	}

	public Map<Integer, List<SrhPessoaPublicaModel>> getPessoasPublicasPorPessoa() {
		return pessoasPublicasPorPessoa;
	}

	public void setPessoasPublicasPorPessoa(Map<Integer, List<SrhPessoaPublicaModel>> pessoasPublicasPorPessoa) {
		this.pessoasPublicasPorPessoa = pessoasPublicasPorPessoa;
	}

	/**
	 * Null is read as zero, so a projection with no configured readjustment applies 0%.
	 */
	public BigDecimal getPercentualReajusteProjecaoSalarial() {
		if (percentualReajusteProjecaoSalarial == null) {
			return BigDecimal.ZERO;
		}
		return percentualReajusteProjecaoSalarial;
	}

	public void setPercentualReajusteProjecaoSalarial(BigDecimal percentualReajusteProjecaoSalarial) {
		this.percentualReajusteProjecaoSalarial = percentualReajusteProjecaoSalarial;
	}

	public List<SrhValeAlimentacaoLancamentoModel> getListaValeAlimentacaoLancamento() {
		return listaValeAlimentacaoLancamento;
	}

	public void setListaValeAlimentacaoLancamento(List<SrhValeAlimentacaoLancamentoModel> listaValeAlimentacaoLancamento) {
		this.listaValeAlimentacaoLancamento = listaValeAlimentacaoLancamento;
	}

	/**
	 * Returns verbas configured as not to be calculated for the given TRCT motive, matched on the
	 * int value of idMotivoRescisaoTrct, in list order; duplicates in the source list are kept.
	 */
	public List<SrhVerbaModel> obterVerbasNaoCalcularPorMotivoTrct(SrhMotivoRescisaoTrctModel srhMotivoRescisaoTrctModel) {

		// Early return on an empty configuration, which also means a null motive argument fails
		// only when the list is non-empty.
		if (verbasNaoCalcularPorMotivoTrct.size() == 0) {
			return new ArrayList<SrhVerbaModel>();
		}

		List<SrhVerbaModel> lista = new ArrayList<SrhVerbaModel>();

		for (SrhMotivoRescisaoTrctVerbaNaoCalcularModel motivoTrct : verbasNaoCalcularPorMotivoTrct) {
			if (motivoTrct.getMotivoTrct().getIdMotivoRescisaoTrct().intValue() == srhMotivoRescisaoTrctModel.getIdMotivoRescisaoTrct().intValue()) {
				lista.add(motivoTrct.getVerba());
			}
		}

		return lista;
	}

	public void setVerbasNaoCalcularPorMotivoTrct(List<SrhMotivoRescisaoTrctVerbaNaoCalcularModel> verbasNaoCalcularPorMotivoTrct) {
		this.verbasNaoCalcularPorMotivoTrct = verbasNaoCalcularPorMotivoTrct;
	}

	public Map<Integer, List<SrhPensionistaModel>> getMapPensionistasPorCodPessoaOriginadorPensao() {
		return mapPensionistasPorCodPessoaOriginadorPensao;
	}

	public void setMapPensionistasPorCodPessoaOriginadorPensao(Map<Integer, List<SrhPensionistaModel>> mapPensionistasPorCodPessoaOriginadorPensao) {
		this.mapPensionistasPorCodPessoaOriginadorPensao = mapPensionistasPorCodPessoaOriginadorPensao;
	}

	public boolean isRodandoTesteUnitario() {
		return isRodandoTesteUnitario;
	}

	public void setRodandoTesteUnitario(boolean isRodandoTesteUnitario) {
		this.isRodandoTesteUnitario = isRodandoTesteUnitario;
	}

	public List<PercentualDireitoPorAfastamentoModelView> getListaPercentualDireitoPorAfastamento() {
		return listaPercentualDireitoPorAfastamento;
	}

	public void setListaPercentualDireitoPorAfastamento(List<PercentualDireitoPorAfastamentoModelView> listaPercentualDireitoPorAfastamento) {
		this.listaPercentualDireitoPorAfastamento = listaPercentualDireitoPorAfastamento;
	}

	public List<LogDateTime> getListLogMatriculaDateTime() {
		return listLogMatriculaDateTime;
	}

	public void setListLogMatriculaDateTime(List<LogDateTime> listLogMatriculaDateTime) {
		this.listLogMatriculaDateTime = listLogMatriculaDateTime;
	}

	public boolean isGravarLogMatriculaDateTime() {
		return gravarLogMatriculaDateTime;
	}

	public void setGravarLogMatriculaDateTime(boolean gravarLogMatriculaDateTime) {
		this.gravarLogMatriculaDateTime = gravarLogMatriculaDateTime;
	}

	public boolean isGravarLogVerbaDateTime() {
		return gravarLogVerbaDateTime;
	}

	public void setGravarLogVerbaDateTime(boolean gravarLogVerbaDateTime) {
		this.gravarLogVerbaDateTime = gravarLogVerbaDateTime;
	}

	public List<LogDateTime> getListLogVerbaDateTime() {
		return listLogVerbaDateTime;
	}

	public void setListLogVerbaDateTime(List<LogDateTime> listLogVerbaDateTime) {
		this.listLogVerbaDateTime = listLogVerbaDateTime;
	}

	public boolean isSetouParametrosBaseComoIntegral() {
		return setouParametrosBaseComoIntegral;
	}

	public void setSetouParametrosBaseComoIntegral(boolean setouParametrosBaseComoIntegral) {
		this.setouParametrosBaseComoIntegral = setouParametrosBaseComoIntegral;
	}

	public Map<Integer, CargaHorariaVO> getMapCargaHoraria() {
		return mapCargaHoraria;
	}

	public void setMapCargaHoraria(Map<Integer, CargaHorariaVO> mapCargaHoraria) {
		this.mapCargaHoraria = mapCargaHoraria;
	}

	public Map<Integer, BigDecimal> getMapPessoaPublicaValorRemuneracaoEfetivo() {
		return mapPessoaPublicaValorRemuneracaoEfetivo;
	}

	public void setMapPessoaPublicaValorRemuneracaoEfetivo(Map<Integer, BigDecimal> mapPessoaPublicaValorRemuneracaoEfetivo) {
		this.mapPessoaPublicaValorRemuneracaoEfetivo = mapPessoaPublicaValorRemuneracaoEfetivo;
	}

	public Map<Integer, List<FuncaoGratificadaVO>> getMapMatriculaFuncoesGratificadas() {
		return mapMatriculaFuncoesGratificadas;
	}

	public void setMapMatriculaFuncoesGratificadas(Map<Integer, List<FuncaoGratificadaVO>> mapMatriculaFuncoesGratificadas) {
		this.mapMatriculaFuncoesGratificadas = mapMatriculaFuncoesGratificadas;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public List<VerbaAdicionalTempoServico> getListVerbasAdicionalTempoServico() {
		return listVerbasAdicionalTempoServico;
	}

	public void setListVerbasAdicionalTempoServico(List<VerbaAdicionalTempoServico> listVerbasAdicionalTempoServico) {
		this.listVerbasAdicionalTempoServico = listVerbasAdicionalTempoServico;
	}

	public TetoAdicionalTempoServicoModelView getTetoAdicionalTempoServico() {
		return tetoAdicionalTempoServico;
	}

	public void setTetoAdicionalTempoServico(TetoAdicionalTempoServicoModelView tetoAdicionalTempoServico) {
		// A null argument is replaced by a new empty instance, keeping
		// getTetoAdicionalTempoServico non-null for callers.
		this.tetoAdicionalTempoServico = tetoAdicionalTempoServico == null ? new TetoAdicionalTempoServicoModelView() : tetoAdicionalTempoServico;
	}

	public Map<Integer, Map<Integer, BigDecimal>> getMapPessoaPublicaAliquotaAtsAplicadaPorVerba() {
		return mapPessoaPublicaAliquotaAtsAplicadaPorVerba;
	}

	public void setMapPessoaPublicaAliquotaAtsAplicadaPorVerba(Map<Integer, Map<Integer, BigDecimal>> mapPessoaPublicaAliquotaAtsAplicadaPorVerba) {
		this.mapPessoaPublicaAliquotaAtsAplicadaPorVerba = mapPessoaPublicaAliquotaAtsAplicadaPorVerba;
	}

	/**
	 * Creates the inner map for a pessoa publica on first use; a later call with the same
	 * idPessoaPublica and nrVerba overwrites the earlier rate. Example: registering (12, 300,
	 * 0.05) then (12, 300, 0.10) leaves 0.10 stored for verba 300.
	 */
	public void registrarAliquotaAtsAplicada(Integer idPessoaPublica, Integer nrVerba, BigDecimal aliquota) {
		if (!mapPessoaPublicaAliquotaAtsAplicadaPorVerba.containsKey(idPessoaPublica)) {
			mapPessoaPublicaAliquotaAtsAplicadaPorVerba.put(idPessoaPublica, new HashMap<Integer, BigDecimal>());
		}
		mapPessoaPublicaAliquotaAtsAplicadaPorVerba.get(idPessoaPublica).put(nrVerba, aliquota);
	}

	/**
	 * Yields zero when the pessoa publica has no entry, when the verba has no entry, or when a
	 * null rate was registered, so callers cannot tell these cases apart from a stored zero.
	 */
	public BigDecimal obterAliquotaAtsAplicada(Integer idPessoaPublica, Integer nrVerba) {
		if (!mapPessoaPublicaAliquotaAtsAplicadaPorVerba.containsKey(idPessoaPublica)) {
			return BigDecimal.ZERO;
		}
		BigDecimal aliquota = mapPessoaPublicaAliquotaAtsAplicadaPorVerba.get(idPessoaPublica).get(nrVerba);
		return aliquota == null ? BigDecimal.ZERO : aliquota;
	}

	public Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> getMapMatriculaListaPlanoDeSaude() {
		return mapMatriculaListaPlanoDeSaude;
	}

	public void setMapMatriculaListaPlanoDeSaude(Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> mapMatriculaListaPlanoDeSaude) {
		this.mapMatriculaListaPlanoDeSaude = mapMatriculaListaPlanoDeSaude;
	}

	public Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> getMapDependentesPlanoDeSaude() {
		return mapDependentesPlanoDeSaude;
	}

	public void setMapDependentesPlanoDeSaude(Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> mapDependentesPlanoDeSaude) {
		this.mapDependentesPlanoDeSaude = mapDependentesPlanoDeSaude;
	}

	public Set<LogPessoaPublicaVerbaRemover> getSetLogPessoaPublicaVerbaRemover() {
		return setLogPessoaPublicaVerbaRemover;
	}

	public void setSetLogPessoaPublicaVerbaRemover(Set<LogPessoaPublicaVerbaRemover> setLogPessoaPublicaVerbaRemover) {
		this.setLogPessoaPublicaVerbaRemover = setLogPessoaPublicaVerbaRemover;
	}

	public Map<Integer, Set<LogVerbaVerbaRemover>> getMapMatriculaLogVerbaVerbaRemover() {
		return mapMatriculaLogVerbaVerbaRemover;
	}

	public void setMapMatriculaLogVerbaVerbaRemover(Map<Integer, Set<LogVerbaVerbaRemover>> mapMatriculaLogVerbaVerbaRemover) {
		this.mapMatriculaLogVerbaVerbaRemover = mapMatriculaLogVerbaVerbaRemover;
	}

	public VerbasCalculo getVerbasCalculo() {
		return verbasCalculo;
	}

	public void setVerbasCalculo(VerbasCalculo verbasCalculo) {
		this.verbasCalculo = verbasCalculo;
	}

	public void setRpc(SrhRegimePrevidenciaComplementarModel rpc) {
		this.rpc = rpc;
	}

	public SrhRegimePrevidenciaComplementarModel getRpc() {
		return rpc;
	}

	public void setRpcsGenericos(List<SrhRegimePrevidenciaComplementarGenericoModel> rpcsGenericos) {
		this.rpcsGenericos = rpcsGenericos;
	}

	public List<SrhRegimePrevidenciaComplementarGenericoModel> getRpcsGenericos() {
		return rpcsGenericos;
	}

	public SrhPrevidenciaVigenciaModel getPrevidenciaVigenteRGPS() {
		return previdenciaVigenteRGPS;
	}

	public void setPrevidenciaVigenteRGPS(SrhPrevidenciaVigenciaModel previdenciaVigenteRGPS) {
		this.previdenciaVigenteRGPS = previdenciaVigenteRGPS;
	}

	public List<SrhPensionistaModel> getPensionistasComServidorOriginador() {
		return pensionistasComServidorOriginador;
	}

	public void setPensionistasComServidorOriginador(List<SrhPensionistaModel> pensionistasComServidorOriginador) {
		this.pensionistasComServidorOriginador = pensionistasComServidorOriginador;
	}

	public Map<Integer, Set<PessoaPublicaFuncaoCboVO>> getMapPessoaPublicaFuncaoCbo() {
		return mapPessoaPublicaFuncaoCbo;
	}

	public void setMapPessoaPublicaFuncaoCbo(Map<Integer, Set<PessoaPublicaFuncaoCboVO>> mapPessoaPublicaFuncaoCbo) {
		this.mapPessoaPublicaFuncaoCbo = mapPessoaPublicaFuncaoCbo;
	}

	public boolean isVerificarNoContextoSeVerbaJaProcessada() {
		return verificarNoContextoSeVerbaJaProcessada;
	}

	public void setVerificarNoContextoSeVerbaJaProcessada(boolean verificarNoContextoSeVerbaJaProcessada) {
		this.verificarNoContextoSeVerbaJaProcessada = verificarNoContextoSeVerbaJaProcessada;
	}

	public List<CargaHorariaValorVO> getListaCargaHorariaValor() {
		return listaCargaHorariaValor;
	}

	public void setListaCargaHorariaValor(List<CargaHorariaValorVO> listaCargaHorariaValor) {
		this.listaCargaHorariaValor = listaCargaHorariaValor;
	}

	public Map<Integer, Set<FeriasVO>> getMapFeriasComPeriodoNaCompetencia() {
		return mapFeriasComPeriodoNaCompetencia;
	}

	public void setMapFeriasComPeriodoNaCompetencia(Map<Integer, Set<FeriasVO>> mapFeriasComPeriodoNaCompetencia) {
		this.mapFeriasComPeriodoNaCompetencia = mapFeriasComPeriodoNaCompetencia;
	}

	public TipoCompetenciaExecucaoCalculoFeriasType getTipoCompetenciaExecucaoCalculoFerias() {
		return tipoCompetenciaExecucaoCalculoFerias;
	}

	public void setTipoCompetenciaExecucaoCalculoFerias(TipoCompetenciaExecucaoCalculoFeriasType tipoCompetenciaExecucaoCalculoFerias) {
		this.tipoCompetenciaExecucaoCalculoFerias = tipoCompetenciaExecucaoCalculoFerias;
	}

	public SrhCompetenciaModel getCompetenciaVigenteNaEntidade() {
		return competenciaVigenteNaEntidade;
	}

	public void setCompetenciaVigenteNaEntidade(SrhCompetenciaModel competenciaVigenteNaEntidade) {
		this.competenciaVigenteNaEntidade = competenciaVigenteNaEntidade;
	}

	public SrhCompetenciaModel getCompetenciaCalculoFeriasProxCompetencia() {
		return competenciaCalculoFeriasProxCompetencia;
	}

	public void setCompetenciaCalculoFeriasProxCompetencia(SrhCompetenciaModel competenciaCalculoFeriasProxCompetencia) {
		this.competenciaCalculoFeriasProxCompetencia = competenciaCalculoFeriasProxCompetencia;
	}

	/**
	 * True only when tpCalculo is FERIAS and the execution type is FERIAS_PROXIMA_COMPETENCIA;
	 * every other combination, including either value null, returns false.
	 */
	public boolean ehCalculoFeriasProximaCompetencia() {
		if (!TpCalculoType.FERIAS.equals(tpCalculo)) {
			return false;
		}

		// Guards the comparison below so that an unset execution type reads as false.
		if (tipoCompetenciaExecucaoCalculoFerias == null) {
			return false;
		}

		return TipoCompetenciaExecucaoCalculoFeriasType.FERIAS_PROXIMA_COMPETENCIA.equals(tipoCompetenciaExecucaoCalculoFerias);
	}

	public boolean isEhCalculoRetroativoVerbasSocial() {
		return ehCalculoRetroativoVerbasSocial;
	}

	public void setEhCalculoRetroativoVerbasSocial(boolean ehCalculoRetroativoVerbasSocial) {
		this.ehCalculoRetroativoVerbasSocial = ehCalculoRetroativoVerbasSocial;
	}

	public Map<Integer,List<ItemCalculoRraVO>> getMapItensCalculoRraPorIdPessoaPublica() {
		return mapItensCalculoRraPorIdPessoaPublica;
	}

	public void setMapItensCalculoRraPorIdPessoaPublica(Map<Integer,List<ItemCalculoRraVO>> mapItensCalculoRraPorIdPessoaPublica) {
		this.mapItensCalculoRraPorIdPessoaPublica = mapItensCalculoRraPorIdPessoaPublica;
	}

	public boolean isExisteDiferenciaAliquotasRGPSEntreCompetencias() {
		return existeDiferenciaAliquotasRGPSEntreCompetencias;
	}

	public void setExisteDiferenciaAliquotasRGPSEntreCompetencias(boolean existeDiferenciaAliquotasRGPSEntreCompetencias) {
		this.existeDiferenciaAliquotasRGPSEntreCompetencias = existeDiferenciaAliquotasRGPSEntreCompetencias;
	}
}
