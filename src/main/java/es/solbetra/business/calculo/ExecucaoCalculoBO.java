/*
 * Loading, preparing and saving steps for one calculation run, all through a single CalculoDAO.
 * The loaders fill the protected fields with reference tables, people, postings and earlier
 * calculations for one competência. configurarVerbasCalculo then builds the VerbasCalculo that
 * contexto shares. checarCompetenciasItensCalculos and checarDescontosCalculos adjust the
 * resulting calculos, and finalizarProcessamentoCalculo stores them with the execução in one
 * transaction. carregarCompetenciaAtual has to run first, because most loaders read the
 * competência's dates or id. contexto, execucao and the matrícula list are not set here and must
 * be in place before the methods that read them. Most list loaders append to lists created with
 * the object, while several map builders replace their field on each call.
 */
package es.solbetra.business.calculo;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.web.model.WebCalendarioModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.business.AgrupadorVerbaBO;
import es.solbetra.business.CargaHorariaValorBO;
import es.solbetra.business.DependenteBO;
import es.solbetra.business.OutrasContribuicoesBO;
import es.solbetra.business.PensionistaBO;
import es.solbetra.business.SalarioMinimoBO;
import es.solbetra.business.averbacaotemposervico.AverbacaoTempoServicoBO;
import es.solbetra.business.beneficiariopensao.BeneficiarioPensaoAlimenticiaBO;
import es.solbetra.business.calculo.bean.ExtraiVerbasNaoCalcular;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.bean.VerbasNaoCalcularCalc;
import es.solbetra.business.calculo.bean.remoververbas.VerbasCalculoRemoverVerbasFuncaoEspecifica;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AgrupaMatriculasPorPessoa;
import es.solbetra.business.calculo.log.LogUsuario;
import es.solbetra.business.calculo.util.MontaAndOrLimiteQuinhentos;
import es.solbetra.business.calculo.vo.CargaHorariaVO;
import es.solbetra.business.calculo.vo.CargaHorariaValorVO;
import es.solbetra.business.calculo.vo.FeriasVO;
import es.solbetra.business.calculo.vo.FuncaoGratificadaVO;
import es.solbetra.business.calculo.vo.ItemCalculoRraVO;
import es.solbetra.business.calculo.vo.PessoaPublicaFuncaoCboVO;
import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.business.calculo.vo.VerbaAdicionalTempoServico;
import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import es.solbetra.business.calendario.CalendarioBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.irrf.IrrfPfBO;
import es.solbetra.business.nivelsalarial.NivelSalarialBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.SrhPessoaJuridicaBO;
import es.solbetra.business.pessoa.pessoafisica.SrhPessoaFisicaBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.business.valealimentacao.ValeAlimentacaoBO;
import es.solbetra.business.valetransporte.ValeTransporteLancamentoBO;
import es.solbetra.business.verba.VerbaDAO;
import es.solbetra.controlador.cadastro.salariominimo.SalarioMinimoParaListagemModelView;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.controlador.configuracao.parametro.TetoAdicionalTempoServicoControlador;
import es.solbetra.controlador.configuracao.parametro.TetoAdicionalTempoServicoModelView;
import es.solbetra.controlador.remessa.siap.config.ConfiguracaoSiapBO;
import es.solbetra.controlador.tabelas.percentualdireitoporafastamento.bo.PercentualDireitoPorAfastamentoBO;
import es.solbetra.controlador.tabelas.percentualdireitoporafastamento.modelview.PercentualDireitoPorAfastamentoModelView;
import es.solbetra.controlador.tabelas.redutorconstitucional.bo.RedutorConstitucionalBO;
import es.solbetra.controlador.tabelas.tipoafastamento.bo.TipoAfastamentoBO;
import es.solbetra.controlador.tabelas.tipohoraextra.bo.TipoHoraExtraBO;
import es.solbetra.controlador.tabelas.valorplantao.bo.ValorPlantaoBO;
import es.solbetra.model.SrhAgrupadorVerbaModel;
import es.solbetra.model.SrhCargaHorariaValorModel;
import es.solbetra.model.SrhCargoVerbaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhMotivoRescisaoTrctVerbaNaoCalcularModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPercentualDireitoPorAfastamentoModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhRedutorConstitucionalModel;
import es.solbetra.model.SrhSalarioMinimoModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.SrhTipoHoraExtraModel;
import es.solbetra.model.SrhTpPessoaPublicaEspVerbaModel;
import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.SrhValorPlantaoModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.SrhVerbaNaoCalcularModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhExecucaoCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.calculorra.SrhCalculoRraModel;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;
import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;
import es.solbetra.model.lancamento.ferias.SrhConfDiasDescFeriasModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhAtrasoModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.movimento.SrhFaltaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorFuncaoGratificadaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.rpc.SrhRegimePrevidenciaComplementarModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.servicos.rpc.SrhBuscarRegimePrevidenciaComplementarServico;
import es.solbetra.servicos.rpc.generico.SrhBuscarRegimePrevidenciaComplementarGenericoServico;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.ferias.TpAcaoParaAfastamentoFeriasType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract base for a run; nothing in this class assigns contexto or execucao, or fills
 * pessoasPublicas and calculos, so that work falls to code with access to these protected fields,
 * and it decides the order in which the loaders below are called.
 */
public abstract class ExecucaoCalculoBO {

    /**
     * Read by several loaders for tpCalculo, system parameters, avisos and férias, and given the
     * VerbasCalculo built by configurarVerbasCalculo; calls made while it is null fail on the
     * first dereference.
     */
    protected Contexto contexto;
    /**
     * Built once in the constructor; every BO, query and the final transaction share its entity
     * manager and aux session, which also supplies the entidade code used to filter most queries.
     */
    protected CalculoDAO calculoDAO;
    /**
     * Set by carregarCompetenciaAtual; its days, id and year bounds feed most queries, so loaders
     * called before it is set fail on the first date read.
     */
    protected SrhCompetenciaModel competencia;
    /**
     * When non-null, carregarCompetenciaAtual loads the stored competência with this month and
     * year instead of the current one; only those two numbers are read from it.
     */
    private SrhCompetenciaModel competenciaAlternativa;    
    /**
     * Matrículas of the run; source for organizarMatriculasPorPessoa, the remuneração and plano de
     * saúde maps, and the denominator of getProgresso.
     */
    protected List<SrhPessoaPublicaModel> pessoasPublicas = new ArrayList<SrhPessoaPublicaModel>();
    protected VerbasCalculo verbasCalculo = new VerbasCalculo();
    /**
     * Replaced wholesale by organizarMatriculasPorPessoa from pessoasPublicas, so it goes stale if
     * pessoasPublicas changes after that call.
     */
    protected Map<Integer, List<SrhPessoaPublicaModel>> pessoasPublicasPorPessoa = new HashMap<Integer, List<SrhPessoaPublicaModel>>();
    protected ImpostoRendaPessoaFisicaVO tabelaIRRF;
    protected SrhSalarioMinimoModel salarioMinimo;
    protected List<SrhTipoAfastamentoModel> tiposAfastamentos = new ArrayList<SrhTipoAfastamentoModel>();
    protected List<SrhValorPlantaoModel> valoresPlantoes = new ArrayList<SrhValorPlantaoModel>();
    protected List<SrhTipoHoraExtraModel> tiposHorasExtras = new ArrayList<SrhTipoHoraExtraModel>();
    protected List<SrhPessoaJuridicaModel> pessoasJuridicas = new ArrayList<SrhPessoaJuridicaModel>();
    protected List<SrhPessoaFisicaModel> pessoasFisicas = new ArrayList<SrhPessoaFisicaModel>();
    protected List<WebCalendarioModel> feriados = new ArrayList<WebCalendarioModel>();
    /**
     * Private and read only through the getPrevidenciasVigencia methods, which return the first
     * entry of the requested type, so they yield null until carregarPrevidencias has filled it.
     */
    private List<SrhPrevidenciaModel> previdencias = new ArrayList<SrhPrevidenciaModel>();
    protected SrhRedutorConstitucionalModel redutorConstitucional;
    protected List<PercentualDireitoPorAfastamentoModelView> listPercentualDireitoPorAfastamento = new ArrayList<PercentualDireitoPorAfastamentoModelView>();
    protected List<SrhTpPessoaPublicaEspVerbaModel> verbasTpsPessoasPublicas = new ArrayList<SrhTpPessoaPublicaEspVerbaModel>();
    protected List<SrhCargoVerbaModel> verbasCargos = new ArrayList<SrhCargoVerbaModel>();
    protected List<SrhPessoaPublicaVerbaModel> verbasMatriculas = new ArrayList<SrhPessoaPublicaVerbaModel>();
    /**
     * Raw rows kept until configurarVerbasCalculo extracts their incidências into the
     * VerbasCalculo it builds.
     */
    private List<SrhVerbaNaoCalcularModel> verbasNaoCalcular = new ArrayList<SrhVerbaNaoCalcularModel>();
    protected List<SrhAgrupadorVerbaModel> incidencias = new ArrayList<SrhAgrupadorVerbaModel>();
    protected List<SrhConfDiasDescFeriasModel> configuracoesDiasDescontoFerias;
    protected List<SrhHoraExtraModel> horasExtras = new ArrayList<SrhHoraExtraModel>();
    protected List<SrhPlantaoModel> plantoes = new ArrayList<SrhPlantaoModel>();
    protected List<SrhAdicionalNoturnoModel> adicionaisNoturnos = new ArrayList<SrhAdicionalNoturnoModel>();
    protected List<SrhFaltaModel> faltas = new ArrayList<SrhFaltaModel>();
    protected List<SrhAtrasoModel> atrasos = new ArrayList<SrhAtrasoModel>();
    protected List<SrhDiariaModel> diarias = new ArrayList<SrhDiariaModel>();
    protected List<ValorLancadoVO> valoresLancados = new ArrayList<ValorLancadoVO>();
    protected List<SrhConsignacaoBancoModel> consignacoesBanco = new ArrayList<SrhConsignacaoBancoModel>();
    protected List<SrhConsignacaoRepBancarioModel> consignacoesRepBanco = new ArrayList<SrhConsignacaoRepBancarioModel>();
    protected List<SrhOutrasContribuicoesModel> outrasContribuicoes = new ArrayList<SrhOutrasContribuicoesModel>();
    /**
     * Filled by carregarValoresRRA with one list of item VOs per idPessoaPublica; entries
     * accumulate across calls.
     */
    private Map<Integer, List<ItemCalculoRraVO>> mapItensCalculoRraPorIdPessoaPublica = new HashMap<>();
    protected List<SrhCalculoModel> calculosAdiantamentos = new ArrayList<SrhCalculoModel>();
    protected List<SrhCalculoModel> calculosMensais = new ArrayList<SrhCalculoModel>();
    protected List<SrhCalculoModel> calculosPrimeiraParcelaDecimo = new ArrayList<SrhCalculoModel>();
    protected List<SrhCalculoModel> calculosSegundaParcelaDecimo = new ArrayList<SrhCalculoModel>();
    protected List<SrhCalculoModel> calculosSegundaParcelaDecimoComplementar = new ArrayList<SrhCalculoModel>();
    protected List<SrhCalculoModel> calculosFerias = new ArrayList<SrhCalculoModel>();
    protected List<SrhCalculoModel> calculosRescisoes = new ArrayList<SrhCalculoModel>();
    protected List<SrhCalculoModel> calculosRescisoesComplementares = new ArrayList<SrhCalculoModel>();
    protected List<SrhBeneficiarioPensaoAlimenticiaModel> beneficiarios = new ArrayList<SrhBeneficiarioPensaoAlimenticiaModel>();
    protected List<SrhPessoaFamiliaModel> dependentes = new ArrayList<SrhPessoaFamiliaModel>();
    protected List<SrhServidorAtsModel> adicionaisTempoServicoServidores = new ArrayList<SrhServidorAtsModel>();
    protected List<SrhAverbacaoTempoServicoModel> averbacoes = new ArrayList<SrhAverbacaoTempoServicoModel>();
    protected List<SrhServidorNivelSalarialModel> servidoresNiveisSalariais = new ArrayList<SrhServidorNivelSalarialModel>();
    protected List<SrhPessoaPublicaCargoModel> servidoresCargos = new ArrayList<SrhPessoaPublicaCargoModel>();
    /**
     * Replaced on every carregarPensionistasPorOriginadorPensao call, and left as an empty map
     * when the system parameter is not SIM.
     */
    protected Map<Integer, List<SrhPensionistaModel>> mapPensionistasPorCodPessoaOriginadorPensao = new HashMap<>();
    /**
     * Replaced on every carregarCargaHoraria call; keyed by idPessoaPublica.
     */
    protected Map<Integer, CargaHorariaVO> mapCargaHoraria = new HashMap<>();
    protected List<SrhAfastamentoModel> afastamentos = new ArrayList<SrhAfastamentoModel>();
    protected List<SrhFeriasModel> ferias = new ArrayList<SrhFeriasModel>();
    /**
     * Calculations produced by the run; read by getProgresso, adjusted by the two checar methods
     * and saved by finalizarProcessamentoCalculo, which skips everything while this list is empty.
     */
    protected List<SrhCalculoModel> calculos = new ArrayList<SrhCalculoModel>();
    protected LogUsuario logUsuario = new LogUsuario();
    /**
     * Never assigned here; finalizarProcessamentoCalculo dereferences it whenever calculos is
     * non-empty, so it must be set before that call.
     */
    protected SrhExecucaoCalculoModel execucao;
    protected List<SrhValeTransporteLancamentoModel> listaValeTransporteLancamento = new ArrayList<SrhValeTransporteLancamentoModel>();
    protected List<SrhValeAlimentacaoLancamentoModel> listaValeAlimentacaoLancamento = new ArrayList<SrhValeAlimentacaoLancamentoModel>();
    /**
     * Lista retornada pelo método getListMatriculasDeUmaPessoaFisica().
     */
    private List<SrhPessoaPublicaModel> listMatriculasParaExecucaoCalculo = new ArrayList<SrhPessoaPublicaModel>();
    /**
     * Holds only strictly positive values, written by
     * instanciarMapPessoaPublicaRemuneracaoEfetivo, so a missing key means zero, negative or not
     * computed.
     */
    private Map<Integer, BigDecimal> mapPessoaPublicaValorRemuneracaoEfetivo = new HashMap<>();
    /**
     * Appended to by carregarFuncaoGratificada under the servidor's idPessoaPublica; never cleared
     * here, so loading twice lists the same funções twice.
     */
    private Map<Integer, List<FuncaoGratificadaVO>> mapMatriculaFuncoesGratificadas = new HashMap<Integer, List<FuncaoGratificadaVO>>();
    /**
     * Filled by carregarVerbasAdicionalTempoServico with the MENSAL verbas whose formula calls
     * only the VlAts function.
     */
    private List<VerbaAdicionalTempoServico> listVerbasAdicionalTempoServico = new ArrayList<VerbaAdicionalTempoServico>();
    /**
     * Keyed by getMatricula of the pessoa pública, unlike most maps here, which use
     * idPessoaPublica.
     */
    private Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> mapMatriculaListaPlanoDeSaude = new HashMap<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>>();
    /**
     * Keyed by idPessoaFamilia of the dependente.
     */
    private Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> mapDependentesPlanoDeSaude = new HashMap<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>>();
    private List<SrhPessoaPublicaModel> listPessoasPublicaParaCalculoRetroativo = new ArrayList<SrhPessoaPublicaModel>();

    /**
     * Keeps only the entity manager and aux session of daoBase, wrapped in a new CalculoDAO; no
     * data is loaded until the carregar methods run.
     */
    protected ExecucaoCalculoBO(final DaoBase daoBase) {
        this.calculoDAO = new CalculoDAO(daoBase.getEntityManager(), daoBase.getAuxSession());
    }

    protected void carregarCompetenciaAtual() {
        // Only month and year of the alternative are passed on, so an in-memory competência
        // without an id still resolves to the stored row.
        if (this.getCompetenciaAlternativa() != null) {
            this.competencia = new CompetenciaBO(this.calculoDAO).getCompetencia(getCompetenciaAlternativa().getNrMesCompetencia().intValue(), getCompetenciaAlternativa().getNrAnoCompetencia().intValue());
        } else {
            CompetenciaBO competenciaBO = new CompetenciaBO(this.calculoDAO);
            this.competencia = competenciaBO.getCompetenciaAtual();
        }
    }

    protected void carregarSalarioMinimo() {
        SalarioMinimoParaListagemModelView salarioMinimoModelView = new SalarioMinimoParaListagemModelView();
        // The salário mínimo is selected by the first day of the next competência, so
        // carregarCompetenciaAtual must have run.
        salarioMinimoModelView.setPrimeiroDiaDaProximaCompetencia(this.competencia.getPrimeiroDiaDaProximaCompetencia());
        SalarioMinimoBO salarioMinimoBO = new SalarioMinimoBO(this.calculoDAO);
        this.salarioMinimo = salarioMinimoBO.getSalarioMinimoVigente(salarioMinimoModelView);
    }

    protected void carregarValoresPlantoes() {
        ValorPlantaoBO bo = new ValorPlantaoBO(this.calculoDAO);
        List<SrhValorPlantaoModel> valoresPlantoes = bo.getValoresPlantoesVigentes();
        // Appends to the existing list: a null result leaves it unchanged and a second call adds
        // the same rows again; most list loaders below follow this pattern.
        if (valoresPlantoes != null) {
            this.valoresPlantoes.addAll(valoresPlantoes);
        }
    }

    protected void carregarTiposHorasExtras() {
        TipoHoraExtraBO tipoHoraExtraBO = new TipoHoraExtraBO(this.calculoDAO);
        List<SrhTipoHoraExtraModel> tiposHorasExtras = tipoHoraExtraBO.getAllTiposHoraExtra();
        if (tiposHorasExtras != null) {
            this.tiposHorasExtras.addAll(tiposHorasExtras);
        }
    }

    protected SrhParametroModel carregarParametros() {
        // Returns the parameters without storing them; the caller decides where they go.
        return new SrhParameterSystemBO(this.calculoDAO).carregarParametros();
    }

    protected void carregarServidoresNiveisSalariais() {
        // Restricted to the matrícula list and contexto's tpCalculo at the competência's last day,
        // so setListMatriculasParaExecucaoCalculo, contexto and the competência must precede this
        // call.
        List<SrhServidorNivelSalarialModel> niveisSalariais =
                new SrhPessoaPublicaBO(calculoDAO).getAllNiveisSalariaisServidoresComValores(
                        this.competencia.getUltimoDia(),
                        this.getListMatriculasDeUmaPessoaFisica(), this.contexto.getTpCalculo());
        if (niveisSalariais != null) {
            this.servidoresNiveisSalariais.addAll(niveisSalariais);
        }
    }

    protected void carregarServidoresCargos() {
        // Same restrictions as carregarServidoresNiveisSalariais: last day of the competência, the
        // matrícula list and contexto's tpCalculo.
        List<SrhPessoaPublicaCargoModel> cargos =
                new SrhPessoaPublicaBO(calculoDAO).getAllCargosServidores(
                        this.competencia.getUltimoDia(),
                        this.getListMatriculasDeUmaPessoaFisica(), this.contexto.getTpCalculo());
        if (cargos != null) {
            this.servidoresCargos.addAll(cargos);
        }
    }

    protected void carregarPensionistasPorOriginadorPensao(SrhCompetenciaModel competencia) {
        // Built in a local map and assigned at the end, so the field never holds a half-filled
        // map.
        Map<Integer, List<SrhPensionistaModel>> mapPensionistasPorCodPessoaOriginadorPensao = new HashMap<>();
        PensionistaBO bo = new PensionistaBO(this.calculoDAO);
        TpSimNaoType parametroSistema = bo.buscarPrametroSistemaCalculoSomaPensionistaParaPensaoDividida();
        // Grouping happens only when this system parameter is SIM; for any other value the loop is
        // skipped and the field becomes an empty map.
        if (parametroSistema.equals(TpSimNaoType.SIM)) {
            List<SrhPensionistaModel> listaPensionistasQuePossuemPessoaFisicaOriginador = bo.recuperarPensionistasQuePossuemPessoaFisicaOriginador(competencia.paraCompetencia());
            for (SrhPensionistaModel pensionista : listaPensionistasQuePossuemPessoaFisicaOriginador) {
                // Groups by codPessoa of the originador: two pensionistas whose originador has
                // codPessoa 7 end up in one list under key 7.
                Integer codPessoaOriginadorPensao = pensionista.getOriginadorPensao().getCodPessoa();
                if (!mapPensionistasPorCodPessoaOriginadorPensao.containsKey(codPessoaOriginadorPensao)) {
                    mapPensionistasPorCodPessoaOriginadorPensao.put(codPessoaOriginadorPensao, new ArrayList<SrhPensionistaModel>());
                }
                mapPensionistasPorCodPessoaOriginadorPensao.get(codPessoaOriginadorPensao).add(pensionista);
            }
        }
        this.mapPensionistasPorCodPessoaOriginadorPensao = mapPensionistasPorCodPessoaOriginadorPensao;
    }

    protected void organizarMatriculasPorPessoa() {
        // Must follow the filling of pessoasPublicas; the result replaces the previous map instead
        // of merging with it.
        pessoasPublicasPorPessoa = new AgrupaMatriculasPorPessoa().agrupar(pessoasPublicas);
    }

    protected void carregarIncidencias() {
        List<SrhAgrupadorVerbaModel> incidencias = new AgrupadorVerbaBO(this.calculoDAO).getAllAgrupadoresVerba();
        if (incidencias != null) {
            this.incidencias.addAll(incidencias);
        }
    }

    protected void carregarVerbasNaoCalcular() {
        // Only the general list; verbas tied to a motivo de rescisão come from the method below
        // and are returned, not stored.
        List<SrhVerbaNaoCalcularModel> verbasNaoCalcular = new VerbaNaoCalcularBO(this.calculoDAO).getAllVerbasNaoCalcular();
        if (verbasNaoCalcular != null) {
            this.verbasNaoCalcular.addAll(verbasNaoCalcular);
        }
    }
    
    /**
     * Metodo que busca de forma separada as verbas que não devem ser calculadas de acordo com motivo da rescisão.
     * Para as demais verbas (não selecionadas por motivo de rescisão) buscar {@link #carregarVerbasNaoCalcular()}
     */
    protected List<SrhMotivoRescisaoTrctVerbaNaoCalcularModel> carregarVerbasNaoCalcularPorMotivoRescisaoTrct() {
        // Returned to the caller and not kept in any field, unlike carregarVerbasNaoCalcular.
        return new VerbaNaoCalcularBO(this.calculoDAO).obterVerbasNaoCalculoPorMotivoRescisaoTrct();
    }

    protected void carregarBeneficiarios() {
        BeneficiarioPensaoAlimenticiaBO bo = new BeneficiarioPensaoAlimenticiaBO(this.calculoDAO);
        // Loaded for the whole entidade scope of the BO, not limited to the matrícula list.
        List<SrhBeneficiarioPensaoAlimenticiaModel> beneficiarios = bo.getAllBeneficiariosPensaoAlimenticiaParaCalculo();
        if (beneficiarios != null) {
            this.beneficiarios.addAll(beneficiarios);
        }
    }

    protected void carregarDependentes() {
        DependenteBO bo = new DependenteBO(this.calculoDAO);
        // The dependentes loaded here are also the input of instanciarMapDependentesPlanoDeSaude,
        // so this must run before it.
        List<SrhPessoaFamiliaModel> dependentes = bo.getAllDependentesParaCalculo();
        if (dependentes != null) {
            this.dependentes.addAll(dependentes);
        }
    }

    protected void carregarAdicionaisTempoServicoServidores() {
        List<SrhServidorAtsModel> adicionaisTempoServicoServidores =
                new SrhPessoaPublicaBO(this.calculoDAO).getAllAdicionaisTempoServico(this.getListMatriculasDeUmaPessoaFisica());
        if (adicionaisTempoServicoServidores != null) {
            this.adicionaisTempoServicoServidores.addAll(adicionaisTempoServicoServidores);
        }
    }

    protected void carregarAverbacoesTempoServico() {
        List<SrhAverbacaoTempoServicoModel> averbacoes =
                new AverbacaoTempoServicoBO(this.calculoDAO).getAllAverbacoes(this.getListMatriculasDeUmaPessoaFisica());
        if (averbacoes != null) {
            this.averbacoes.addAll(averbacoes);
        }
    }

    protected void carregarPessoasJuridicas() {
        List<SrhPessoaJuridicaModel> pessoasJuridicas = new SrhPessoaJuridicaBO(this.calculoDAO).getAllSrhPessoasJuridicas();
        if (pessoasJuridicas != null) {
            this.pessoasJuridicas.addAll(pessoasJuridicas);
        }
    }

    protected void carregarPessoasFisicas() {
        List<SrhPessoaFisicaModel> pessoasFisicas = new SrhPessoaFisicaBO(this.calculoDAO).getAllPessoasFisicas();
        if (pessoasFisicas != null) {
            this.pessoasFisicas.addAll(pessoasFisicas);
        }
    }

    protected void carregarTiposAfastamentos() {
        TipoAfastamentoBO bo = new TipoAfastamentoBO(this.calculoDAO);
        // Filtered by the session's entidade code rather than by the competência.
        List<SrhTipoAfastamentoModel> tipos = bo.getTipoAfastamentoList(this.calculoDAO.getAuxSession().getCodEntidade());
        if (tipos != null) {
            this.tiposAfastamentos.addAll(tipos);
        }
    }
    
    protected void carregarValeTransporteLancamentos() {
        // This BO takes a Conexao over the same entity manager and session instead of the
        // CalculoDAO, so it shares the run's persistence context.
        ValeTransporteLancamentoBO bo = new ValeTransporteLancamentoBO(new Conexao(this.calculoDAO.getEntityManager(), this.calculoDAO.getAuxSession()), this.calculoDAO.getAuxSession());
        List<SrhValeTransporteLancamentoModel> lista = bo.buscarListaValeTransporteLancamentoPorCompetencia(this.competencia);
        if (lista != null) {
            this.listaValeTransporteLancamento.addAll(lista);
        }
    }
    
    protected void carregarValeAlimentacaoLancamentos() {
        ValeAlimentacaoBO bo = new ValeAlimentacaoBO(new Conexao(this.calculoDAO.getEntityManager(), this.calculoDAO.getAuxSession()), this.calculoDAO.getAuxSession());
        // Queried with competencia.paraCompetencia() rather than the model itself, unlike the vale
        // transporte lookup above.
        List<SrhValeAlimentacaoLancamentoModel> lista = bo.buscarValeAlimentacaoLancamentoPorCompetencia(this.competencia.paraCompetencia());
        if (lista != null) {
            this.listaValeAlimentacaoLancamento.addAll(lista);
        }
    }

    protected void carregarPrevidencias() {
        List<SrhPrevidenciaModel> previdencias = new PrevidenciaBO(this.calculoDAO).getAllPrevidencias();
        if (previdencias != null) {
            this.previdencias.addAll(previdencias);
        }
    }

    protected void carregarFeriados() {
        // The range comes from the competência's year-bound getters, so the list covers a span
        // wider than the single month.
        List<WebCalendarioModel> feriados = new CalendarioBO(this.calculoDAO).
                getListCalendarioPorEntidadeBetweenDtCalendario(this.competencia.getPrimeiroDiaDoAnoComZeroHoras(),
                        this.competencia.getUltimoDiaDoAnoHora23e59());
        if (feriados != null) {
            this.feriados.addAll(feriados);
        }
    }

    /**
     * Must run after the calculations exist; it walks every item of every calculation in calculos.
     */
    public void checarCompetenciasItensCalculos() {
        CompetenciaBO competenciaBO = new CompetenciaBO(calculoDAO);
        for (SrhCalculoModel calculo : this.calculos) {
            for (SrhItemCalculoModel item : calculo.getItens()) {
                // Only items whose competência has no id are touched; a null competência or one
                // that already has an id is left as is.
                if (item.getCompetencia() != null && item.getCompetencia().getIdCompetencia() == null) {
                    SrhCompetenciaModel competenciaItem = item.getCompetencia();
                    // Looks up the stored competência by the item's month and year.
                    SrhCompetenciaModel competencia = competenciaBO.getCompetencia(competenciaItem.getNrMesCompetencia().intValue(), competenciaItem.getNrAnoCompetencia().intValue());
                    if (competencia == null) {
                        // When none is stored, criarCompetenciaFutura is asked for one with the
                        // same month and year, and that result is set on the item.
                        competencia = competenciaBO.criarCompetenciaFutura(competenciaItem.getNrMesCompetencia(), competenciaItem.getNrAnoCompetencia());
                    }
                    item.setCompetencia(competencia);
                }
            }
        }
    }

    protected void configurarVerbasCalculo(boolean ehCalculoRetroativoVerbasSocial) {
        // A fresh VerbasCalculo is built on every call from the tipo de pessoa, cargo, matrícula
        // and não-calcular lists, so those loaders must have run first.
        VerbasCalculo verbasCalculo = new VerbasCalculo();
        verbasCalculo.addVerbasTiposPessoas(this.verbasTpsPessoasPublicas);
        verbasCalculo.addVerbasCargos(this.verbasCargos);
        verbasCalculo.addVerbasMatriculas(this.verbasMatriculas);
        // Only the incidências extracted from the raw não-calcular rows reach the calculation.
        verbasCalculo.addVerbasNaoCalcular(new VerbasNaoCalcularCalc(new ExtraiVerbasNaoCalcular(this.verbasNaoCalcular).extrairIncidencias()));

        VerbasCalculoRemoverVerbasFuncaoEspecifica verbasCalculoRemover = null;
        // Simple-function removal is set up only for non-retroactive runs with the
        // RemoverVerbaFuncaoSimples parameter at SIM; each lookup below collects the verbas of the
        // competência and tpCalculo whose formula uses the named function.
        if (!ehCalculoRetroativoVerbasSocial &&
                this.contexto.getParametrosDoSistema().getRemoverVerbaFuncaoSimples().equals(TpSimNaoType.SIM)) {
            
            verbasCalculoRemover = new VerbasCalculoRemoverVerbasFuncaoEspecifica();
            verbasCalculoRemover.addContexto(this.contexto);

            verbasCalculoRemover.addVerbasFormulaValorLancado(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlLancado", ""));
            // The only simple-mode lookup with a non-empty second argument.
            verbasCalculoRemover.addVerbasFormulaValorLiquidoPlanoSaude(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "ValorLiquidoPlanoSaude", "(IdentificacaoDaPessoa=DEPENDENTE"));
            verbasCalculoRemover.addVerbasFormulaVlHorasExtrasMes(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlHorasExtrasMes", ""));
            verbasCalculoRemover.addVerbasFormulaVlFaltasMes(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlFaltasMes", ""));
            verbasCalculoRemover.addVerbasFormulaverbasFormulaVlConsigRepBancario(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlConsigRepBancario", ""));
            verbasCalculoRemover.addVerbasFormulaFormulaPensaoAlimenticia(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "FormulaPensaoAlimenticia", ""));
            verbasCalculoRemover.addVerbasFormulaVlLicencaMes(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlLicencaMes", ""));
            verbasCalculoRemover.addVerbasFormulaVlPlantoesMes(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlPlantoesMes", ""));
            verbasCalculoRemover.addVerbasFormulaVlAts(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlAts", ""));
            // Verbas found for AliquotaAts go into the same VlAts bucket as those for VlAts, here
            // and again in the composta block.
            verbasCalculoRemover.addVerbasFormulaVlAts(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "AliquotaAts", ""));
            verbasCalculoRemover.addVerbasFormulaVlHorasAdicionalNoturnoMes(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlHorasAdicionalNoturnoMes", ""));
            verbasCalculoRemover.addVerbasFormulaVlRemuneracaoBeneficiario(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlRemuneracaoBeneficiario", ""));
            verbasCalculoRemover.addVerbasFormulaVlAtrasosMes(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlAtrasosMes", ""));  

            verbasCalculoRemover.addVerbasFormulaValorLiquidoAdiantamentoSalario(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "ValorLiquidoAdiantamentoSalario", ""));
            verbasCalculoRemover.addVerbasFormulaValorLicencaPremio(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "ValorLicencaPremio", ""));
            
            verbasCalculoRemover.addVerbasFormulaVlBasePrevidenciaComplementar(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlBasePrevidenciaComplementar", ""));
            verbasCalculoRemover.addVerbasFormulaVlDescontoPrevidenciaComplementar(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlDescontoPrevidenciaComplementar", "")); 
        }

        // Composta removal follows the same retroactive rule but its own parameter; when both
        // parameters are SIM it adds to the remover already built above.
        if (!ehCalculoRetroativoVerbasSocial &&
                this.contexto.getParametrosDoSistema().getRemoverVerbaFuncaoComposta().equals(TpSimNaoType.SIM)) {
            
            if (verbasCalculoRemover == null) {
                verbasCalculoRemover = new VerbasCalculoRemoverVerbasFuncaoEspecifica();
                verbasCalculoRemover.addContexto(this.contexto);
            }

            // These lookups pass an extra true argument, which keeps them apart from the
            // simple-mode lookups of the same function names.
            verbasCalculoRemover.addVerbasFormulaVlFuncaoGratificada(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlFuncaoGratificada", "", true));
            verbasCalculoRemover.addVerbasFormulaMultiplicaVlLancado(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlLancado", "", true));
            verbasCalculoRemover.addVerbasFormulaVlAts(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "AliquotaAts", "", true));
            verbasCalculoRemover.addVerbasFormulaVlAts(VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), "VlAts", "", true));
        }
        
        // Receives null when the run is retroactive or neither parameter is SIM, the same value
        // limparVerbasFuncaoUnicaCalculo passes.
        verbasCalculo.addVerbasCalculoRemoverVerbasFuncaoEspecifica(verbasCalculoRemover);
        this.verbasCalculo = verbasCalculo;
        // The field and contexto share this instance, so later changes through either one are seen
        // by both.
        this.contexto.setVerbasCalculo(verbasCalculo);
    }
    
    protected void limparVerbasFuncaoUnicaCalculo() {
        // Drops the remover from the VerbasCalculo shared with contexto, leaving the other verba
        // lists in place.
        this.verbasCalculo.addVerbasCalculoRemoverVerbasFuncaoEspecifica(null);
    }
    
    
    protected void finalizarProcessamentoCalculo(Integer idTarefa) {
        // No calculation means no execução is built and nothing is written.
        if (!this.calculos.isEmpty()) {
            // monta informações sobre a execução
            this.execucao.setWebTarefa(this.getWebTarefaModel(idTarefa));
            this.execucao.setCompetencia(this.competencia);
            this.execucao.setEntidade(this.calculoDAO.getAuxSession().getEntidade());
            this.execucao.setCalculos(this.calculos);
            
            ConfiguracaoSiapBO configuracaoSiapBO = new ConfiguracaoSiapBO(calculoDAO);
            // The responsável is chosen by the execução's own tpCalculo, which must already be set
            // on it.
            this.execucao.setPessoaResponsavel(configuracaoSiapBO.pegarResponsavelPorTipoCalculo(this.execucao.getTpCalculo()));

            //salvando no banco
            this.calculoDAO.beginTransaction();
            try {
                // contexto's férias are saved in the same insert as the execução and its
                // calculations.
                calculoDAO.insertExecucao(this.execucao, this.contexto.getFerias());
                calculoDAO.commitTransaction();
            } catch (Exception e) {
                calculoDAO.rollbackTransaction();
                throw new RuntimeException(e);
            }
        }
    }

    public void checarDescontosCalculos() {
        for (SrhCalculoModel calculo : this.calculos) {
            // Only calculations with neither vantagens nor patronais calculated lose their
            // discount items; the others keep all items.
            if (!calculo.isHaVantagensCalculadas() && !calculo.isHaPatronaisCalculadas()) {
                // The item list is replaced by a new filtered list; a calculation whose items are
                // all descontos ends with an empty list.
                calculo.setItens(this.descartarItensDescontos(calculo.getItens()));
            }
        }
    }

    private List<SrhItemCalculoModel> descartarItensDescontos(List<SrhItemCalculoModel> itens) {
        List<SrhItemCalculoModel> itensResult = new ArrayList<SrhItemCalculoModel>();
        for (SrhItemCalculoModel item : itens) {
            // Keeps every item whose verba is not a desconto, in the original order.
            if (!item.getVerba().isDesconto()) {
                itensResult.add(item);
            }
        }
        return itensResult;
    }

    private WebTarefaModel getWebTarefaModel(Integer idTarefa) {
        // A tarefa object carrying only the id is enough to link the execução to it.
        if (idTarefa == null) return null;
        WebTarefaModel webTarefa = new WebTarefaModel();
        webTarefa.setIdTarefa(idTarefa);
        return webTarefa;
    }

    protected List<SrhPessoaPublicaModel> getEfetivosLicenciados(List<? extends SrhPessoaPublicaModel> matriculasComFerias) {
        SrhPessoaPublicaBO bo = new SrhPessoaPublicaBO(this.calculoDAO);
        List<SrhPessoaPublicaModel> efetivos = new ArrayList<SrhPessoaPublicaModel>();
        for (SrhPessoaPublicaModel matricula : matriculasComFerias) {
            // Only servidores that are agente político or comissionado count; other matrículas
            // contribute nothing.
            if (matricula.isServidor()) {
                SrhServidorModel servidor = (SrhServidorModel)matricula;
                if (servidor.isAgentePolitico() || servidor.isComissionado()) {
                    // Looks up the efetivos ativos of the same pessoa física by codPessoa, so a
                    // person with two qualifying matrículas has the efetivos added twice.
                    List<SrhServidorModel> efetivosAtivosMatricula = bo.getEfetivosAtivosPorCodPessoa(matricula.getPessoaFisica().getCodPessoa());
                    if (efetivosAtivosMatricula != null && !efetivosAtivosMatricula.isEmpty()) {
                        efetivos.addAll(efetivosAtivosMatricula);
                    }
                }
            }
        }
        return efetivos;
    }

    protected void clearCache() {
        // Clears the run's entity manager; entities loaded before this are no longer managed by
        // it.
        this.calculoDAO.clearEntityManager();
    }

    protected SrhPrevidenciaVigenciaModel getPrevidenciasVigenciaRPPS(SrhCompetenciaModel comptenciaCorrente) {
        // Returns on the first RPPS entry: its tabela vigente when the competência is null,
        // otherwise the tabela vigente in that competência; null when no RPPS previdência was
        // loaded.
        for (SrhPrevidenciaModel prev : this.previdencias) {
            if (prev.getTpPrevidencia().equals(TpPrevidenciaType.RPPS)) {
                if (comptenciaCorrente == null) {
                    return prev.getTabelaVigente();
                }
                return prev.getTabelaVigenteEm(comptenciaCorrente);
            }
        }
        return null;
    }

    protected SrhPrevidenciaVigenciaModel getPrevidenciasVigenciaRGPS(SrhCompetenciaModel comptenciaCorrente) {
        // Same rule as the RPPS lookup, applied to the first RGPS entry.
        for (SrhPrevidenciaModel prev : this.previdencias) {
            if (prev.getTpPrevidencia().equals(TpPrevidenciaType.RGPS)) {
                if (comptenciaCorrente == null) {
                    return prev.getTabelaVigente();
                }
                return prev.getTabelaVigenteEm(comptenciaCorrente);
            }
        }
        return null;
    }

    /**
     * Recupera do banco e prepara 
     * ImpostoRendaPessoaFisicaVO para usar no cálculo
     */
    protected void carregarTabelaIRRFVigente() {
        // Looked up by this.competencia through a Conexao over the same entity manager, so the
        // competência must be loaded first; tabelaIRRF is replaced by a new VO on every call.
        SrhImpostoRendaPfModel tabelaImpostoRendaPf = new IrrfPfBO(calculoDAO.getAuxSession()).buscarSrhImpostoRendaPfPorCompetencia(new Conexao(this.calculoDAO.getEntityManager(), this.calculoDAO.getAuxSession()), this.competencia);        
        tabelaIRRF = new ImpostoRendaPessoaFisicaVO(tabelaImpostoRendaPf);
    }

    public Double getProgresso() {
        // Returns 0.0 while either list is missing or empty.
        if (this.pessoasPublicas == null || this.calculos == null) {
            return 0.0;
        }
        if (this.pessoasPublicas.isEmpty() || this.calculos.isEmpty()) {
            return 0.0;
        }
        // The first division is integer: with 3 calculations for 8 matrículas, 300 / 8 gives 37,
        // times .9 is 33.3; with all 8 done the result is 90.0.
        return 100 * this.calculos.size() / this.pessoasPublicas.size() * .9;
    }

    protected void carregarRedutorConstitucional() {
        // The BO is asked with a null argument; no competência or other value from this run is
        // passed.
        redutorConstitucional = new RedutorConstitucionalBO(this.calculoDAO).getSrhRedutorConstitucionalModel(null);
    }

    protected void validarNrHorasAfastamento() {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar(" SELECT");
        consulta.concatenar("   COUNT(afastamento.idAfastamento) ");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhAfastamentoModel afastamento");
        consulta.concatenar("     JOIN afastamento.pessoaPublica pessoaPublica");
        consulta.concatenar("     JOIN pessoaPublica.entidade entidade");
        consulta.concatenar(" WHERE");
        // Positional ? binding with ConsultaComParametrosLegado, unlike the named parameters of
        // the ConsultaComParametros queries further down.
        consulta.concatenar("   entidade.codEntidade = ? ");
        consulta.adicionarParametro(this.calculoDAO.getAuxSession().getCodEntidade());
        // Counts the entidade's afastamentos whose nrHorasAfastamento is still null.
        consulta.concatenar(" AND afastamento.nrHorasAfastamento IS NULL");
        
        Number quantidade = (Number) this.calculoDAO.buscaResultadoUnico(Number.class, consulta);
        // A single such afastamento stops the run with a business exception that points the user
        // to the update utility.
        if (quantidade.intValue() > 0) {
            throw new ExceptionBusiness("É necessário atualizar os lançamentos de Afastamento. Menu > Utilitários > Atualizar Afastamentos");
        }
    }

    protected List<SrhNivelSalarialModel> carregarNiveisSalariais(){
        // Returned directly and not stored in any field.
        return new NivelSalarialBO(calculoDAO).listarTodosNiveisSalariasDaEntidade();
    }
    
    protected List<SrhVerbaModel> carregarVerbasNecessariasParaAjustarManualmenteIRRF(){
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar(" SELECT ");
        consulta.concatenar("   verba ");
        consulta.concatenar(" FROM ");
        consulta.concatenar("   SrhVerbaModel verba ");
        consulta.concatenar("   JOIN verba.entidade entidade ");
        consulta.concatenar(" WHERE ");
        consulta.concatenar("   entidade.codEntidade = ?");
        consulta.adicionarParametro(this.calculoDAO.getAuxSession().getCodEntidade());
        // A fixed list of four verba numbers, limited to the session's entidade; a number not
        // registered there just drops out of the result.
        consulta.concatenar(" AND verba.nrVerba IN (22005, 25001, 42004, 45001)");
        
        return this.calculoDAO.search(SrhVerbaModel.class, consulta);
    }
    
    protected Arquivo montarAvisos() {
        Set<String> avisos = this.contexto.getAvisos();
        // With no avisos, an Arquivo with null name and content is returned rather than null.
        if (avisos.isEmpty()) {
            return new Arquivo(null, null);
        } else {
            StringBuilder avisosStingBuilder = new StringBuilder();
            for (String aviso : avisos) {
                // Each aviso ends with CRLF, so avisos "A" and "B" give the text "A\r\nB\r\n",
                // stored as UTF-8 bytes.
                avisosStingBuilder.append(aviso + "\r\n");
            }
            return new Arquivo("Avisos.txt", avisosStingBuilder.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
    protected int contarArquivosValidos(List<Arquivo> listaDeArquivosResultado) {
        int arquivosValidos = 0;
        for (Arquivo arquivo : listaDeArquivosResultado) {
            // Counts only files whose estaValido is true; an empty list gives 0.
            if (arquivo.estaValido()) {
                arquivosValidos++;
            }
        }
        return arquivosValidos;
    }
    
    /**
     * Obtém as matrículas de pessoas públicas consideradas na execução do cálculo.
     *
     * @return lista de matrículas para a execução do cálculo
     */
    public List<SrhPessoaPublicaModel> getListMatriculasDeUmaPessoaFisica() {
        // Returns the list itself, not a copy, so changes by the caller show up in every loader
        // that filters by matrículas.
        return listMatriculasParaExecucaoCalculo;
    }

    public void setListMatriculasParaExecucaoCalculo(List<SrhPessoaPublicaModel> listMatriculasParaExecucaoCalculo) {
        // Replaces the list the loaders filter by; call before those loaders.
        this.listMatriculasParaExecucaoCalculo = listMatriculasParaExecucaoCalculo;
    } 
    
    protected SrhPrevidenciaVigenciaModel getPrevidenciasVigenciaRPPS() {
        // Same result as getPrevidenciasVigenciaRPPS(null).
        for (SrhPrevidenciaModel prev : this.previdencias) {
            if (prev.getTpPrevidencia().equals(TpPrevidenciaType.RPPS)) {
                return prev.getTabelaVigente();
            }
        }
        return null;
    }

    protected SrhPrevidenciaVigenciaModel getPrevidenciasVigenciaRGPS() {
        // Same result as getPrevidenciasVigenciaRGPS(null).
        for (SrhPrevidenciaModel prev : this.previdencias) {
            if (prev.getTpPrevidencia().equals(TpPrevidenciaType.RGPS)) {
                return prev.getTabelaVigente();
            }
        }
        return null;
    }

    protected void carregarOutrasContribuicoes() {
        List<SrhOutrasContribuicoesModel> outrasContribuicoes = new OutrasContribuicoesBO(this.calculoDAO).getOutrasContribuicoes();
        if (outrasContribuicoes != null) {
            this.outrasContribuicoes.addAll(outrasContribuicoes);
        }
    }
    
    protected void carregarPercentualDireitoPorAfastamento() {
        // The BO is asked with a null filter, and its rows are wrapped in model views.
        List<SrhPercentualDireitoPorAfastamentoModel> listPercentualDireitoPorAfastamento = new PercentualDireitoPorAfastamentoBO(new Conexao(this.calculoDAO.getEntityManager(), this.calculoDAO.getAuxSession()), this.calculoDAO.getAuxSession()).obterListaPercentualDireitoPorAfastamento(null);
        
        // A null or empty result leaves the list unchanged; found rows are appended.
        if (listPercentualDireitoPorAfastamento != null && listPercentualDireitoPorAfastamento.size() > 0) {
            for (SrhPercentualDireitoPorAfastamentoModel percentual : listPercentualDireitoPorAfastamento) {
                this.listPercentualDireitoPorAfastamento.add(new PercentualDireitoPorAfastamentoModelView(percentual));
            }
        }
    }
    
    protected void carregarCargaHoraria(SrhCompetenciaModel competencia, TpCalculoType tpCalculo, CalculoMensalFiltroTelaModelView calculoMensalFiltroTela) {
        Map<Integer, CargaHorariaVO> mapCargaHorariaTemp = new HashMap<>();
        // Builds a new map for the given competência, tpCalculo and screen filter, then replaces
        // the field.
        for (SrhPessoaPublicaModel pp : new SrhPessoaPublicaBO(this.calculoDAO)
                .obterListaPessoaPublicasComCargaHoraria(competencia, tpCalculo, calculoMensalFiltroTela)) {
            // Keyed by idPessoaPublica; if the same id came back twice, the later carga horária
            // would overwrite the earlier one.
            mapCargaHorariaTemp.put(pp.getIdPessoaPublica(), new CargaHorariaVO(pp.getCargaHoraria()));
        }
        this.mapCargaHoraria = mapCargaHorariaTemp;
    }

    public Map<Integer, BigDecimal> getMapPessoaPublicaValorRemuneracaoEfetivo() {
        return mapPessoaPublicaValorRemuneracaoEfetivo;
    }

    public void setMapPessoaPublicaValorRemuneracaoEfetivo(Map<Integer, BigDecimal> mapPessoaPublicaValorRemuneracaoEfetivo) {
        this.mapPessoaPublicaValorRemuneracaoEfetivo = mapPessoaPublicaValorRemuneracaoEfetivo;
    }

    protected void instanciarMapPessoaPublicaRemuneracaoEfetivo() {
        // No matrículas means the map is left as it is.
        if (this.pessoasPublicas == null || this.pessoasPublicas.size() == 0) {
            return;
        }
        
        for (SrhPessoaPublicaModel pp : this.pessoasPublicas) {
            // Computed per matrícula against this.competencia, so the competência must be loaded
            // first.
            BigDecimal remuneracaoEfetivo = pp.obterValorBaseParaRemuneracaoEfetivo(this.competencia);
            // Only values above zero are stored; earlier entries are overwritten, never removed,
            // on a repeated call.
            if (remuneracaoEfetivo.compareTo(BigDecimal.ZERO) > 0) {
                mapPessoaPublicaValorRemuneracaoEfetivo.put(pp.getIdPessoaPublica(), remuneracaoEfetivo);
            }
        }
    }

    protected void carregarFuncaoGratificada() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhServidorFuncaoGratificadaModel.class);
        consulta.concatenar(" SELECT servidorFuncaoGratificada FROM SrhServidorFuncaoGratificadaModel servidorFuncaoGratificada ");
        consulta.concatenar(" JOIN servidorFuncaoGratificada.funcaoGratificada funcaoGratificada");
        consulta.concatenar(" JOIN servidorFuncaoGratificada.servidor pessoaPublica");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        // Restricted to the session's entidade and, below, to the run's matrículas.
        consulta.adicionarParametro("codEntidade", calculoDAO.getAuxSession().getCodEntidade());

        // The two date tests together admit a função that started by the last day of the
        // competência and had not ended before its first day: for March, an entrada on 10 March
        // with no saída is in, while an entrada on 1 April or a saída on 28 February is out.
        consulta.concatenar(" AND (servidorFuncaoGratificada.dtEntrada <= :dtInicio ");
        consulta.concatenar(" OR servidorFuncaoGratificada.dtEntrada BETWEEN :dtInicio AND :dtFim) ");
        consulta.adicionarParametro("dtInicio", competencia.getPrimeiroDia());

        consulta.concatenar(" AND (servidorFuncaoGratificada.dtSaida IS NULL OR servidorFuncaoGratificada.dtSaida >= :dtInicio) ");
        consulta.adicionarParametro("dtFim", competencia.getUltimoDia());

        // Appends a matrícula restriction built from getListMatriculasDeUmaPessoaFisica, so that
        // list must be set first.
        consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(getListMatriculasDeUmaPessoaFisica()));

        List<SrhServidorFuncaoGratificadaModel> listaModel = calculoDAO.buscar(consulta);

        if (listaModel.size() > 0) {
            List<FuncaoGratificadaVO> funcoesGratificadasMatricula = null; 
            for (SrhServidorFuncaoGratificadaModel servFuncao : listaModel) {
                // Groups the funções under the servidor's idPessoaPublica, creating the list on
                // first sight.
                funcoesGratificadasMatricula = mapMatriculaFuncoesGratificadas.get(servFuncao.getServidor().getIdPessoaPublica());
                if (funcoesGratificadasMatricula == null) {
                    funcoesGratificadasMatricula = new ArrayList<FuncaoGratificadaVO>();
                    mapMatriculaFuncoesGratificadas.put(servFuncao.getServidor().getIdPessoaPublica(), funcoesGratificadasMatricula);
                }
                funcoesGratificadasMatricula.add(new FuncaoGratificadaVO(servFuncao));
            }
        }
    }

    public Map<Integer, List<FuncaoGratificadaVO>> getMapMatriculaFuncoesGratificadas() {
        return mapMatriculaFuncoesGratificadas;
    }
    
    protected void carregarVerbasAdicionalTempoServico() {
        // Always looks up MENSAL verbas, whatever tpCalculo the run uses.
        List<SrhVerbaModel> listVerbas = VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, TpCalculoType.MENSAL, "VlAts", "");

        for (SrhVerbaModel verba : listVerbas) {
            // Keeps only verbas whose formula uses the VlAts function and no other function.
            if (isVerbaContemApenasUmaFuncao(verba.getDsVerbaFormula(), "VlAts")) {
                listVerbasAdicionalTempoServico.add(new VerbaAdicionalTempoServico(verba));
            }
        }
    }
    /**
     * Carrega do banco o teto do adicional por tempo de servico
     * e o coloca como atributo do contexto da execuçao de calculo.
     */
    protected void carregarTetoAdicionalTempoServicoNoContexto() {
        if (this.contexto != null && this.contexto.getTpCalculo() != null) {
            // Skipped entirely when contexto or its tpCalculo is null, leaving the teto unset.
            contexto.setTetoAdicionalTempoServico(
                buscarTetoAdicionalTempoServicoPorTpCalculo(this.contexto.getTpCalculo()));
        }
    }
    
    protected TetoAdicionalTempoServicoModelView buscarTetoAdicionalTempoServicoPorTpCalculo(TpCalculoType tpCalculo) {
        // A controller is used here as a lookup service, sharing the run's CalculoDAO.
        return new TetoAdicionalTempoServicoControlador(calculoDAO).buscarModelViewPorTpCalculo(tpCalculo);
    }

    private boolean isVerbaContemApenasUmaFuncao(String dsVerbaFormula, String nomeFuncao) {
        // The pattern matches a name followed by parentheses whose contents contain no
        // parentheses, so a nested call such as VlAts(Foo(1)) matches only the inner Foo(1).
        Matcher m = Pattern.compile("[a-zA-Z0-9]+\\([0-9a-zA-Z:\\>\\<\\=\\[\\];.,_*\\+\\-/ ]*\\)").matcher(tratarFuncaoVlLicencaMes(dsVerbaFormula));
        String assinaturaFunction = "";
        while (m.find()) {
            assinaturaFunction = m.group();
            // Case-insensitive containment: "VlAts(1) * 2" passes, while "VlAts(1) +
            // VlFaltasMes()" fails on its second match.
            if (!assinaturaFunction.toUpperCase().contains(nomeFuncao.toUpperCase())) {
                return false;
            }
        }
        // A formula with no function call at all also returns true.
        return true;
    }

    /**
     * Substitui DiasPrevEntidade() por 0 antes de buscar as funções da fórmula.
     */
    private static String tratarFuncaoVlLicencaMes(String dsVerbaFormula) {
        // Without this, a formula like "VlAts(1) * DiasPrevEntidade()" would fail, since the
        // pattern would also match DiasPrevEntidade() and that match lacks VlAts.
        return dsVerbaFormula.replaceAll("DiasPrevEntidade\\(\\)", "0");
    }

    public List<VerbaAdicionalTempoServico> getListVerbasAdicionalTempoServico() {
        return listVerbasAdicionalTempoServico;
    }
    
    /**
     * Instancia map de planos de saude. 
     */
    protected void instanciarMapPessoaPublicaPlanoDeSaude() {
        // No matrículas means the map is left unchanged.
        if (this.pessoasPublicas == null || this.pessoasPublicas.size() == 0) {
            return;
        }
        
        for (SrhPessoaPublicaModel pp : this.pessoasPublicas) {
            if (pp.getPessoasPlanoSaudeVigencias() != null 
                    && pp.getPessoasPlanoSaudeVigencias().size() > 0) {
                Set<SrhPessoaPlanoSaudeVigenciaModel> setPlanosDaEntidade = filtrarSomenteOsDaCompetenciaDaEntidade(pp.getPessoasPlanoSaudeVigencias());
                // A matrícula whose plans all belong to another entidade or lie outside the
                // competência still gets an entry, holding an empty set.
                this.mapMatriculaListaPlanoDeSaude.put(pp.getMatricula(), setPlanosDaEntidade);
            }                 
        }
    }

    public Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> getMapMatriculaListaPlanoDeSaude() {
        return mapMatriculaListaPlanoDeSaude;
    }

    public void setMapMatriculaListaPlanoDeSaude(Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> mapMatriculaListaPlanoDeSaude) {
        this.mapMatriculaListaPlanoDeSaude = mapMatriculaListaPlanoDeSaude;
    }
    
    /**
     * Instancia map de planos de saude dos dependentes. 
     */
    protected void instanciarMapDependentesPlanoDeSaude() {
        // No dependentes loaded means nothing is added, so carregarDependentes must run first.
        if (this.dependentes == null || this.dependentes.size() == 0) {
            return;
        }
        
        for (SrhPessoaFamiliaModel pessoaFamilia : this.dependentes) {
            if (pessoaFamilia.getPessoasPlanoSaudeVigencias() != null 
                    && pessoaFamilia.getPessoasPlanoSaudeVigencias().size() > 0) {
                Set<SrhPessoaPlanoSaudeVigenciaModel> setPlanosDaEntidade = filtrarSomenteOsDaCompetenciaDaEntidade(pessoaFamilia.getPessoasPlanoSaudeVigencias());
                // Same filtering as for matrículas, keyed by idPessoaFamilia.
                this.mapDependentesPlanoDeSaude.put(pessoaFamilia.getIdPessoaFamilia(), setPlanosDaEntidade);
            }                 
        }
    }

    public Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> getMapDependentesPlanoDeSaude() {
        return mapDependentesPlanoDeSaude;
    }

    public void setMapDependentesPlanoDeSaude(Map<Integer, Set<SrhPessoaPlanoSaudeVigenciaModel>> mapDependentesPlanoDeSaude) {
        this.mapDependentesPlanoDeSaude = mapDependentesPlanoDeSaude;
    }
    
    /**
     * 
     * @return apenas os planos da entidade vigentes na competencia 
     */
    private Set<SrhPessoaPlanoSaudeVigenciaModel> filtrarSomenteOsDaCompetenciaDaEntidade(Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanosSaudeVigenciasModel) {
        // A new Periodo is taken from the competência, and its final date is passed through
        // TreatDate.ajustaHoraParaZeroHoras before any comparison.
        Periodo periodoCompetencia = this.competencia.paraPeriodo();
        periodoCompetencia.setDtFinal(TreatDate.ajustaHoraParaZeroHoras(periodoCompetencia.getDtFinal()));

        Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanosSaudeVigenciasNaCompetencia = new HashSet<SrhPessoaPlanoSaudeVigenciaModel>();

        for (SrhPessoaPlanoSaudeVigenciaModel planoVigencia : pessoasPlanosSaudeVigenciasModel) {
            // Plans of another entidade are skipped before any date test.
            if (!planoVigencia.getPlanoDeSaude().getEntidade().getCodEntidade().equals(this.competencia.getEntidade().getCodEntidade())
                    ) {
                continue;
            }

            // Kept unless the plan starts after the competência ends or has an end date before it
            // starts: for March, a plan from 15 March with no end is kept, and one from 1 January
            // to 28 February is dropped.
            if (!(planoVigencia.getDataInicio().after(periodoCompetencia.getDtFinal()) 
                    || (planoVigencia.getDataFinal() != null && planoVigencia.getDataFinal().before(periodoCompetencia.getDtInicio()))) ) {
                // An open-ended plan that passed the test above is added directly.
                if (planoVigencia.getDataFinal() == null) {
                    pessoasPlanosSaudeVigenciasNaCompetencia.add(planoVigencia);
                } else {
                    Periodo periodoVigencia = new Periodo(planoVigencia.getDataInicio(), planoVigencia.getDataFinal());
                    // A plan with an end date must also pass Periodo.intersectaCom against the
                    // competência period.
                    if (periodoVigencia.intersectaCom(periodoCompetencia)) {
                        pessoasPlanosSaudeVigenciasNaCompetencia.add(planoVigencia);
                    }
                }                    
            }
        }

        return pessoasPlanosSaudeVigenciasNaCompetencia;    
    }

    public SrhCompetenciaModel getCompetenciaAlternativa() {
        return competenciaAlternativa;
    }

    public void setCompetenciaAlternativa(SrhCompetenciaModel competenciaAlternativa) {
        this.competenciaAlternativa = competenciaAlternativa;
    }    
    /**
     * Recupera o regime de previdencia complementar vigente
     */
    protected SrhRegimePrevidenciaComplementarModel carregarRegimePrevidenciaComplementar() {
        SrhBuscarRegimePrevidenciaComplementarServico rpcBO = new SrhBuscarRegimePrevidenciaComplementarServico(this.calculoDAO);
        // Looked up by the session's entidade code only; the run's competência is not passed.
        return rpcBO.getRegimeVigente(this.calculoDAO.getAuxSession().getCodEntidade());
    }

    /**
     * Carrega os Convenios de Previdencia Complementar genericos
     * ativos para o calculo.
     */
    protected List<SrhRegimePrevidenciaComplementarGenericoModel> carregarRegimesPrevidenciaComplementarGenerico() {
        SrhBuscarRegimePrevidenciaComplementarGenericoServico rpcGenericoBO = new SrhBuscarRegimePrevidenciaComplementarGenericoServico(this.calculoDAO);
        // Also looked up by entidade code alone and returned without being stored.
        return rpcGenericoBO.buscarConveniosAtivosParaCalculo(this.calculoDAO.getAuxSession().getCodEntidade());
    }

    /**
     * Carrega todos os pensionistas que possuem servidor 
     * originador de pensão preenchido
     * e dt_inicial <= último dia da competência
     */
    protected List<SrhPensionistaModel> obterPensionistasComServidorOriginador() {
        List<SrhPessoaPublicaModel> pessoasPublicas = obterPensionistasComServidorOriginadorPreenchido();
        List<SrhPensionistaModel> lista = new ArrayList<SrhPensionistaModel>();
        for (SrhPessoaPublicaModel pp : pessoasPublicas) {
            // The query already returns pensionistas; this check also drops any entry whose
            // originador is null.
            if (pp.isPensionista() && pp.getAsPensionista().getOriginadorPensao() != null) {
                lista.add(pp.getAsPensionista());
            }
        }
        return lista;
    }

    /**
     * Busca os pensionistas da entidade com originador de pensão, sem término de pensão
     * e com benefício não suspenso até o último dia da competência.
     */
    private List<SrhPessoaPublicaModel> obterPensionistasComServidorOriginadorPreenchido() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPensionistaModel.class);
        consulta.concatenar(" SELECT pensionista FROM SrhPensionistaModel pensionista ");
        consulta.concatenar(" JOIN pensionista.entidade entidade ");
        // This inner JOIN is what excludes pensionistas without an originador; no WHERE test does
        // it.
        consulta.concatenar(" JOIN pensionista.originadorPensao ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("   SELECT");
        consulta.concatenar("     terminoPensao ");
        consulta.concatenar("   FROM");
        consulta.concatenar("     SrhTerminoPensaoModel terminoPensao");
        consulta.concatenar("       JOIN terminoPensao.pensionista pensionistaRescisao ");
        consulta.concatenar("   WHERE ");
        consulta.concatenar("       pensionistaRescisao.idPessoaPublica = pensionista.idPessoaPublica ");
        consulta.concatenar("   AND terminoPensao.dtTermino <= :ultimoDiaCompetencia ");
        consulta.concatenar(" ) ");
        // Pensionistas are included if they began by the last day of the competência, have no
        // pension end on or before that day, and have suspenderBeneficio NAO or not set.
        consulta.concatenar(" AND pensionista.dataInicio <= :ultimoDiaCompetencia ");
        // The bound NAO value together with IS NULL lets both unset and explicit NAO rows through.
        consulta.concatenar(" AND (pensionista.suspenderBeneficio IS NULL OR pensionista.suspenderBeneficio = :suspenderBeneficio) ");
        consulta.adicionarParametro("codEntidade", calculoDAO.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("ultimoDiaCompetencia", this.competencia.getUltimoDia());
        consulta.adicionarParametro("suspenderBeneficio", TpSimNaoType.NAO);
        return calculoDAO.buscar(consulta);
    }

    /**
     * Carrega, por matrícula, as funções (CBO) vigentes na competência
     * das pessoas públicas com nível salarial de comissão/função gratificada.
     */
    protected Map<Integer, Set<PessoaPublicaFuncaoCboVO>> carregarMapPessoaPublicaFuncaoCbo() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaCboModel.class);
        consulta.concatenar(" SELECT funcao FROM SrhPessoaPublicaCboModel funcao ");
        consulta.concatenar(" JOIN funcao.pessoaPublica pessoaPublica");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", this.calculoDAO.getAuxSession().getCodEntidade());

        // Same overlap rule as carregarFuncaoGratificada: the CBO started by the last day of the
        // competência and did not end before its first day.
        consulta.concatenar(" AND (funcao.dataInicio <= :dtInicio ");
        consulta.concatenar(" OR funcao.dataInicio BETWEEN :dtInicio AND :dtFim) ");
        consulta.adicionarParametro("dtInicio", this.competencia.getPrimeiroDia());

        consulta.concatenar(" AND (funcao.dataFim IS NULL OR funcao.dataFim >= :dtInicio) ");
        consulta.adicionarParametro("dtFim", this.competencia.getUltimoDia());
        
        // Restricted to the run's matrícula list, which must be set first.
        consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(getListMatriculasDeUmaPessoaFisica()));

        List<SrhPessoaPublicaCboModel> listaModel = calculoDAO.buscar(consulta);
        Map<Integer, Set<PessoaPublicaFuncaoCboVO>> mapPessoaPublicaFuncaoCbo = new HashMap<Integer, Set<PessoaPublicaFuncaoCboVO>>();
        if (listaModel.size() > 0) {
            Set<PessoaPublicaFuncaoCboVO> funcoesGratificadasMatricula = null; 
            for (SrhPessoaPublicaCboModel funcao : listaModel) {
                // Funções of a pessoa pública without a nível salarial comissão/função gratificada
                // are skipped.
                if (funcao.getPessoaPublica().getNivelSalarialComissaoFuncaoGratificada() == null) {
                    continue;
                }
                funcoesGratificadasMatricula = mapPessoaPublicaFuncaoCbo.get(funcao.getPessoaPublica().getIdPessoaPublica());
                if (funcoesGratificadasMatricula == null) {
                    funcoesGratificadasMatricula = new HashSet<PessoaPublicaFuncaoCboVO>();
                    mapPessoaPublicaFuncaoCbo.put(funcao.getPessoaPublica().getIdPessoaPublica(), funcoesGratificadasMatricula);
                }
                // Each VO is given the competência's last day and the nível salarial; stored in a
                // HashSet, so VOs that the VO class treats as equal collapse into one.
                funcoesGratificadasMatricula.add(new PessoaPublicaFuncaoCboVO(funcao, this.competencia.getUltimoDia(), funcao.getPessoaPublica().getNivelSalarialComissaoFuncaoGratificada()));
            }
        }
        return mapPessoaPublicaFuncaoCbo;
    }
    /**
     * Consulta a lista de CargaHorariaValor e a converte em VOs
     */
    public List<CargaHorariaValorVO> obterListaCargaHorariaValor() {
        
        // Queried with a null filter, through a Conexao over the same entity manager.
        List<SrhCargaHorariaValorModel> listaModel = new CargaHorariaValorBO(this.calculoDAO.getAuxSession()).buscarListaCargaHorariaValor(new Conexao(this.calculoDAO.getEntityManager(), this.calculoDAO.getAuxSession()), null);
        
        List<CargaHorariaValorVO> listaVO = new ArrayList<CargaHorariaValorVO>();
        
        if (listaModel.size() > 0) {
            // Each model becomes one VO, in the order returned; an empty result gives an empty
            // list.
            for (SrhCargaHorariaValorModel cargaHoriariaValor : listaModel) {
                listaVO.add(new CargaHorariaValorVO(cargaHoriariaValor));
            }
        }
        
        return listaVO;
    }
    /**
     * Obtem Map, por pessoa pública, das Ferias com direito que possuem periodo na Competencia
     */
    public Map<Integer, Set<FeriasVO>> obterFeriasComPeriodoNacompetencia(SrhCompetenciaModel competencia) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhFeriasModel.class);
        consulta.concatenar(" SELECT ferias FROM SrhFeriasModel ferias  ");
        consulta.concatenar("   JOIN ferias.pessoaPublica pessoaPublica  ");
        consulta.concatenar("   JOIN pessoaPublica.entidade entidade  ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        // Only férias whose ação para afastamento is COM_DIREITO are returned.
        consulta.concatenar(" AND ferias.tipoAcaoAfastamento = :tipoAcaoAfastamento");
        consulta.concatenar(" AND EXISTS (SELECT 1 FROM SrhPeriodoFeriasModel periodo JOIN periodo.ferias feriasPeriodo ");
        // The four BETWEEN tests accept any período that overlaps the competência: for March, a
        // período from 25 February to 10 March passes through its dtFim, and one covering all of
        // March passes through the last two tests.
        consulta.concatenar("   WHERE ferias.idFerias = feriasPeriodo.idFerias AND (periodo.dtInicio BETWEEN :dataInicio AND :dataFim  ");
        consulta.concatenar("   OR periodo.dtFim BETWEEN :dataInicio AND :dataFim  ");
        consulta.concatenar("   OR :dataInicio BETWEEN periodo.dtInicio AND periodo.dtFim ");
        consulta.concatenar("   OR :dataFim BETWEEN periodo.dtInicio AND periodo.dtFim )) ");
        // The dates come from the competência passed in, not from this.competencia.
        consulta.adicionarParametro("dataInicio", competencia.getPrimeiroDia());
        consulta.adicionarParametro("dataFim", competencia.getUltimoDia());
        consulta.adicionarParametro("codEntidade", this.calculoDAO.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("tipoAcaoAfastamento", TpAcaoParaAfastamentoFeriasType.COM_DIREITO);
        
        List<SrhFeriasModel> listFerias = calculoDAO.buscar(consulta);
        
        Map<Integer, Set<FeriasVO>> mapFeriasPorIdPessoaPublica = new HashMap<Integer, Set<FeriasVO>>();
        
        for (SrhFeriasModel ferias : listFerias) {
            Integer idPessoaPublica = ferias.getPessoaPublica().getIdPessoaPublica();
            
            // A pessoa pública with several férias gets one set holding a VO for each.
            if (!mapFeriasPorIdPessoaPublica.containsKey(idPessoaPublica)) {
                mapFeriasPorIdPessoaPublica.put(idPessoaPublica, new HashSet<FeriasVO>());
            }

            mapFeriasPorIdPessoaPublica.get(idPessoaPublica).add(new FeriasVO(ferias));
        }
        
        return mapFeriasPorIdPessoaPublica;
    }

    protected void carregarPorTipoPessoaPublica(VerbaDAO verbaDAO, TpCalculoType tipo, Date data) {
        List<SrhTpPessoaPublicaEspVerbaModel> lista = verbaDAO.getAllVerbasTPessoasPublicasEsp(tipo, data);
        // A null list leaves verbasTpsPessoasPublicas unchanged; found rows are appended.
        if (lista == null) return;
        this.verbasTpsPessoasPublicas.addAll(lista);
    }
    
    protected void carregarVerbasPorCargos(VerbaDAO verbaDAO, TpCalculoType tipo, Date data) {
        List<SrhCargoVerbaModel> lista = verbaDAO.getAllVerbasCargos(tipo, data);
        // Same null handling; the cargo verbas of the given tpCalculo and date are appended.
        if (lista == null) return;
        this.verbasCargos.addAll(lista);
    }

    protected void carregarVerbarPorMatriculas(VerbaDAO verbaDAO, TpCalculoType tipo, Date data) {
        List<SrhPessoaPublicaVerbaModel> lista = verbaDAO.getAllVerbasMatriculas(tipo, data);
        // Same null handling for the matrícula verbas.
        if (lista == null) return;
        this.verbasMatriculas.addAll(lista);
    }
    
    protected List<SrhVerbaModel> getVerbasContemFuncaoEspecifica(String nomeFuncaoEspecifica) {
        // Uses this.competencia and contexto's tpCalculo, with no extra filter text.
        return VerbasPorTipoFuncaoBO.obterVerbasPorTipoFuncao(this.calculoDAO, this.competencia, this.contexto.getTpCalculo(), nomeFuncaoEspecifica, "");
    }

    public List<SrhPessoaPublicaModel> getListPessoasPublicaParaCalculoRetroativo() {
        return listPessoasPublicaParaCalculoRetroativo;
    }

    public void setListPessoasPublicaParaCalculoRetroativo(List<SrhPessoaPublicaModel> listPessoasPublicaParaCalculoRetroativo) {
        this.listPessoasPublicaParaCalculoRetroativo = listPessoasPublicaParaCalculoRetroativo;
    }

    public Map<Integer, List<ItemCalculoRraVO>> getMapItensCalculoRraPorIdPessoaPublica() {
        return mapItensCalculoRraPorIdPessoaPublica;
    }

    public void setMapItensCalculoRraPorIdPessoaPublica(Map<Integer, List<ItemCalculoRraVO>> mapItensCalculoRraPorIdPessoaPublica) {
        this.mapItensCalculoRraPorIdPessoaPublica = mapItensCalculoRraPorIdPessoaPublica;
    }

    protected void carregarValoresRRA() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoRraModel.class);
        consulta.concatenar(" SELECT calculo FROM SrhCalculoRraModel calculo ");
        consulta.concatenar(" JOIN calculo.rra rra ");
        consulta.concatenar(" JOIN rra.pessoaPublica pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" JOIN rra.competenciaCalculo competenciaCalculo ");
        // Items and their verba alternativa are fetched in the same query as the calculations.
        consulta.concatenar(" JOIN FETCH calculo.itens itens ");
        consulta.concatenar(" JOIN FETCH itens.verbaAlternativa ");
        consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade");
        // Only RRA calculations whose competência de cálculo is this run's competência, so
        // carregarCompetenciaAtual must run first.
        consulta.concatenar(" AND competenciaCalculo.idCompetencia = :idCompetencia");
        consulta.adicionarParametro("codEntidade", this.calculoDAO.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("idCompetencia", this.competencia.getIdCompetencia());
        List<SrhCalculoRraModel> lista = calculoDAO.buscar(consulta);
        // Nothing found leaves the map unchanged.
        if (lista == null || lista.isEmpty()) {
            return;
        }
        for (SrhCalculoRraModel calculoRra :lista) {
            Integer key = calculoRra.getRra().getPessoaPublica().getIdPessoaPublica();
            for (SrhItemCalculoRraModel item : calculoRra.getItens()) {
                ItemCalculoRraVO itemVo = new ItemCalculoRraVO(item);
                // Every item is appended under the RRA's idPessoaPublica, so several RRA
                // calculations of one pessoa pública merge into one list.
                mapItensCalculoRraPorIdPessoaPublica.computeIfAbsent(key, k -> new ArrayList<>()).add(itemVo);
            }
        }
    }

    /**
     * Faz o comparativo entre a competência de referência e a anterior
     * para verificar se existe diferença de alíquotas RGPS
     */
    protected boolean obterExisteDiferenciaAliquotasRGPSEntreCompetencias(SrhCompetenciaModel competencia) {

        SrhPrevidenciaVigenciaModel vigente = this.getPrevidenciasVigenciaRGPS(competencia);
        // The previous competência comes from the given competência, and both vigências are looked
        // up among the loaded previdências.
        SrhPrevidenciaVigenciaModel anterior = this.getPrevidenciasVigenciaRGPS(competencia.getCompetenciaAnterior());

        // If either vigência is missing, the answer is false.
        if (vigente != null && anterior != null) {
                
            // Returns true on the first of the three patronal alíquotas that differs; false when
            // all three match.
            if (this.valorAdiferenteValorB(vigente.getVlAliquotaPatronal(), anterior.getVlAliquotaPatronal())) {
                return true;
            }

            if (this.valorAdiferenteValorB(vigente.getVlAliquotaPatronalRat(), anterior.getVlAliquotaPatronalRat())) {
                return true;
            }
            
            if (this.valorAdiferenteValorB(vigente.getVlAliquotaPatronalFap(), anterior.getVlAliquotaPatronalFap())) {
                return true;
            }
            
        } else {
            return false;
        }
        
        return false;
    }

    private boolean valorAdiferenteValorB(BigDecimal valorA, BigDecimal valorB) {
        // Two nulls count as equal.
        if (valorA == null && valorB == null) {
            return false;
        }
        if (valorA != null && valorB != null) {
            // compareTo ignores scale, so 1.0 and 1.00 count as equal; one null and one non-null
            // count as different.
            return valorA.compareTo(valorB) != 0;
        }
        return true;
    }
}
