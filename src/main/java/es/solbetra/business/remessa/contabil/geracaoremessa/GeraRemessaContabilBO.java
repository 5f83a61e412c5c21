/*
 * Builds accounting remittances (remessas contábeis) from payroll calculations and turns each
 * calculation item into empenho, realizável, retenção or provisão lines. gerar checks the request,
 * groups the configured calculation-lot types by accounting lot code, and handles each group in
 * turn: it resets the working lists, reloads year-scoped reference data, fetches and filters the
 * calculations, then builds lines item by item. Within one calculation, items merge into an
 * existing line when their accounting keys match. Each calculation's lines are checked, stripped
 * of zero values and appended to group-wide lists. Business errors are collected in the shared Log
 * and raised together before any write; otherwise each group's remessa and lines are inserted in
 * their own transaction, and an HTML execution log is returned.
 */
package es.solbetra.business.remessa.contabil.geracaoremessa;

import es.brucutu.business.CopiaDados;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55CaixaModel;
import es.model.scp55.model.Scp55ContaBancariaModel;
import es.model.scp55.model.Scp55ContaContabilModel;
import es.model.scp55.model.Scp55ContaDespesaFonteModel;
import es.model.scp55.model.Scp55ContaDespesaModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.model.sgpm.model.ExercicioModel;
import es.model.sgpm.model.PessoaModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.business.ExercicioBO;
import es.solbetra.business.TipoCalculoLoteBO;
import es.solbetra.business.VerbaNaoContabilBO;
import es.solbetra.business.calculo.adiantamento.CalculoAdiantamentoDAO;
import es.solbetra.business.calculo.bean.AfastamentosCalc;
import es.solbetra.business.calculo.decimo.primeiraparcela.CalculoPriParDecimoDAO;
import es.solbetra.business.calculo.decimo.segundaparcela.CalculoSegParDecimoDAO;
import es.solbetra.business.calculo.ferias.CalculoFeriasDAO;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.log.InformacaoHeaderLog;
import es.solbetra.business.calculo.log.LogDetalhadoDaExecucaoDoCalculoBO;
import es.solbetra.business.calculo.mensal.CalculoMensalBO;
import es.solbetra.business.calculo.mensal.CalculoMensalDAO;
import es.solbetra.business.calculo.rescisao.CalculoRescisaoDAO;
import es.solbetra.business.calculo.terminoaposentadoria.CalculoTerminoAposentadoriaDAO;
import es.solbetra.business.calculo.terminopensao.CalculoTerminoPensaoDAO;
import es.solbetra.business.calculo.validapessoapublicapendentecalculoexecutado.ValidadorPessoaPublicaPendenteCalculo;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.contabilidade.ContabilidadeClassificacaoPessoaPublicaBO;
import es.solbetra.business.contabilidade.modelview.DadosContabeisDoItemCalculo;
import es.solbetra.business.contabilidade.redirecionamento.modelview.RedirecionamentoOuOrcamentoModelView;
import es.solbetra.business.contabilidade.verbadespesa.modelview.NaturezaDespesaOuContaContabilModelView;
import es.solbetra.business.naturezadespesa.NaturezaDespesaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.provisao.relatorio.ItensCalculoRelatorioProvisaoBO;
import es.solbetra.business.remessa.contabil.IdentificacaoProjetoAtividadeCompleto;
import es.solbetra.business.remessa.contabil.Log;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.AgrupamentoPatronalDeFerias;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.CodigosAsString;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.FiltrarCalculosDuplicados;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.ItemPertenceACompetenciaDaRemessa;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.PessoaPublicaTipoProvisaoComValor;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.SelecionaContaBancaria;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.SelecionaContaCaixa;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.SelecionaNaturezaDespesa;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.VerbasItensEmpenho;
import es.solbetra.business.remessa.contabil.geracaoremessa.util.VerbasItensProvisao;
import es.solbetra.business.remessa.contabil.orcamento.ContaDespesaFonteBO;
import es.solbetra.business.remessa.contabil.util.CodNaturezaDespesaEmpenho;
import es.solbetra.business.remessa.contabil.util.ExtraiMapNaturezasDespesasEmpenho;
import es.solbetra.business.remessa.contabil.verba.VerbaCargoNaturezaDespesaBO;
import es.solbetra.business.remessa.contabil.verba.VerbaNaturezaDespesaBO;
import es.solbetra.business.remessa.contabil.verba.VerbaPessoaPublicaNaturezaDespesaBO;
import es.solbetra.business.util.TagHtmlUtil;
import es.solbetra.controlador.esocial.integracao.utils.EsocialQuantidadeDiasAfastamento;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.remessacontabil.cadastro.verbapessoa.VerbaFornCredDevBO;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhProvisaoConfigExercicioCargoModel;
import es.solbetra.model.SrhProvisaoConfigExercicioModel;
import es.solbetra.model.SrhProvisaoVerbaModel;
import es.solbetra.model.SrhProvisaoVerbaNaoCalcularModel;
import es.solbetra.model.SrhTipoCalculoLoteModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.integracaocontabil.SrhFonteContaBancariaModel;
import es.solbetra.model.integracaocontabil.SrhFonteContaCaixaModel;
import es.solbetra.model.integracaocontabil.SrhFonteProjetoAtividadeContaBancariaModel;
import es.solbetra.model.integracaocontabil.SrhFonteProjetoAtividadeContaCaixaModel;
import es.solbetra.model.integracaocontabil.SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel;
import es.solbetra.model.integracaocontabil.SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel;
import es.solbetra.model.integracaocontabil.SrhItemCalculoEmpenhoModel;
import es.solbetra.model.integracaocontabil.SrhItemCalculoProvisaoModel;
import es.solbetra.model.integracaocontabil.SrhItemCalculoRealizavelModel;
import es.solbetra.model.integracaocontabil.SrhItemCalculoRetencaoModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilEmpenhoModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilProvisaoModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilRealizavelModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilRetencaoModel;
import es.solbetra.model.integracaocontabil.SrhVerbaCargoNatDespesaModel;
import es.solbetra.model.integracaocontabil.SrhVerbaFornCredDevModel;
import es.solbetra.model.integracaocontabil.SrhVerbaNaoContabilModel;
import es.solbetra.model.integracaocontabil.SrhVerbaNaturezaDespesaModel;
import es.solbetra.model.integracaocontabil.SrhVerbaPessoaPublicaNaturezaDespesaModel;
import es.solbetra.model.integracaocontabil.SrhVerbaTipoPessoaNaturezaDespesaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.model.util.TpCalculoFeriasConverter;
import es.solbetra.types.TipoConfiguracaoProvisaoType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TipoProvisaoType;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpContaContabilType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpRegimeCalculoType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpStatusRemessaContabilType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.ferias.TpCalculoFeriasType;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances carry mutable state through a whole gerar call: reference data, line accumulators, the
 * flags for verbas that skip the patrimonial write-off (baixa), and the error Log. The constructor
 * only receives the DAO and task id, and everything else is filled during gerar.
 */
@SuppressWarnings("unchecked")
public class GeraRemessaContabilBO {

    /**
     * Every query, find, insert and transaction goes through this DAO. Its auxiliary session
     * supplies the entity code that scopes all the configuration queries below.
     */
    private DaoBase dao;
    /**
     * Gathers item-level error messages from every calculation of a lot group. gerar throws its
     * text as one ExceptionBusiness once generation ends, so all problems of the lot appear
     * together.
     */
    private Log log = new Log();
    /**
     * Expense-account/source combinations of the competence year, reloaded for each lot group.
     * getContaDespesaFonte scans this list in order and returns the first entry that matches all
     * seven budget attributes of an item.
     */
    private List<Scp55ContaDespesaFonteModel> contasDespesaFonte = new ArrayList<Scp55ContaDespesaFonteModel>();
    /**
     * Gives each calculation item its accounting classification, meaning the budget redirection or
     * orçamento plus the nature or accounting account. gerarItemRemessa calls it once per item and
     * provision type.
     */
    private ContabilidadeClassificacaoPessoaPublicaBO contabilidadeClassificacaoPessoaPublicaBO;

    /**
     * Group-wide empenho lines gathered across calculations and written by insertEmpenhos. When
     * persons with proportional vacation in the monthly calculation exist, gerar replaces this
     * list with its unified version.
     */
    private List<SrhRemessaContabilEmpenhoModel> empenhos = new ArrayList<SrhRemessaContabilEmpenhoModel>();
    /**
     * Empenho lines of the calculation being processed. The list is cleared at the start of every
     * calculation, so an item can only merge into lines built from the same calculation.
     */
    private List<SrhRemessaContabilEmpenhoModel> empenhosCalculo = new ArrayList<SrhRemessaContabilEmpenhoModel>();
    /**
     * Empenho natures keyed by the long code that CodNaturezaDespesaEmpenho computes.
     * getNaturezaEmpenho raises an error when an item's code has no entry here.
     */
    private Map<Long, Scp55NaturezaDespesaModel> naturezasDespesasEmpenho = new HashMap<Long, Scp55NaturezaDespesaModel>();

    /**
     * Group-wide realizável lines. realizaveisCalculo below holds the current calculation's lines,
     * and retenções and provisões follow the same two-list pattern.
     */
    private List<SrhRemessaContabilRealizavelModel> realizaveis = new ArrayList<SrhRemessaContabilRealizavelModel>();
    private List<SrhRemessaContabilRealizavelModel> realizaveisCalculo = new ArrayList<SrhRemessaContabilRealizavelModel>();
    private List<SrhRemessaContabilRetencaoModel> retencoes = new ArrayList<SrhRemessaContabilRetencaoModel>();
    private List<SrhRemessaContabilRetencaoModel> retencoesCalculo = new ArrayList<SrhRemessaContabilRetencaoModel>();
    /**
     * Provisão lines are filled only when the calculation type is PROVISAO. In that case the
     * empenho, realizável and retenção lists stay empty and gerar inserts only provisões.
     */
    private List<SrhRemessaContabilProvisaoModel> provisoes = new ArrayList<SrhRemessaContabilProvisaoModel>();
    private List<SrhRemessaContabilProvisaoModel> provisoesCalculo = new ArrayList<SrhRemessaContabilProvisaoModel>();
    /**
     * Exercise of the competence year, set by carregarNaturezasDespesas. Its budget-expense level
     * drives both the extraction of naturezasDespesasEmpenho and the code conversion in
     * getNaturezaEmpenho, so it must be loaded before any item is processed.
     */
    private ExercicioModel exercicioEmpenho;
    /**
     * Built by carregarFontesRecursos from three entity-scoped bank-account configuration lists.
     * instanciarEmpenho and instanciarRealizavel call it to pick the bank account and that
     * account's resource source.
     */
    private SelecionaContaBancaria selecionaContaBancaria;
    /**
     * Built by carregarFontesRecursos from three entity-scoped cash-account configuration lists
     * and used through the two getCaixa overloads.
     */
    private SelecionaContaCaixa selecionaContaCaixa;
    /**
     * Built from the per-matricula, per-cargo, per-person-type and general verba-to-nature
     * configurations. getNaturezaEmpenho uses its result only to name the nature in its error
     * message.
     */
    private SelecionaNaturezaDespesa selecionaNaturezaDespesa;
    /**
     * Verbas left out of the remessa, optionally tied to one previdência. gerarItemRemessa scans
     * every entry for each item.
     */
    private List<SrhVerbaNaoContabilModel> verbasNaoContabeis = new ArrayList<SrhVerbaNaoContabilModel>();
    /**
     * Receives the supplier/creditor/debtor verba configuration that carregarVerbasFornCredDev
     * loads for each lot group.
     */
    private VerbasFornCredDev verbasFornCredDev = new VerbasFornCredDev();


    /**
     * Task id stored on each remessa through getWebTaregaModel. A null id leaves the remessa
     * without a task reference.
     */
    private Integer idTarefa;

    /**
     * Provisão configuration of type VERBA valid for the competence, set by gerar only for
     * PROVISAO runs. obterTipoProvisaoDaVerba throws while it is null, and that message is then
     * logged once for every item.
     */
    private SrhProvisaoConfigExercicioModel provisaoConfigVerbas;

    /**
     * Ids of public persons whose vacation is computed as an addition inside the monthly payment.
     * Filled only for MENSAL under the COMPETENCIA regime. A non-empty list splits the monthly
     * query in getCalculosSemEmpenho and makes gerar unify lines per person.
     */
    List<Integer> listaIdPessoaPublicaFeriasProporcionalNoMensal;

    /**
     * Verba numbers from the VERBA_NAO_CALCULAR provisão configuration. In a vacation or
     * 13th-salary lot with baixa requested, these are the only verbas that
     * isVerbaParaNaoEfetuarBaixa reports as false.
     */
    List<Integer> listaNumeroVerbasParaNaoEfetuarBaixa = new ArrayList<>();

    // Quando um lote é ferias ou dec.terceiro, deve-se aplicar como default ZERO baixar patrimonial, esta flag diz se algum lote é ferias ou dec.terceiro
    Boolean ehLoteFeriasOuDecimoTerceiro = false;


    /**
     * Pairs of (public person, provision type) that already received a provisão value in this run.
     * calcularUmDozeAvos reads them for patronal types, so a patronal amount depends on which
     * items of the same person were processed earlier.
     */
    private Set<PessoaPublicaTipoProvisaoComValor> pessoaPublicaTipoProvisaoComValor;

    /**
     * Os patronais das férias, serão gerados apenas um código de cada tipo para o mesmo SrhItemCalculoEmpenhoModel
     */
    private final AgrupamentoPatronalDeFerias agrupamentoPatronalDeFerias = new AgrupamentoPatronalDeFerias();
    /**
     * Current-calculation empenho lines whose verba isVerbaParaNaoEfetuarBaixa flags. They are
     * kept apart from empenhosCalculo so that baixa and non-baixa items never merge into the same
     * line.
     */
    private List<SrhRemessaContabilEmpenhoModel> empenhosCalculoNaoEfetuarBaixa;


    /**
     * Work-accident and illness absences overlapping the competence, grouped by matricula and
     * rebuilt for each lot group. obterValorBaseFgtsDiasAfastado reads them to adjust FGTS items.
     */
    private Map<Integer, List<SrhAfastamentoModel>> mapAfastamentosPorMatricula;

    // Verbas contábeis RRA que devem ser tratadas e lançadas como desconto mesmo contendo o tpVerba VANTAGEM.
    public static final List<Integer> VERBA_RRA_CONTABIL_DE_PARA_VERBA_RRA_DESCONTO = Arrays.asList(27002, 27003, 27004, 27005, 27006, 27007, 27015, 27016);

    /**
     * Stores only the DAO and task id and creates the classification helper. All reference data is
     * loaded later, inside gerar, once per lot group.
     */
    public GeraRemessaContabilBO(DaoBase dao, Integer idTarefa) {
        this.dao = dao;
        this.idTarefa = idTarefa;
        contabilidadeClassificacaoPessoaPublicaBO = new ContabilidadeClassificacaoPessoaPublicaBO(dao);
        listaIdPessoaPublicaFeriasProporcionalNoMensal = new ArrayList<Integer>();
    }

    /**
     * Runs the whole generation for the form and returns HTML text with one block per accounting
     * lot group, each followed by <BR/>. It throws ExceptionBusiness for pending monthly
     * calculations, a calculation type without lot configuration, or any item errors collected
     * during generation.
     */
    public String gerar(FormularioEdicaoRemessaContabil formulario) {
        // The competence is taken from the period start date. It sets the absence window, picks
        // the provisão configuration, and provides the year used for every reference-data load.
        SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetencia(formulario.getDtInicioPeriodo());
        // Only MENSAL runs are blocked by pending calculations. A non-empty report from the
        // validator aborts everything before any data is loaded, and the report becomes the
        // exception message.
        if (TpCalculoType.MENSAL.equals(formulario.getTpCalculo())) {
            ValidadorPessoaPublicaPendenteCalculo validadorPessoaPublicaPendenteCalculo = new ValidadorPessoaPublicaPendenteCalculo(dao.getAuxSession());
            String resultadoValidacao = validadorPessoaPublicaPendenteCalculo.obterHTMLFormatadoParaPDF(TpCalculoType.MENSAL,
                                                                                                        competencia,
                                                                                                        obterListaIdAgenteIntegrador(formulario),
                                                                                                        false);
            if (!resultadoValidacao.isEmpty()) throw new ExceptionBusiness(resultadoValidacao);
        }

        // The lot types configured for this calculation type, narrowed to the selected lot when
        // the form names one. With none configured there is nothing to group, so the error names
        // the calculation type.
        List<SrhTipoCalculoLoteModel> listaTipoCalculoLoteContabil = new TipoCalculoLoteBO(dao).obterListaTipoCalculoLoteContabil(formulario.getTpCalculo(), formulario.getIdLoteSrh());
        if (listaTipoCalculoLoteContabil.isEmpty()) throw new ExceptionBusiness("O Tipo de Cálculo " + formulario.getTpCalculo().getDescription() + " não possui um lote contábil configurado.");

        // Groups the lot types by accounting lot code so that each code produces its own remessa.
        // For example, three types with lot codes 1, 1 and 4 yield two remessas. Because this is a
        // HashMap, the order of the groups is not defined.
        Map<Integer, List<SrhTipoCalculoLoteModel>> mapDeTipoCalculoLoteAgrupadoPorLoteContabil = new HashMap<>();
        List<SrhTipoCalculoLoteModel> listTipoCalculoLote = null;
        for (SrhTipoCalculoLoteModel c : listaTipoCalculoLoteContabil) {
            listTipoCalculoLote = mapDeTipoCalculoLoteAgrupadoPorLoteContabil.get(c.getLoteContabil().getCodLoteSrh());
            if (listTipoCalculoLote == null) {
                listTipoCalculoLote = new ArrayList<>();
                mapDeTipoCalculoLoteAgrupadoPorLoteContabil.put(c.getLoteContabil().getCodLoteSrh(), listTipoCalculoLote);
            }

            listTipoCalculoLote.add(c);
        }

        // The vacation/13th flag and the exempt-verba list are set only when the form requests
        // baixa. Otherwise the flag stays false and isVerbaParaNaoEfetuarBaixa always returns
        // false.
        if (formulario.getEfetuarBaixaProvisao().equals(TpSimNaoType.SIM)) {
            ehLoteFeriasOuDecimoTerceiro = isLoteFeriasOuDecimoTerceiro(listaTipoCalculoLoteContabil);
            if (ehLoteFeriasOuDecimoTerceiro) {
                listaNumeroVerbasParaNaoEfetuarBaixa = obterListaNumeroVerbasParaNaoEfetuarBaixa(competencia);
            }
        }

        List<String> listLogExecucao = new ArrayList<String>();
        String logExecucaoRemessa = "";

        // Each group is generated, checked and committed on its own. A failure in a later group
        // does not undo groups that were already committed.
        for (List<SrhTipoCalculoLoteModel> listTipoCalculoLoteContabil : mapDeTipoCalculoLoteAgrupadoPorLoteContabil.values()) {
            // Resets the per-group accumulators so that lines from an earlier group never reach
            // this group's remessa.
            instanciarListas();

            SrhRemessaContabilModel remessa = new SrhRemessaContabilModel();
            remessa.setTpCalculo(formulario.getTpCalculo());
            remessa.setWebTarefa(getWebTaregaModel());
            remessa.setStatus(TpStatusRemessaContabilType.GERADO.getValue());
            remessa.setEntidade(dao.getAuxSession().getEntidade());
            remessa.setCompetencia(competencia);
            remessa.setDtInicioPeriodo(formulario.getDtInicioPeriodo());
            remessa.setDtFimPeriodo(formulario.getDtFimPeriodo());
            // Every type in the group shares the same lot code, so the lote contábil of the first
            // type stands for the whole group.
            remessa.setLoteContabil(listTipoCalculoLoteContabil.iterator().next().getLoteContabil());

            // Year-scoped reference data is reloaded for each group. carregarNaturezasDespesas
            // must run before any item is processed because it sets exercicioEmpenho and the
            // empenho nature map.
            carregarContasDespesasFontes(remessa.getCompetencia().getNrAnoCompetencia());
            carregarNaturezasDespesas(remessa.getCompetencia().getNrAnoCompetencia());
            carregarVerbasNaturezasDespesas(remessa.getCompetencia().getNrAnoCompetencia());
            carregarFontesRecursos();
            carregarVerbasNaoContabeis();
            carregarVerbasFornCredDev();

            // Absences are grouped by matricula once per group so that FGTS adjustment does not
            // query the database for each item.
            mapAfastamentosPorMatricula = EsocialUtils.agruparAfastamentosPorMatricula(buscarAfastamentosDaCompetencia(competencia));

            // Fetches the calculations for this group's lot types. filtrarCargos then changes the
            // list only for PROVISAO runs.
            List<SrhCalculoModel> calculos = getCalculosSemEmpenho(remessa, listTipoCalculoLoteContabil, formulario);
            calculos = filtrarCargos(calculos, competencia, formulario.getTpCalculo());

            // With no calculations, the group adds an explanatory HTML block to the log and no
            // remessa is inserted for it.
            if (calculos.isEmpty()) {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                StringBuilder mensagem = new StringBuilder();

                mensagem.append("</BR></BR>Parametrização de Tipo Cálculo Lote Contábil</BR>");
                mensagem.append("Tipo de Cálculo: " + remessa.getTpCalculo().getDescription() + "</BR>");
                mensagem.append("Período: " + format.format(remessa.getDtInicioPeriodo()) + "-" + format.format(remessa.getDtFimPeriodo()) + "</BR>");
                mensagem.append("Lote Contábil: " + listTipoCalculoLoteContabil.iterator().next().getLoteContabil().getCodLoteSrh() + " - "
                                    + listTipoCalculoLoteContabil.iterator().next().getLoteContabil().getNome() + "</BR>");
                mensagem.append("--- Não contém cálculo homologado no período informado ---");
                listLogExecucao.add(mensagem.toString());

            } else {
                // For provisão runs, the person/type tracking set starts empty for each group, and
                // the VERBA configuration valid for the competence is looked up before any item
                // needs it.
                if (TpCalculoType.PROVISAO.equals(formulario.getTpCalculo())) {
                    pessoaPublicaTipoProvisaoComValor = new HashSet<PessoaPublicaTipoProvisaoComValor>();
                    provisaoConfigVerbas = obterProvisaoConfigExercicio(competencia, TipoConfiguracaoProvisaoType.VERBA);
                }
                // Fills the group-wide line lists. ExceptionBusiness raised for single items is
                // caught inside and collected in log rather than thrown here.
                gerarItensRemessaCalculos(calculos, formulario.getTpCalculo(), competencia);

                // Collected item errors, and negative-value messages, stop the group here, before
                // the transaction begins, so nothing from this group is written.
                if (log.contemErro()) {
                    throw new ExceptionBusiness(log.toString());
                }

                // Unification merges lines that share a key across calculations. This happens for
                // a person who has calculations from both monthly queries in
                // getCalculosSemEmpenho.
                if (listaIdPessoaPublicaFeriasProporcionalNoMensal.size() > 0) {
                    empenhos = unificarEmpenhosPorPessoaPublica();
                    retencoes = unificarRetencoesPorPessoaPublica();
                    realizaveis = unificarRealizaveisPorPessoaPublica();
                }

                // The execution log is built before the transaction starts, from the full filtered
                // calculation list.
                logExecucaoRemessa = montarAquivoDeLogDaExecucaoDaRemessa(calculos);
                // The remessa header is inserted first so that every child line can point to it.
                // Any exception rolls back the whole group and is rethrown wrapped in a
                // RuntimeException.
                dao.beginTransaction();
                try {
                    dao.insert(remessa);

                    // A PROVISAO run writes only provisões. Every other type writes empenhos,
                    // realizáveis and retenções, in that order.
                    if (TpCalculoType.PROVISAO.equals(formulario.getTpCalculo())) {
                        insertProvisoes(remessa, provisoes);
                    } else {
                        insertEmpenhos(remessa, empenhos);
                        insertRealizaveis(remessa, realizaveis);
                        insertRetencoes(remessa, retencoes);
                    }
                    dao.commitTransaction();
                } catch (Exception e) {
                    dao.rollbackTransaction();
                    throw new RuntimeException(e);
                }

                listLogExecucao.add(logExecucaoRemessa);
            }
        }

        // Joins the group blocks, each followed by <BR/>; with no groups the result is the empty
        // string.
        String logExecucao = "";
        for (String resultado : listLogExecucao) {
            logExecucao += resultado + "<BR/>";
        }

        return logExecucao;
    }

    /**
     * Fetches work-accident and illness absences of the current entity that overlap the
     * competence. The four OR clauses cover an absence that starts inside, ends inside, or spans
     * either end of the month. For example, an absence from 20 Feb to 10 Mar matches March through
     * its end date.
     */
    private List<SrhAfastamentoModel> buscarAfastamentosDaCompetencia(SrhCompetenciaModel competencia) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);

        consulta.concatenar(" SELECT af FROM SrhAfastamentoModel af");
        consulta.concatenar(" JOIN af.pessoaPublica pp");
        consulta.concatenar(" JOIN af.tipoAfastamento tipoAfastamento ");
        consulta.concatenar(" JOIN tipoAfastamento.esocialTabela18 esocialTabela18 ");
        consulta.concatenar(" JOIN pp.pessoaFisica pessoaFisica ");
        consulta.concatenar(" JOIN pp.entidade enti");
        consulta.concatenar(" WHERE enti.codEntidade = :codEntidade");
        consulta.concatenar(" AND (af.dtInicioAfastamento BETWEEN :dataInicio AND :dataFim  ");
        consulta.concatenar("     OR af.dtFinalAfastamento BETWEEN :dataInicio AND :dataFim  ");
        consulta.concatenar("     OR :dataInicio BETWEEN af.dtInicioAfastamento AND af.dtFinalAfastamento ");
        consulta.concatenar("     OR :dataFim BETWEEN af.dtInicioAfastamento AND af.dtFinalAfastamento) ");
        consulta.concatenar(" AND tipoAfastamento.tpAfastamento IN (:tpAfastamentoAcidente, :tpAfastamentoDoenca) ");
        consulta.concatenar(" AND esocialTabela18.codigo = :codigoAcidenteDoencaTrabalho");

        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        // The table code is passed as a literal and compared with the absence type's eSocial table
        // entry.
        consulta.adicionarParametro("codigoAcidenteDoencaTrabalho", "01");
        // The bounds are stretched to 00:00 of the first day and 23:59 of the last day, so
        // absences that touch the month's edges still overlap.
        consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia()));
        consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
        consulta.adicionarParametro("tpAfastamentoAcidente", TpAfastamentoType.ACIDENTE_TRABALHO.getValue());
        consulta.adicionarParametro("tpAfastamentoDoenca", TpAfastamentoType.DOENCA.getValue());

        return dao.buscar(consulta);

    }

    /**
     * Linear scan comparing cargo ids with equals. Returns false for an empty set.
     */
    private boolean contemCargo(Set<SrhProvisaoConfigExercicioCargoModel> provisaoConfigCargos, SrhCargoModel cargo) {
        for (SrhProvisaoConfigExercicioCargoModel provConfCargo : provisaoConfigCargos) {
            if (provConfCargo.getCargo().getIdSrhCargo().equals(cargo.getIdSrhCargo())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Retira os calculos de pessoa pública que tem o cargo nas configurações de provisoes configExercicioCargo.
     * É utilizado os dados da configuração provisao mais recente.
     */
    private List<SrhCalculoModel> filtrarCargos(List<SrhCalculoModel> calculos, SrhCompetenciaModel competencia, TpCalculoType tpCalculoType) {
        // Cargo filtering applies only to provisão runs. Every other type passes through
        // unchanged.
        if (!TpCalculoType.PROVISAO.equals(tpCalculoType)) {
            return calculos;
        }

        // The Conexao is opened only for the configuration lookup and is closed by
        // try-with-resources on every return path.
        try (Conexao conexao = new Conexao(dao.getAuxSession())) {
            List<SrhCalculoModel> listaFiltrada = new ArrayList<>();
            List<SrhProvisaoConfigExercicioModel> listaProvConf = new ItensCalculoRelatorioProvisaoBO(dao.getAuxSession()).buscarProvisaoConfiguracao(competencia,
                                                                                                                                                    conexao);
    
            // With no provisão configuration, or below with no cargos configured, every
            // calculation is kept.
            if (listaProvConf.isEmpty()) {
                return calculos;
            }
    
            // Sorts the configurations by competenciaInicial in descending order and takes the
            // first, which is the one that starts latest. For example, with configurations
            // starting in January and July, July's cargo set is used.
            Set<SrhProvisaoConfigExercicioCargoModel> provisaoConfigCargos = ((SrhProvisaoConfigExercicioModel) Ordenador.ordenarDesc(listaProvConf,
                                                                                                                                      new String[]{"competenciaInicial"}).iterator().next()).getProvisaoConfigCargos();
    
            if (provisaoConfigCargos == null || provisaoConfigCargos.isEmpty()) {
                return calculos;
            }
    
            for (SrhCalculoModel calc : calculos) {
    
                // The cargo is read at the last instant of the competence. Only calculations with
                // a non-null cargo that is absent from the configured set are kept, so a
                // calculation whose person has no cargo at that instant is dropped as well.
                SrhCargoModel cargo = calc.getPessoaPublica().getCargoPorUltimoInstanteDaCompetencia(competencia.getUltimoDia());
    
                if (cargo != null && !contemCargo(provisaoConfigCargos, cargo)) {
                    listaFiltrada.add(calc);
                }
            }
    
            return listaFiltrada;
        }
    }

    /**
     * Obtem os números das verbas da configuração de provisão do exercício (VERBA_NAO_CALCULAR) vigente na competência.
     */
    private List<Integer> obterListaNumeroVerbasParaNaoEfetuarBaixa(SrhCompetenciaModel competencia) {
        // Returns an empty list when no VERBA_NAO_CALCULAR configuration is in force. An empty
        // list makes isVerbaParaNaoEfetuarBaixa flag every verba of the lot.
        List<Integer> lista = new ArrayList<>();

        SrhProvisaoConfigExercicioModel configuracaoVerbasNaoEfetuarBaixa = obterProvisaoConfigExercicio(competencia, TipoConfiguracaoProvisaoType.VERBA_NAO_CALCULAR);

        if (configuracaoVerbasNaoEfetuarBaixa != null) {
            for (SrhProvisaoVerbaNaoCalcularModel verbaNaoBaixa : configuracaoVerbasNaoEfetuarBaixa.getListVerbaNaoCalcular()) {
                lista.add(verbaNaoBaixa.getVerba().getNrVerba());
            }
        }

        return lista;
    }
    
    /**
     * Verifica se o lote selecionado na edição da remessa é de FERIAS ou DECIMO TERCEIRO
     * Para estes lotes,  o default das verbas que baixam patrimonial é ZERO,
     * exceto se ela marque a verba por Tela de configuração
     */
    private boolean isLoteFeriasOuDecimoTerceiro(List<SrhTipoCalculoLoteModel> listaTipoCalculoLoteContabil) {
        // The lot code is compared as a string with "2" and "7". One matching type is enough to
        // mark the whole run.
        for (SrhTipoCalculoLoteModel tipoLote : listaTipoCalculoLoteContabil) {
            if (tipoLote.getLoteContabil().getCodLoteSrh().toString().equals("2") || tipoLote.getLoteContabil().getCodLoteSrh().toString().equals("7")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Merges realizável lines with the same key across calculations. LinkedHashMap keeps groups in
     * first-seen order, so the output order follows the first line of each key.
     */
    private List<SrhRemessaContabilRealizavelModel> unificarRealizaveisPorPessoaPublica() {
        LinkedHashMap<String, List<SrhRemessaContabilRealizavelModel>> mapRealizaveisPorPessoaPublica = new LinkedHashMap<String, List<SrhRemessaContabilRealizavelModel>>();

        List<SrhRemessaContabilRealizavelModel> listRealizaveisPorPessoaPublica = null;

        for (SrhRemessaContabilRealizavelModel realizavel : realizaveis) {
            String chave = montarChaveParaMapRealizavel(realizavel);
            listRealizaveisPorPessoaPublica = mapRealizaveisPorPessoaPublica.get(chave);

            if (listRealizaveisPorPessoaPublica == null) {
                listRealizaveisPorPessoaPublica = new ArrayList<SrhRemessaContabilRealizavelModel>();
                mapRealizaveisPorPessoaPublica.put(chave, listRealizaveisPorPessoaPublica);
            }
            listRealizaveisPorPessoaPublica.add(realizavel);
        }

        List<SrhRemessaContabilRealizavelModel> listRealizaveis = new ArrayList<SrhRemessaContabilRealizavelModel>();

        for (List<SrhRemessaContabilRealizavelModel> lista : mapRealizaveisPorPessoaPublica.values()) {
            // A key with one line keeps the original object. Keys with several lines produce a new
            // merged object instead.
            if (lista.size() == 1) {
                listRealizaveis.addAll(lista);
            } else {

                SrhRemessaContabilRealizavelModel realizavel;
                Boolean realizavelCopiado = false;
                BigDecimal valor;
                realizavel = new SrhRemessaContabilRealizavelModel();

                for (SrhRemessaContabilRealizavelModel e : lista) {
                    if (!realizavelCopiado) {
                        // The first line of the key is copied field by field into a fresh
                        // instance. Its item list is copied into a new list so that appending the
                        // other lines' items leaves the source line unchanged.
                        new CopiaDados().copiaDados(realizavel, e);
                        realizavel.setItensCalculo(new ArrayList<SrhItemCalculoRealizavelModel>(e.getItensCalculo()));
                        realizavelCopiado = true;
                    } else {
                        // Later lines add their value and items. For example, two lines of 100.00
                        // and 50.00 under one key become one line of 150.00 carrying the items of
                        // both.
                        valor = realizavel.getValor();
                        valor = valor.add(e.getValor());
                        realizavel.setValor(valor);
                        realizavel.getItensCalculo().addAll(e.getItensCalculo());
                    }
                }
                listRealizaveis.add(realizavel);
            }
        }

        return listRealizaveis;
    }

    /**
     * The realizável key joins person, accounting account, debtor, resource source, cash account
     * and bank account with "_". A missing cash or bank account leaves an empty segment, as in
     * 10_5_300_7__12.
     */
    private String montarChaveParaMapRealizavel(SrhRemessaContabilRealizavelModel realizavel) {
        StringBuilder chave = new StringBuilder();
        chave.append(realizavel.getPessoaPublica().getIdPessoaPublica());
        chave.append("_");
        chave.append(realizavel.getContaContabil().getIdContaContabil());
        chave.append("_");
        chave.append(realizavel.getDevedor().getCodPessoa());
        chave.append("_");
        chave.append(realizavel.getFonteRecurso().getIdFonteRecurso());
        chave.append("_");

        if (realizavel.getCaixa() != null) {
            chave.append(realizavel.getCaixa().getIdCaixa());
        }
        chave.append("_");

        if (realizavel.getContaBancaria() != null) {
            chave.append(realizavel.getContaBancaria().getIdContaBancaria());
        }

        return chave.toString();
    }

    /**
     * Merges retenção lines the same way as realizáveis. Its key leaves out cash and bank
     * accounts, so those do not split retenções.
     */
    private List<SrhRemessaContabilRetencaoModel> unificarRetencoesPorPessoaPublica() {
        LinkedHashMap<String, List<SrhRemessaContabilRetencaoModel>> mapRetencoesPorPessoaPublica = new LinkedHashMap<String, List<SrhRemessaContabilRetencaoModel>>();

        List<SrhRemessaContabilRetencaoModel> listRetencoesPorPessoaPublica = null;

        for (SrhRemessaContabilRetencaoModel retencao : retencoes) {
            String chave = montarChaveParaMapRetencoes(retencao);
            listRetencoesPorPessoaPublica = mapRetencoesPorPessoaPublica.get(chave);
            if (listRetencoesPorPessoaPublica == null) {
                listRetencoesPorPessoaPublica = new ArrayList<SrhRemessaContabilRetencaoModel>();
                mapRetencoesPorPessoaPublica.put(chave, listRetencoesPorPessoaPublica);
            }
            listRetencoesPorPessoaPublica.add(retencao);
        }

        List<SrhRemessaContabilRetencaoModel> listRetencoes = new ArrayList<SrhRemessaContabilRetencaoModel>();

        for (List<SrhRemessaContabilRetencaoModel> lista : mapRetencoesPorPessoaPublica.values()) {
            if (lista.size() == 1) {
                listRetencoes.addAll(lista);
            } else {

                SrhRemessaContabilRetencaoModel retencao;
                Boolean retencaoCopiado = false;
                BigDecimal valor;
                retencao = new SrhRemessaContabilRetencaoModel();

                for (SrhRemessaContabilRetencaoModel e : lista) {
                    if (!retencaoCopiado) {
                        new CopiaDados().copiaDados(retencao, e);
                        retencao.setItenCalculos(new ArrayList<SrhItemCalculoRetencaoModel>(e.getItenCalculos()));
                        retencaoCopiado = true;
                    } else {
                        valor = retencao.getValor();
                        valor = valor.add(e.getValor());
                        retencao.setValor(valor);
                        retencao.getItenCalculos().addAll(e.getItenCalculos());
                    }
                }
                listRetencoes.add(retencao);
            }
        }

        return listRetencoes;
    }

    /**
     * The retenção key is person, accounting account, creditor and resource source joined with
     * "_". Every part is required, so none of them may be null.
     */
    private String montarChaveParaMapRetencoes(SrhRemessaContabilRetencaoModel retencao) {
        StringBuilder chave = new StringBuilder();
        chave.append(retencao.getPessoaPublica().getIdPessoaPublica());
        chave.append("_");
        chave.append(retencao.getContaContabil().getIdContaContabil());
        chave.append("_");
        chave.append(retencao.getCredor().getCodPessoa());
        chave.append("_");
        chave.append(retencao.getFonteRecurso().getIdFonteRecurso());

        return chave.toString();
    }

    /**
     * Merges empenho lines the same way. Because montarChaveParaMapEmpenho throws when a line
     * lacks its bank account's resource source, one such line aborts the whole unification.
     */
    private List<SrhRemessaContabilEmpenhoModel> unificarEmpenhosPorPessoaPublica() {
        LinkedHashMap<String, List<SrhRemessaContabilEmpenhoModel>> mapEmpenhosPorPessoaPublica = new LinkedHashMap<String, List<SrhRemessaContabilEmpenhoModel>>();

        List<SrhRemessaContabilEmpenhoModel> listEmpenhoPorPessoaPublica = null;

        for (SrhRemessaContabilEmpenhoModel empenho : empenhos) {
            String chave = montarChaveParaMapEmpenho(empenho);
            listEmpenhoPorPessoaPublica = mapEmpenhosPorPessoaPublica.get(chave);

            if (listEmpenhoPorPessoaPublica == null) {
                listEmpenhoPorPessoaPublica = new ArrayList<SrhRemessaContabilEmpenhoModel>();
                mapEmpenhosPorPessoaPublica.put(chave, listEmpenhoPorPessoaPublica);
            }
            listEmpenhoPorPessoaPublica.add(empenho);
        }

        List<SrhRemessaContabilEmpenhoModel> listEmpenhos = new ArrayList<SrhRemessaContabilEmpenhoModel>();

        for (List<SrhRemessaContabilEmpenhoModel> lista : mapEmpenhosPorPessoaPublica.values()) {
            if (lista.size() == 1) {
                listEmpenhos.addAll(lista);
            } else {

                SrhRemessaContabilEmpenhoModel empenho;
                Boolean empenhoCopiado = false;
                BigDecimal valor;
                empenho = new SrhRemessaContabilEmpenhoModel();

                for (SrhRemessaContabilEmpenhoModel e : lista) {
                    if (!empenhoCopiado) {
                        new CopiaDados().copiaDados(empenho, e);
                        empenho.setItensCalculo(new ArrayList<SrhItemCalculoEmpenhoModel>(e.getItensCalculo()));
                        empenhoCopiado = true;
                    } else {
                        valor = empenho.getValor();
                        valor = valor.add(e.getValor());
                        empenho.setValor(valor);
                        empenho.getItensCalculo().addAll(e.getItensCalculo());
                    }
                }
                listEmpenhos.add(empenho);
            }
        }

        return listEmpenhos;
    }

    /**
     * The empenho key is built from person, bank account's resource source,
     * expense-account/source, nature, supplier, bank account and cash account. The last two may be
     * empty segments.
     */
    private String montarChaveParaMapEmpenho(SrhRemessaContabilEmpenhoModel empenho) {
        StringBuilder chave = new StringBuilder();

        // Checked before the key is built, so the message can name the source and project/activity
        // instead of failing on a null.
        if (empenho.getFonteRecursoContaBancaria() == null) {
            throw new ExceptionBusiness("Empenho sem Fonte Recurso da Conta Bancária : " + empenho.getContaDespesaFonte().getFonteRecurso().getNome() + " / Projeto/Atividade : "
                                            + empenho.getContaDespesaFonte().getContaDespesa().getIdentificacaoProjetoAtividade());
        }

        chave.append(empenho.getPessoaPublica().getIdPessoaPublica());
        chave.append("_");
        chave.append(empenho.getFonteRecursoContaBancaria().getIdFonteRecurso());
        chave.append("_");
        chave.append(empenho.getContaDespesaFonte().getIdContaDespesaFonte());
        chave.append("_");
        chave.append(empenho.getNaturezaDespesa().getIdNaturezaDespesa());
        chave.append("_");
        chave.append(empenho.getFornecedor().getCodPessoa());
        chave.append("_");

        if (empenho.getContaBancaria() != null) {
            chave.append(empenho.getContaBancaria().getIdContaBancaria());
        }

        chave.append("_");
        if (empenho.getCaixa() != null) {
            chave.append(empenho.getCaixa().getIdCaixa());
        }

        return chave.toString();
    }

    /**
     * Lists the integration-agent ids of the selected lot's types for the MENSAL
     * pending-calculation check. With no lot selected, or no matching types, the list is empty.
     */
    private List<Integer> obterListaIdAgenteIntegrador(FormularioEdicaoRemessaContabil formulario) {
        List<Integer> lista = new ArrayList<Integer>();

        if (formulario.getIdLoteSrh() == null) {
            return lista;
        }

        ConsultaComParametros consulta = new ConsultaComParametros(SrhTipoCalculoLoteModel.class);
        consulta.concatenar(" SELECT tipoCalculoLote FROM SrhTipoCalculoLoteModel tipoCalculoLote");
        consulta.concatenar(" JOIN tipoCalculoLote.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND tipoCalculoLote.tpCalculo = :tpCalculo ");
        consulta.concatenar(" AND tipoCalculoLote.loteContabil.idLoteSrh = :idLoteSrh");

        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("tpCalculo", formulario.getTpCalculo());
        consulta.adicionarParametro("idLoteSrh", formulario.getIdLoteSrh());

        List<SrhTipoCalculoLoteModel> tiposCalculoLote = dao.buscar(consulta);

        if (tiposCalculoLote.size() == 0) {
            return lista;
        }

        for (SrhTipoCalculoLoteModel tipoCalculo : tiposCalculoLote) {
            if (tipoCalculo.getAgenteIntegrador() != null) {
                lista.add(tipoCalculo.getAgenteIntegrador().getIdAgenteIntegracao());
            } else {
                // Lot types without an agent add 0, so the list has one entry per type.
                lista.add(0);
            }

        }

        return lista;
    }

    /**
     * Replaces every per-group line list and the nature map with new objects. Replacing them,
     * rather than clearing them, keeps any list handed out earlier through the getters from
     * changing.
     */
    private void instanciarListas() {
        empenhosCalculoNaoEfetuarBaixa = new ArrayList<>();
        empenhos = new ArrayList<SrhRemessaContabilEmpenhoModel>();
        empenhosCalculo = new ArrayList<SrhRemessaContabilEmpenhoModel>();
        naturezasDespesasEmpenho = new HashMap<Long, Scp55NaturezaDespesaModel>();
        realizaveis = new ArrayList<SrhRemessaContabilRealizavelModel>();
        realizaveisCalculo = new ArrayList<SrhRemessaContabilRealizavelModel>();
        retencoes = new ArrayList<SrhRemessaContabilRetencaoModel>();
        retencoesCalculo = new ArrayList<SrhRemessaContabilRetencaoModel>();
        provisoes = new ArrayList<SrhRemessaContabilProvisaoModel>();
        provisoesCalculo = new ArrayList<SrhRemessaContabilProvisaoModel>();
    }

    /**
     * Appends the configuration on each call. A null result from the BO is ignored.
     */
    private void carregarVerbasFornCredDev() {
        List<SrhVerbaFornCredDevModel> verbasForn = new VerbaFornCredDevBO(dao).getAllVerbaFornCredDev();
        if (verbasForn != null) {
            verbasFornCredDev.addAll(verbasForn);
        }
    }

    /**
     * Resolves the competence of the remessa's start date. It is the same lookup gerar performs,
     * and getCalculosSemEmpenho uses it to feed the competence-keyed DAO queries.
     */
    private SrhCompetenciaModel carregarCompetenciaEmpenho(SrhRemessaContabilModel remessa) {
        return new CompetenciaBO(dao).getCompetencia(remessa.getDtInicioPeriodo());
    }

    /**
     * Loads the year's expense-account/source list, replacing the one from the previous group.
     */
    private void carregarContasDespesasFontes(Integer anoDaCompetencia) {
        ContaDespesaFonteBO bo = new ContaDespesaFonteBO(dao);
        contasDespesaFonte = bo.getContasDespesasFontePorExercicio(anoDaCompetencia);
    }

    /**
     * Builds both selectors from entity-scoped configuration. The three lists for each selector
     * come from the six queries below.
     */
    private void carregarFontesRecursos() {
        selecionaContaBancaria = new SelecionaContaBancaria(obterListFonteContaBancaria(),
                                                            obterListFonteProjetoAtividadeContaBancaria(),
                                                            obterListFonteRecursoProjetoAtividadeNaturezaDespesaContaContabil());

        selecionaContaCaixa = new SelecionaContaCaixa(obterListFonteContaCaixa(),
                                                      obterListFonteProjetoAtividadeContaCaixa(),
                                                      obterListFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa());
    }

    /**
     * Each of the six configuration queries below returns every row of its model for the current
     * entity. The entity is reached through the cash-account or bank-account join, with no other
     * filter.
     */
    private List<SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel> obterListFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel.class);
        consulta.concatenar(" SELECT fonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa FROM ");
        consulta.concatenar(" SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel fonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa ");
        consulta.concatenar(" JOIN fonteRecursoProjetoAtividadeNaturezaDespesaContaCaixa.caixa caixa ");
        consulta.concatenar(" JOIN caixa.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        return dao.buscar(consulta);
    }

    private List<SrhFonteProjetoAtividadeContaCaixaModel> obterListFonteProjetoAtividadeContaCaixa() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhFonteProjetoAtividadeContaCaixaModel.class);
        consulta.concatenar(" SELECT fonteProjetoAtividadeContaCaixa FROM ");
        consulta.concatenar(" SrhFonteProjetoAtividadeContaCaixaModel fonteProjetoAtividadeContaCaixa ");
        consulta.concatenar(" JOIN fonteProjetoAtividadeContaCaixa.caixa caixa");
        consulta.concatenar(" JOIN caixa.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        return dao.buscar(consulta);
    }

    private List<SrhFonteContaCaixaModel> obterListFonteContaCaixa() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhFonteContaCaixaModel.class);
        consulta.concatenar(" SELECT fonteContaCaixa FROM ");
        consulta.concatenar(" SrhFonteContaCaixaModel fonteContaCaixa");
        consulta.concatenar(" JOIN fonteContaCaixa.caixa caixa");
        consulta.concatenar(" JOIN caixa.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        return dao.buscar(consulta);
    }

    private List<SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel> obterListFonteRecursoProjetoAtividadeNaturezaDespesaContaContabil() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel.class);
        consulta.concatenar(" SELECT fonteRecursoProjetoAtividadeNaturezaDespesaContaBancaria FROM ");
        consulta.concatenar(" SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel fonteRecursoProjetoAtividadeNaturezaDespesaContaBancaria ");
        consulta.concatenar(" JOIN fonteRecursoProjetoAtividadeNaturezaDespesaContaBancaria.contaBancaria contaBancaria ");
        consulta.concatenar(" JOIN contaBancaria.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        return dao.buscar(consulta);
    }

    private List<SrhFonteProjetoAtividadeContaBancariaModel> obterListFonteProjetoAtividadeContaBancaria() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhFonteProjetoAtividadeContaBancariaModel.class);
        consulta.concatenar(" SELECT fonteProjetoAtividadeContaBancaria FROM ");
        consulta.concatenar(" SrhFonteProjetoAtividadeContaBancariaModel fonteProjetoAtividadeContaBancaria ");
        consulta.concatenar(" JOIN fonteProjetoAtividadeContaBancaria.contaBancaria contaBancaria ");
        consulta.concatenar(" JOIN contaBancaria.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        return dao.buscar(consulta);
    }

    private List<SrhFonteContaBancariaModel> obterListFonteContaBancaria() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhFonteContaBancariaModel.class);
        consulta.concatenar(" SELECT fonteContaBancaria FROM ");
        consulta.concatenar(" SrhFonteContaBancariaModel fonteContaBancaria");
        consulta.concatenar(" JOIN fonteContaBancaria.contaBancaria contaBancaria ");
        consulta.concatenar(" JOIN contaBancaria.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        return dao.buscar(consulta);
    }

    /**
     * Appends every non-accounting verba the BO returns to the shared list.
     */
    private void carregarVerbasNaoContabeis() {
        verbasNaoContabeis.addAll(new VerbaNaoContabilBO(dao).getAllVerbasNaoContabil());
    }

    /**
     * Loads the exercise first, because its budget-expense level is needed to build the code-keyed
     * empenho nature map from the year's natures.
     */
    private void carregarNaturezasDespesas(Integer anoDaCompetencia) {
        exercicioEmpenho = new ExercicioBO(dao).getExercicio(anoDaCompetencia);
        NaturezaDespesaBO naturezaDespesaBO = new NaturezaDespesaBO(dao);
        List<Scp55NaturezaDespesaModel> naturezasDespesas = naturezaDespesaBO.getAllNaturezasDespesas(anoDaCompetencia);
        ExtraiMapNaturezasDespesasEmpenho extrair = new ExtraiMapNaturezasDespesasEmpenho(exercicioEmpenho.getNivelDespesaOrcamento(), naturezasDespesas);
        naturezasDespesasEmpenho = extrair.extrair();
    }

    /**
     * Builds the nature selector from four configurations. Three are loaded for the competence
     * year; the per-person-type list comes from the entity-wide query below.
     */
    private void carregarVerbasNaturezasDespesas(Integer anoDaCompetencia) {
        List<SrhVerbaPessoaPublicaNaturezaDespesaModel> naturezaDespesasMatriculas = new VerbaPessoaPublicaNaturezaDespesaBO(dao).getListVerbaNaturezaDespesa(anoDaCompetencia);
        List<SrhVerbaCargoNatDespesaModel> naturezaDespesasCargos = new VerbaCargoNaturezaDespesaBO(dao).getListVerbaNaturezaDespesaPorExercicio(anoDaCompetencia);
        List<SrhVerbaTipoPessoaNaturezaDespesaModel> naturezaDespesasTipoPessoaPublica = obterListTipoPessoaNaturezaDespesa();
        List<SrhVerbaNaturezaDespesaModel> naturezasDespesas = new VerbaNaturezaDespesaBO(dao).getListVerbaNaturezaDespesasPorExercicio(anoDaCompetencia);
        selecionaNaturezaDespesa = new SelecionaNaturezaDespesa(naturezaDespesasMatriculas, naturezaDespesasCargos, naturezaDespesasTipoPessoaPublica, naturezasDespesas);
    }

    /**
     * Returns every per-person-type verba nature configuration of the entity, reached through the
     * verba's entity.
     */
    private List<SrhVerbaTipoPessoaNaturezaDespesaModel> obterListTipoPessoaNaturezaDespesa() {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaTipoPessoaNaturezaDespesaModel.class);
        consulta.concatenar(" SELECT verbaTipoNaturezaDespeza FROM ");
        consulta.concatenar(" SrhVerbaTipoPessoaNaturezaDespesaModel verbaTipoNaturezaDespeza ");
        consulta.concatenar(" JOIN verbaTipoNaturezaDespeza.verba verba");
        consulta.concatenar(" JOIN verba.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        return dao.buscar(consulta);
    }

    /**
     * Drops current-calculation empenho lines whose value equals zero. compareTo ignores scale, so
     * 0.00 counts as zero. Negative lines are kept here, after validarItensEmpenhosGerados has
     * already logged them.
     */
    private void descartarItensEmpenhosZerados() {
        List<SrhRemessaContabilEmpenhoModel> empenhosValidosCalculo = new ArrayList<SrhRemessaContabilEmpenhoModel>();
        for (SrhRemessaContabilEmpenhoModel emp : empenhosCalculo) {
            if (!isValorZerado(emp.getValor())) {
                empenhosValidosCalculo.add(emp);
            }
        }

        empenhosCalculo = empenhosValidosCalculo;
    }

    /**
     * Same as the empenho version, applied to the current calculation's provisões.
     */
    private void descartarItensProvisaoZerados() {
        List<SrhRemessaContabilProvisaoModel> provisoesValidosCalculo = new ArrayList<SrhRemessaContabilProvisaoModel>();
        for (SrhRemessaContabilProvisaoModel emp : provisoesCalculo) {
            if (!isValorZerado(emp.getValor())) {
                provisoesValidosCalculo.add(emp);
            }
        }
        provisoesCalculo = provisoesValidosCalculo;
    }

    /**
     * Adds an item's provisão to the current calculation. The amount comes from calcularUmDozeAvos
     * and is negated for discount verbas. Provisões match only by expense nature, so items of
     * different verbas with the same nature share one line.
     */
    private void gerarProvisao(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, TipoProvisaoType tipoProvisaoDaVerba) {
        SrhRemessaContabilProvisaoModel provisao = getProvisaoCalculo(dadosContabeisDoItemCalculo);
        Integer idPessoaPublica = item.getCalculo().getPessoaPublica().getIdPessoaPublica();
        // For a new line, instanciarProvisao computes the amount before the (person, type) pair is
        // recorded. For an existing line, the pair is recorded before the amount is computed. A
        // patronal amount can therefore differ by path.
        if (provisao == null) { //Não existe um igual, cria um novo
            provisao = instanciarProvisao(item, dadosContabeisDoItemCalculo, tipoProvisaoDaVerba);

            provisao.setItensCalculo(new ArrayList<SrhItemCalculoProvisaoModel>());
            pessoaPublicaTipoProvisaoComValor.add(new PessoaPublicaTipoProvisaoComValor(idPessoaPublica, tipoProvisaoDaVerba));
            provisao.getItensCalculo().add(instanciarItemCalculoProvisao(item));
            provisoesCalculo.add(provisao);
        } else {//existe um já, somar valor
            pessoaPublicaTipoProvisaoComValor.add(new PessoaPublicaTipoProvisaoComValor(idPessoaPublica, tipoProvisaoDaVerba));
            if (isVerbaDesconto(item)) {
                // A discount subtracts its converted amount from the line and any other verba adds
                // to it. Because of this, the running total can go negative and be reported by
                // validarItensProvivsaoGerados.
                provisao.setValor(provisao.getValor().subtract(calcularUmDozeAvos(idPessoaPublica, item.getValor(), tipoProvisaoDaVerba)));
            } else {
                provisao.setValor(provisao.getValor().add(calcularUmDozeAvos(idPessoaPublica, item.getValor(), tipoProvisaoDaVerba)));
            }

            provisao.getItensCalculo().add(instanciarItemCalculoProvisao(item));
        }
    }

    /**
     * Listed RRA accounting verbas count as discounts whatever their tpVerba. Every other verba
     * falls back to its own isDesconto flag.
     */
    private boolean isVerbaDesconto(SrhItemCalculoModel itemCalculo) {
        if (VERBA_RRA_CONTABIL_DE_PARA_VERBA_RRA_DESCONTO.contains(itemCalculo.getVerba().getNrVerba())) {
            return true;
        }

        return itemCalculo.getVerba().isDesconto();
    }

    /**
     * Converts an item value to its monthly provisão share. For DECIMO_TERCEIRO, 1200 becomes
     * 1200/12 = 100. For FERIAS, 1200 becomes (1200 + 1200/3)/12 = 1600/12, about 133.33. For
     * patronal types the result adds the 13th share when the person already has a DECIMO_TERCEIRO
     * provisão and the vacation share when they have a FERIAS one. 1200 with both gives about
     * 233.33, and with neither gives zero.
     */
    private BigDecimal calcularUmDozeAvos(Integer idPessoaPublica, BigDecimal valor, TipoProvisaoType tipoProvisao) {

        if (TipoProvisaoType.DECIMO_TERCEIRO.equals(tipoProvisao)) {
            valor = Matematica.dividir(valor, new BigDecimal(12));
        }

        if (TipoProvisaoType.FERIAS.equals(tipoProvisao)) {
            BigDecimal umTercoValorFerias = Matematica.dividir(valor, new BigDecimal(3));
            valor = (valor = umTercoValorFerias.add(valor));
            valor = Matematica.dividir(valor, new BigDecimal(12));
        }

        if (isTipoProvisaoPatronal(tipoProvisao)) {
            BigDecimal valorContemBaseDecimo = BigDecimal.ZERO;
            BigDecimal valorContemBaseFerias = BigDecimal.ZERO;
            if (isPessoaPublicaContemValorPorTipoProcisao(idPessoaPublica, TipoProvisaoType.DECIMO_TERCEIRO)) {
                valorContemBaseDecimo = Matematica.dividir(valor, new BigDecimal(12));
            }
            if (isPessoaPublicaContemValorPorTipoProcisao(idPessoaPublica, TipoProvisaoType.FERIAS)) {
                valorContemBaseFerias = Matematica.dividir(valor, new BigDecimal(3));
                valorContemBaseFerias = (valorContemBaseFerias = valorContemBaseFerias.add(valor));
                valorContemBaseFerias = Matematica.dividir(valorContemBaseFerias, new BigDecimal(12));
            }
            // For patronal types the original value is replaced by the sum of the two conditional
            // shares, so a person with neither tracked type contributes zero.
            valor = (valorContemBaseDecimo.add(valorContemBaseFerias));
        }

        return valor;
    }

    /**
     * Linear scan of the tracked pairs. A null set, which is the case outside provisão runs, means
     * no match.
     */
    private boolean isPessoaPublicaContemValorPorTipoProcisao(Integer idPessoaPublica, TipoProvisaoType tipoProvisao) {
        if (pessoaPublicaTipoProvisaoComValor != null) {
            for (PessoaPublicaTipoProvisaoComValor pessoaPublicaTipoProvisao : pessoaPublicaTipoProvisaoComValor) {
                if (pessoaPublicaTipoProvisao.getIdPessoaPublica().equals(idPessoaPublica)
                    && pessoaPublicaTipoProvisao.getTipoProvisao().equals(tipoProvisao)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only the four patronal previdência/FGTS provision types take the conditional path in
     * calcularUmDozeAvos. Every other type uses the 13th or vacation rule, or keeps the value
     * unchanged.
     */
    private boolean isTipoProvisaoPatronal(TipoProvisaoType tipoProvisao) {
        switch (tipoProvisao) {
            case PATRONAL_PREVIDENCIA_RGPS:
            case PATRONAL_PREVIDENCIA_RPPS:
            case PATRONAL_PREVIDENCIA_RPPS_SUPLEMENTAR:
            case PATRONAL_FGTS:
                return true;

            default:
                return false;
        }
    }

    /**
     * Routes the item to the list for verbas that skip baixa or to the regular list, so the two
     * kinds never share a line.
     */
    private void gerarEmpenho(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        if (isVerbaParaNaoEfetuarBaixa(item.getVerba().getNrVerba())) {
            gerarEmpenhoParaNaoEfetuarBaixa(item, dadosContabeisDoItemCalculo);
        } else {
            gerarEmpenhoParaBaixa(item, dadosContabeisDoItemCalculo);
        }
    }

    /**
     * Same merge-or-create logic as gerarEmpenhoParaBaixa, but it searches and fills
     * empenhosCalculoNaoEfetuarBaixa.
     */
    private void gerarEmpenhoParaNaoEfetuarBaixa(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        SrhRemessaContabilEmpenhoModel empenho = getEmpenhoCalculoVerbaNaoEfetuarBaixa(item, dadosContabeisDoItemCalculo);
        if (empenho == null) {
            //Não existe um igual, cria um novo
            empenho = instanciarEmpenho(item, dadosContabeisDoItemCalculo);
            empenho.setItensCalculo(new ArrayList<>());
            empenho.getItensCalculo().add(instanciarItemCalculoEmpenho(item));
            empenhosCalculoNaoEfetuarBaixa.add(empenho);
        } else {
            //existe um já, somar valor
            if (isVerbaDesconto(item)) {
                empenho.setValor(empenho.getValor().subtract(item.getValor()));
            } else {
                empenho.setValor(empenho.getValor().add(item.getValor()));
            }
            empenho.getItensCalculo().add(instanciarItemCalculoEmpenho(item));
        }
    }

    /**
     * Finds a matching line of the current calculation with ehMesmoEmpenho. When there is none, it
     * creates one whose value already carries the discount sign. Otherwise it subtracts a discount
     * or adds any other verba, and it always links the item to the line.
     */
    private void gerarEmpenhoParaBaixa(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        SrhRemessaContabilEmpenhoModel empenho = getEmpenhoCalculo(item, dadosContabeisDoItemCalculo);
        if (empenho == null) {
            //Não existe um igual, cria um novo
            empenho = instanciarEmpenho(item, dadosContabeisDoItemCalculo);
            empenho.setItensCalculo(new ArrayList<SrhItemCalculoEmpenhoModel>());
            empenho.getItensCalculo().add(instanciarItemCalculoEmpenho(item));
            empenhosCalculo.add(empenho);
        } else {//existe um já, somar valor
            if (isVerbaDesconto(item)) {
                empenho.setValor(empenho.getValor().subtract(item.getValor()));
            } else {
                empenho.setValor(empenho.getValor().add(item.getValor()));
            }
            empenho.getItensCalculo().add(instanciarItemCalculoEmpenho(item));
        }
    }

    /**
     * Gathers every configuration problem of a non-provisão item into one message and throws once.
     * A verba with no accounting group, a missing project/activity and the checks for each group
     * all appear together.
     */
    private void validarDadosContabeisDoItem(SrhItemCalculoModel itemCalculo, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        StringBuilder mensagemErro = new StringBuilder();

        if (!itemCalculo.getVerba().ehEmpenho() && !itemCalculo.getVerba().ehRetencao() && !itemCalculo.getVerba().ehRealizavel()) {
            mensagemErro.append("O Código V/D " + itemCalculo.getVerba().getNrVerba() + " - ");
            mensagemErro.append(itemCalculo.getVerba().getNmVerba() + " não foi configurado para um Grupo Códigos Contábeis (Empenho, Realizável ou Retenção)");
            mensagemErro.append(TagHtmlUtil.getQUEBRA_LINHA_COM_2_ESPACOSHTML());
            mensagemErro.append("Acesse o menu Cadastros -> Códigos -> Cadastros Código, na aba Classificação, no campo Grupo Códigos Contábeis");
        }

        // A null classification, or one without a project/activity, is reported here. Each group
        // check below also handles a null classification without failing.
        if (dadosContabeisDoItemCalculo == null || dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getProjetoAtividadeId() == null) {
            mensagemErro.append(TagHtmlUtil.getQUEBRA_LINHA_HTML());
            mensagemErro.append("A Matrícula [" + itemCalculo.getCalculo().getPessoaPublica().getMatricula() + "] não está vinculada a um projeto/atividade.");
        }

        if (itemCalculo.getVerba().ehEmpenho()) {
            mensagemErro.append(validarDadosContabeisDoItemEmpenho(itemCalculo, dadosContabeisDoItemCalculo));
        }

        if (itemCalculo.getVerba().ehRealizavel()) {
            mensagemErro.append(validarDadosContabeisDoItemRealizavel(itemCalculo, dadosContabeisDoItemCalculo));
        }

        if (itemCalculo.getVerba().ehRetencao()) {
            mensagemErro.append(validarDadosContabeisDoItemRetencao(itemCalculo, dadosContabeisDoItemCalculo));
        }

        if (mensagemErro.length() > 0) {
            throw new ExceptionBusiness(mensagemErro.toString());
        }
    }

    /**
     * Provision items require only a projeto/atividade. This check runs before gerarProvisao, so a
     * failure here is raised before the line is built.
     */
    private void validarDadosContabeisDoItemProvisao(SrhItemCalculoModel itemCalculo, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        StringBuilder mensagemErro = new StringBuilder();

        if (dadosContabeisDoItemCalculo == null || dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getProjetoAtividadeId() == null) {
            mensagemErro.append(TagHtmlUtil.getQUEBRA_LINHA_HTML());
            mensagemErro.append("A Matrícula [" + itemCalculo.getCalculo().getPessoaPublica().getMatricula() + "] não está vinculada a um projeto/atividade.");
        }
        if (mensagemErro.length() > 0) {
            throw new ExceptionBusiness(mensagemErro.toString());
        }
    }

    /**
     * Returns an empty string when the retenção item has both a creditor and a configured
     * accounting account. Otherwise it returns HTML text naming the missing parts.
     */
    private String validarDadosContabeisDoItemRetencao(SrhItemCalculoModel itemCalculo, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        StringBuilder mensagemErro = new StringBuilder();

        if (itemCalculo.getPessoa() == null) {
            mensagemErro.append(TagHtmlUtil.getQUEBRA_LINHA_HTML());
            mensagemErro.append("Código V/D " + itemCalculo.getVerba().getNrVerba() + " foi calculado sem o credor.");

        }

        if (dadosContabeisDoItemCalculo == null || dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil() == null
            || dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().getContaContabilId() == null) {
            String erro = "O código V/D [" + itemCalculo.getVerba().getNrVerba() + "] não possui uma conta contábil configurada como [" + TpContaContabilType.RETENCAO.getDescription()
                              + "]." + TagHtmlUtil.getQUEBRA_LINHA_HTML();
            erro += TagHtmlUtil.get2ESPACOS_HTML() + "Para ajustar: Exportações > Contábil > Verba > Conta Contabil > Inserir " + TagHtmlUtil.getQUEBRA_LINHA_HTML();
            mensagemErro.append(erro);
        }

        return mensagemErro.toString();
    }

    /**
     * Same checks as for retenções, but the person is reported as the debtor and the account type
     * is REALIZAVEL.
     */
    private String validarDadosContabeisDoItemRealizavel(SrhItemCalculoModel itemCalculo, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        StringBuilder mensagemErro = new StringBuilder();

        if (itemCalculo.getPessoa() == null) {
            mensagemErro.append(TagHtmlUtil.getQUEBRA_LINHA_HTML());
            mensagemErro.append("Código V/D " + itemCalculo.getVerba().getNrVerba() + " foi calculado sem o devedor.");
        }

        if (dadosContabeisDoItemCalculo == null || dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil() == null
            || dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().getContaContabilId() == null) {
            String erro = "O código V/D [" + itemCalculo.getVerba().getNrVerba() + "] não possui uma conta contábil configurada como ["
                              + TpContaContabilType.REALIZAVEL.getDescription() + "]." + TagHtmlUtil.getQUEBRA_LINHA_HTML();
            erro += TagHtmlUtil.get2ESPACOS_HTML() + "Para ajustar: Exportações > Contábil > Verba > Conta Contabil > Inserir " + TagHtmlUtil.getQUEBRA_LINHA_HTML();
            mensagemErro.append(erro);
        }

        return mensagemErro.toString();
    }

    /**
     * Empenho items need a supplier and an expense nature, not an accounting account. The returned
     * text is empty when both are present.
     */
    private String validarDadosContabeisDoItemEmpenho(SrhItemCalculoModel itemCalculo, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        StringBuilder mensagemErro = new StringBuilder();
        if (itemCalculo.getPessoa() == null) {
            mensagemErro.append(TagHtmlUtil.getQUEBRA_LINHA_HTML());
            mensagemErro.append("Código V/D " + itemCalculo.getVerba().getNrVerba() + " foi calculado sem o fornecedor.");
        }

        if (dadosContabeisDoItemCalculo == null || dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil() == null
            || dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().getNaturezaDespesaId() == null) {
            String erro = "O código V/D [" + itemCalculo.getVerba().getNrVerba() + "] não possui natureza despesa configurada." + TagHtmlUtil.getQUEBRA_LINHA_HTML();
            erro += TagHtmlUtil.get2ESPACOS_HTML() + "Para ajustar: Exportações > Contábil > Verba > Natureza Despesa > Inserir" + TagHtmlUtil.getQUEBRA_LINHA_HTML();
            mensagemErro.append(erro);
        }

        return mensagemErro.toString();
    }

    /**
     * Builds the line for one item and provision type; a null type means a non-provisão run.
     * Verbas that are not advantage, discount, patronal or RRA accounting verbas are ignored
     * without any error.
     */
    private void gerarItemRemessa(SrhItemCalculoModel item, TipoProvisaoType tipoProvisaoDaVerba) {
        if (!item.getVerba().isVantagem() && !item.getVerba().isDesconto() && !item.getVerba().isPatronal() && !item.getVerba().isVerbaContabilRRA()) {
            return;
        }

        // Verba não contábil sem previdência é ignorada; com previdência, é ignorada para pessoas públicas que possuem outra previdência.
        for(SrhVerbaNaoContabilModel verbaNaoContabil: verbasNaoContabeis){
            if(verbaNaoContabil.getVerba().getNrVerba().equals(item.getVerba().getNrVerba())){
                if(verbaNaoContabil.getPrevidencia() != null){
                    // A person without previdência is not skipped by an entry that names a
                    // previdência, and neither is a person with the same previdência. The scan
                    // then goes on through the remaining entries.
                    if (item.getCalculo().getPessoaPublica().isPossuiPrevidencia()) {
                        if(verbaNaoContabil.getPrevidencia() != null){
                            if (!item.getCalculo().getPessoaPublica().getPrevidencia().getIdPrevidencia().equals(verbaNaoContabil.getPrevidencia().getIdPrevidencia())) {
                                return;
                            }
                        }
                    }
                }else{
                    return;
                }
            }
        }

        // The classification depends on the provision type, so an item listed under several
        // provisão types is classified once per type.
        DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo = contabilidadeClassificacaoPessoaPublicaBO.obterClassificacaoGeral(item, tipoProvisaoDaVerba);

        // Provisão items need only a project/activity. Other items are checked in full and then
        // routed to exactly one group, in the order empenho, realizável, retenção.
        if (tipoProvisaoDaVerba != null) {
            validarDadosContabeisDoItemProvisao(item, dadosContabeisDoItemCalculo);
            gerarProvisao(item, dadosContabeisDoItemCalculo, tipoProvisaoDaVerba);
        } else {
            validarDadosContabeisDoItem(item, dadosContabeisDoItemCalculo);
            if (item.getVerba().ehEmpenho()) {
                gerarEmpenho(item, dadosContabeisDoItemCalculo);
            } else if (item.getVerba().ehRealizavel()) {
                gerarRealizavel(item, dadosContabeisDoItemCalculo);
            } else if (item.getVerba().ehRetencao()) {
                gerarRetencao(item, dadosContabeisDoItemCalculo);
            }
        }

    }

    /**
     * Processes calculations one at a time. The per-calculation lists are cleared, items are
     * turned into lines, and the calculation's lines are checked, pruned and appended to the
     * group-wide lists. Only ExceptionBusiness is caught per item; any other exception ends the
     * run.
     */
    private void gerarItensRemessaCalculos(List<SrhCalculoModel> calculos, TpCalculoType tpCalculo, SrhCompetenciaModel competenciaRemessa) {

        // Only vacation runs look up items already linked to remittance lines. Those items are
        // skipped, so an item returned by both vacation queries is not sent twice.
        Set<Integer> idsItensComLinhaDeRemessaExistente = TpCalculoType.FERIAS.equals(tpCalculo) ? obterIdsItemCalculoComLinhaDeRemessaExistente(calculos) : new HashSet<Integer>();
        ItemPertenceACompetenciaDaRemessa filtroCompetenciaItem = new ItemPertenceACompetenciaDaRemessa();

        for (SrhCalculoModel calculo : calculos) {
            empenhosCalculoNaoEfetuarBaixa.clear();
            empenhosCalculo.clear();
            realizaveisCalculo.clear();
            retencoesCalculo.clear();
            provisoesCalculo.clear();

            // Items are processed in ascending order of their verba type value. This order decides
            // which lines exist when a later item looks for a match, and which provision types a
            // patronal item sees.
            for (SrhItemCalculoModel item : Ordenador.ordenarAsc(calculo.getItens(), new String[]{"verba.tpVerba.value"})) {
                if (idsItensComLinhaDeRemessaExistente.contains(item.getIdItemCalculo())) {
                    continue;
                }

                // Items that ItemPertenceACompetenciaDaRemessa rejects for this calculation type
                // and competence are skipped without any message.
                if (!filtroCompetenciaItem.deveProcessar(item, tpCalculo, competenciaRemessa)) {
                    continue;
                }

                try {
                    // Items whose formula mentions VLFGTS get their value replaced by the FGTS
                    // amount for unpaid absence days, but only when that amount is positive.
                    // setValor changes the loaded item object itself.
                    if (TreatNull.getString(item.getVerba().getDsVerbaFormula()).toUpperCase().contains("VLFGTS")) {
                        BigDecimal valorDescontoFgts = calcularValorFgtsDiasAfastamento(calculo);
                        if (valorDescontoFgts.compareTo(BigDecimal.ZERO) > 0) {
                            item.setValor(valorDescontoFgts);
                        }
                    }

                    List<TipoProvisaoType> listTipoProvisaoDaVerba = new ArrayList<TipoProvisaoType>();
                    if (TpCalculoType.PROVISAO.equals(tpCalculo)) {
                        // A provisão item creates one line per configured provision type. An item
                        // with no type in the configuration is skipped.
                        listTipoProvisaoDaVerba = obterTipoProvisaoDaVerba(item.getVerba());

                        if (listTipoProvisaoDaVerba.isEmpty()) {
                            continue;
                        }
                        for (TipoProvisaoType tipoProvisao : listTipoProvisaoDaVerba) {
                            gerarItemRemessa(item, tipoProvisao);
                        }
                    } else {
                        gerarItemRemessa(item, null);
                    }
                } catch (ExceptionBusiness e) {
                    // Item errors become log messages and the loop continues, so one run reports
                    // every faulty item.
                    log.appendMsgErro(e.getMessage());
                }
            }

            // Negative lines are logged before zero lines are dropped. gerar then aborts on those
            // log entries.
            if (TpCalculoType.PROVISAO.equals(tpCalculo)) {
                validarItensProvivsaoGerados();
                descartarItensProvisaoZerados();
                provisoes.addAll(provisoesCalculo);
            } else {
                validarItensEmpenhosGerados();
                descartarItensEmpenhosZerados();
                empenhos.addAll(empenhosCalculo);
                // Lines that skip baixa are appended without the negative-value check or the
                // zero-value pruning applied to empenhosCalculo.
                empenhos.addAll(empenhosCalculoNaoEfetuarBaixa);
                realizaveis.addAll(realizaveisCalculo);
                retencoes.addAll(retencoesCalculo);
            }
        }
    }

    /**
     * Collects the ids of every item and returns those already referenced by an empenho,
     * realizável or retenção item link. With no items, no query is run.
     */
    private Set<Integer> obterIdsItemCalculoComLinhaDeRemessaExistente(List<SrhCalculoModel> calculos) {
        Set<Integer> idsItemCalculo = new HashSet<Integer>();

        for (SrhCalculoModel calculo : calculos) {
            for (SrhItemCalculoModel item : calculo.getItens()) {
                idsItemCalculo.add(item.getIdItemCalculo());
            }
        }

        Set<Integer> idsComLinhaExistente = new HashSet<Integer>();
        if (idsItemCalculo.isEmpty()) {
            return idsComLinhaExistente;
        }

        List<Integer> idsItemCalculoLista = new ArrayList<Integer>(idsItemCalculo);

        // Ids are queried in chunks of at most 500, and each chunk is checked against all three
        // link entities.
        for (List<Integer> loteDeIds : particionarEmLotesDeNoMaximo500(idsItemCalculoLista)) {
            idsComLinhaExistente.addAll(buscarIdsItemCalculoComLinhaExistente("SrhItemCalculoEmpenhoModel", loteDeIds));
            idsComLinhaExistente.addAll(buscarIdsItemCalculoComLinhaExistente("SrhItemCalculoRealizavelModel", loteDeIds));
            idsComLinhaExistente.addAll(buscarIdsItemCalculoComLinhaExistente("SrhItemCalculoRetencaoModel", loteDeIds));
        }

        return idsComLinhaExistente;
    }

    /**
     * Splits the list into consecutive chunks. For example, 1200 ids give [0,500), [500,1000) and
     * [1000,1200). The chunks are subList views of the list passed in.
     */
    private List<List<Integer>> particionarEmLotesDeNoMaximo500(List<Integer> ids) {
        final int tamanhoDoLote = 500;
        List<List<Integer>> lotes = new ArrayList<List<Integer>>();

        for (int indiceInicial = 0; indiceInicial < ids.size(); indiceInicial += tamanhoDoLote) {
            lotes.add(ids.subList(indiceInicial, Math.min(indiceInicial + tamanhoDoLote, ids.size())));
        }

        return lotes;
    }

    /**
     * The entity name is concatenated into the query text; the only callers pass the three fixed
     * link model names. DISTINCT returns each id once per entity.
     */
    private List<Integer> buscarIdsItemCalculoComLinhaExistente(String nomeEntidadeDeRastreio, List<Integer> idsItemCalculo) {
        ConsultaComParametros consulta = new ConsultaComParametros(Integer.class);
        consulta.concatenar(" SELECT DISTINCT ice.itemCalculo.idItemCalculo FROM " + nomeEntidadeDeRastreio + " ice");
        consulta.concatenar(" WHERE ice.itemCalculo.idItemCalculo IN (:idsItemCalculo)");

        consulta.adicionarParametro("idsItemCalculo", idsItemCalculo);

        return dao.buscar(consulta);
    }

    /**
     * Multiplies the base amount by the FGTS rate and rounds to 2 places. For example, a base of
     * 3000.00 at 0.08 gives 240.00. A null or non-positive base gives zero, and the caller then
     * keeps the item's own value.
     */
    private BigDecimal calcularValorFgtsDiasAfastamento(SrhCalculoModel calculo) {
        BigDecimal valorBaseDiasAfastado = obterValorBaseFgtsDiasAfastado(calculo);
        BigDecimal valorDescontoFgtsAfastado = BigDecimal.ZERO;
        if (valorBaseDiasAfastado != null && valorBaseDiasAfastado.compareTo(BigDecimal.ZERO) > 0) {
            valorDescontoFgtsAfastado = BigDecimalUtil.setScale(Matematica.multiplicar(valorBaseDiasAfastado, getTaxaFGTS(calculo.getPessoaPublica().getTipoPessoaPublica())), 2);
        }
        return valorDescontoFgtsAfastado;
    }

    /**
     * Returns 0.02 for JOVEM_APRENDIZ persons and 0.08 for every other type, including a null
     * type.
     */
    private BigDecimal getTaxaFGTS(TipoPessoaPublicaType tipoPessoaPublica) {
        final BigDecimal TAXA_UNITARIA_FGTS = new BigDecimal("0.08");
        final BigDecimal TAXA_FGTS_JOVEM_APRENDIZ = new BigDecimal("0.02");
        if (TipoPessoaPublicaType.JOVEM_APRENDIZ.equals(tipoPessoaPublica)) {
            return TAXA_FGTS_JOVEM_APRENDIZ;
        }
        return TAXA_UNITARIA_FGTS;
    }

    /**
     * Returns zero when the person has no absence in the map. Otherwise it counts absence days for
     * the competence and passes them on.
     */
    private BigDecimal obterValorBaseFgtsDiasAfastado(SrhCalculoModel calculo) {
        Integer qtdeDiasPagosPelaEntidade = 0;
        Integer qtdeTotalDiasAfastamento = 0;
        BigDecimal valorBaseDiasAfastado = BigDecimal.ZERO;
        Integer ano = calculo.getCompetencia().getNrAnoCompetencia();
        Integer mes = calculo.getCompetencia().getNrMesCompetencia();

        List<SrhAfastamentoModel> afastamentos = mapAfastamentosPorMatricula.get(calculo.getPessoaPublica().getMatricula());

        if (afastamentos != null && afastamentos.size() > 0) {
            AfastamentosCalc afastamentoCalc = new AfastamentosCalc();
            List<SrhAfastamentoModel> afastamentosCopiados = new ArrayList<SrhAfastamentoModel>();
            for (SrhAfastamentoModel af : afastamentos) {
                // Each absence is copied before the merge below, so that adjusting end dates
                // leaves the entities loaded by the DAO untouched.
                afastamentosCopiados.add(afastamentoCalc.copiarDadosParaNaoAlterarAListaEmMemoriaEvitandoPersistirAlteracoesNaDataFimDoAfastamento(af));
            }

            afastamentosCopiados = new AfastamentosCalc().unificarAfastamentoDoMesmoTipoAfastamentoSemIntervaloTrabalhado(afastamentosCopiados);
            qtdeDiasPagosPelaEntidade = EsocialQuantidadeDiasAfastamento.obterQuantidadeDiasAfastamentoDoencaPorMatriculaPagosPelaEntidade(ano, mes, afastamentosCopiados);
            qtdeTotalDiasAfastamento = EsocialQuantidadeDiasAfastamento.obterQuantidadeDiasAfastamentoDoencaPorMatriculaTotal(ano, mes, afastamentosCopiados);
            return calcularValorBaseFgtsDiasAfastado(ano, mes, qtdeDiasPagosPelaEntidade, qtdeTotalDiasAfastamento, calculo.getItens());
        }
        return valorBaseDiasAfastado;
    }

    /*
     * Dias de afastamento não pagos pela entidade: nenhum retorna null, o mês inteiro retorna zero,
     * caso contrário retorna a remuneração básica do cálculo.
     */
    private BigDecimal calcularValorBaseFgtsDiasAfastado(Integer ano,
                                                         Integer mes,
                                                         Integer qtdeDiasPagosPelaEntidade,
                                                         Integer qtdeTotalDiasAfastamento,
                                                         List<SrhItemCalculoModel> listItens) {

        // Works from the days not paid by the entity. For example, in a 30-day month with 20
        // absence days, 15 of them paid, 5 days remain and the base remuneration is returned. With
        // 30 unpaid days the result is zero, and with none it is null.
        Integer qtdeDiascompetencia = new Competencia(ano, mes).numeroDeDiasNaCompetencia();
        Integer diasCalcular = qtdeTotalDiasAfastamento - qtdeDiasPagosPelaEntidade;
        if (diasCalcular == 0) {
            return null;
        }

        if (diasCalcular == qtdeDiascompetencia) {
            return BigDecimal.ZERO;
        }

        return getRemuneracaoBasica(listItens);
    }

    /**
     * Returns the value of the first item whose formula contains the integral base-remuneration
     * call, compared case-insensitively. Returns zero when no item has it.
     */
    private BigDecimal getRemuneracaoBasica(List<SrhItemCalculoModel> listItens) {
        if (listItens != null && listItens.size() > 0) {
            for (SrhItemCalculoModel itemCalculo : listItens) {
                if (TreatNull.getString(itemCalculo.getVerba().getDsVerbaFormula()).toUpperCase().contains("VLREMUNERACAOBASICA(TIPOREMUNERACAOBASICA=INTEGRALCHM)")) {
                    return itemCalculo.getValor();
                }
            }
        }

        return BigDecimal.ZERO;
    }

    /**
     * Returns every provision type configured for the verba number, possibly several. Throws when
     * no VERBA configuration is in force, and gerarItensRemessaCalculos logs that error for each
     * item.
     */
    private List<TipoProvisaoType> obterTipoProvisaoDaVerba(SrhVerbaModel verba) {
        List<TipoProvisaoType> lista = new ArrayList<TipoProvisaoType>();
        if (provisaoConfigVerbas == null) {
            throw new ExceptionBusiness("Não existe configuração de provisão de verbas vigente para a competência.");
        }
        for (SrhProvisaoVerbaModel verbaProvisao : provisaoConfigVerbas.getListVerbas()) {
            if (verbaProvisao.getVerba().getNrVerba().equals(verba.getNrVerba())) {
                lista.add(verbaProvisao.getTipoProvisao());
            }
        }
        return lista;
    }

    /**
     * Realizável lines match on accounting account and debtor. Values are always added, with no
     * discount sign, unlike empenhos and provisões.
     */
    private void gerarRealizavel(SrhItemCalculoModel itemCalculo, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        SrhRemessaContabilRealizavelModel realizavel = getRealizavelCalculo(itemCalculo, dadosContabeisDoItemCalculo);
        if (realizavel == null) {//Não existe um igual, cria um novo
            realizavel = instanciarRealizavel(itemCalculo, dadosContabeisDoItemCalculo);
            realizavel.setItensCalculo(new ArrayList<SrhItemCalculoRealizavelModel>());
            realizavel.getItensCalculo().add(instanciarItemRealizavel(itemCalculo));
            realizaveisCalculo.add(realizavel);
        } else {//existe um já, somar valor
            realizavel.setValor(realizavel.getValor().add(itemCalculo.getValor()));
            realizavel.getItensCalculo().add(instanciarItemRealizavel(itemCalculo));
        }
    }

    /**
     * Retenção lines match on accounting account and creditor, and values are always added.
     */
    private void gerarRetencao(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        SrhRemessaContabilRetencaoModel retencao = getRetencao(item, dadosContabeisDoItemCalculo);
        if (retencao == null) {//Não existe um igual, cria um novo
            retencao = instanciarRetencao(item, dadosContabeisDoItemCalculo);
            retencao.setItenCalculos(new ArrayList<SrhItemCalculoRetencaoModel>());
            retencao.getItenCalculos().add(instanciarItemCalculoRetencao(item));
            retencoesCalculo.add(retencao);
        } else {//existe um já, somar valor
            retencao.setValor(retencao.getValor().add(item.getValor()));
            retencao.getItenCalculos().add(instanciarItemCalculoRetencao(item));
        }
    }

    /**
     * The resource source is not part of this match, even though it is part of the unification key
     * in montarChaveParaMapRetencoes.
     */
    private SrhRemessaContabilRetencaoModel getRetencao(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        for (SrhRemessaContabilRetencaoModel retencao : retencoesCalculo) {
            if (retencao.getContaContabil().getIdContaContabil().equals(dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().getContaContabilId())
                && retencao.getCredor().getCodPessoa().equals(item.getPessoa().getCodPessoa())) {
                return retencao;
            }
        }

        return null;
    }

    /**
     * With regimeDeCaixa true, calculations of listed persons are removed. With false, only
     * calculations of listed persons are kept. For ids [7]: caixa mode drops person 7, the other
     * mode keeps only person 7.
     */
    private List<SrhCalculoModel> filtrarPessoasEmFerias(List<SrhCalculoModel> calculos, List<Integer> listaIdPessoaPublicaComFerias, boolean regimeDeCaixa) {
        List<SrhCalculoModel> listaFiltrada = new ArrayList<>();
        if (regimeDeCaixa) {
            for (SrhCalculoModel calculo : calculos) {
                boolean adicionar = true;
                for (Integer idPessoaPulibca : listaIdPessoaPublicaComFerias) {
                    if (calculo.getPessoaPublica().getIdPessoaPublica().equals(idPessoaPulibca)) {
                        adicionar = false;
                        break;
                    }
                }
                if (adicionar) {
                    listaFiltrada.add(calculo);
                }
            }
        } else {
            for (SrhCalculoModel calculo : calculos) {
                boolean adicionar = false;
                for (Integer idPessoaPulibca : listaIdPessoaPublicaComFerias) {
                    if (calculo.getPessoaPublica().getIdPessoaPublica().equals(idPessoaPulibca)) {
                        adicionar = true;
                        break;
                    }
                }
                if (adicionar) {
                    listaFiltrada.add(calculo);
                }
            }
        }
        return listaFiltrada;
    }

    /**
     * Picks the DAO query for the remessa's calculation type. Competence-based types use the
     * competence of the start date, and rescisão and término types use the start and end dates.
     * Unsupported types throw.
     */
    private List<SrhCalculoModel> getCalculosSemEmpenho(SrhRemessaContabilModel remessa, List<SrhTipoCalculoLoteModel> listTipoCalculoLoteContabil, FormularioEdicaoRemessaContabil formulario) {

        SrhCompetenciaModel compentenciaEmpenho = carregarCompetenciaEmpenho(remessa);
        TpCalculoType tpCalculo = remessa.getTpCalculo();
        switch (remessa.getTpCalculo()) {
            case ADIANTAMENTO:
                CalculoAdiantamentoDAO cdao = new CalculoAdiantamentoDAO(dao.getEntityManager(), dao.getAuxSession());
                List<SrhCalculoModel> calculos = cdao.getCalculosAdiantamentosHomologadosSemEmpenhoComItens(compentenciaEmpenho.getIdCompetencia(), listTipoCalculoLoteContabil);

                return new ArrayList<>(calculos);
            case MENSAL:
                SrhParametroModel parametros = new SrhParameterSystemBO(dao).carregarParametros();

                // The proportional-vacation list is loaded only under the COMPETENCIA regime.
                // Under any other regime it keeps its current contents, which are empty for a new
                // instance.
                if (parametros.getRegimeCalculo().equals(TpRegimeCalculoType.COMPETENCIA)) {
                    listaIdPessoaPublicaFeriasProporcionalNoMensal = obterlistIdPessoaPublicasComFeriasAdicionalMensalPgtoProporcional();
                }
                CalculoMensalDAO cdao2 = new CalculoMensalDAO(dao.getEntityManager(), dao.getAuxSession());
                List<SrhCalculoModel> calculos2 = cdao2.getCalculosMensaisHomologadosSemEmpenhoComItens(compentenciaEmpenho.getIdCompetencia(), listTipoCalculoLoteContabil, true);

                // The first query, with the flag true, loses the listed persons. When there are
                // listed persons, the second query, with the flag false, supplies only them.
                calculos2 = filtrarPessoasEmFerias(calculos2, listaIdPessoaPublicaFeriasProporcionalNoMensal, true);

                if (listaIdPessoaPublicaFeriasProporcionalNoMensal.size() > 0) {
                    List<SrhCalculoModel> calculosRegimeCompetencia = cdao2.getCalculosMensaisHomologadosSemEmpenhoComItens(compentenciaEmpenho.getIdCompetencia(), listTipoCalculoLoteContabil, false);
                    calculosRegimeCompetencia = filtrarPessoasEmFerias(calculosRegimeCompetencia, listaIdPessoaPublicaFeriasProporcionalNoMensal, false);
                    calculos2.addAll(calculosRegimeCompetencia);

                }

                return new ArrayList<>(calculos2);
            case DECIMO_1A_PARCELA:
                CalculoPriParDecimoDAO cdao3 = new CalculoPriParDecimoDAO(dao.getEntityManager(), dao.getAuxSession());
                List<SrhCalculoModel> calculos3 = cdao3.getCalculosPriParDecimoComItensHomologadosSemEmpenho(compentenciaEmpenho.getIdCompetencia(), listTipoCalculoLoteContabil);

                return new ArrayList<>(calculos3);

            case DECIMO_2A_PARCELA:
                CalculoSegParDecimoDAO cdao4 = new CalculoSegParDecimoDAO(dao.getEntityManager(), dao.getAuxSession());
                List<SrhCalculoModel> calculos4 = cdao4.getCalculosSegParDecimoHomologadosSemEmpenhoComItens(compentenciaEmpenho.getIdCompetencia(), listTipoCalculoLoteContabil);

                return new ArrayList<>(calculos4);

            case DECIMO_2A_PARCELA_COMP:
                CalculoSegParDecimoDAO cdao5 = new CalculoSegParDecimoDAO(dao.getEntityManager(), dao.getAuxSession());
                List<SrhCalculoModel> calculos5 = cdao5.getCalculosSegParDecimoComplHomologadosSemEmpenhoComItens(compentenciaEmpenho.getIdCompetencia(), listTipoCalculoLoteContabil);

                return new ArrayList<>(calculos5);

            case FERIAS:
                Periodo periodo = new Periodo(formulario.getDtInicioPeriodo(), formulario.getDtFimPeriodo());

                CalculoFeriasDAO cdao6 = new CalculoFeriasDAO(dao.getEntityManager(), dao.getAuxSession());
                List<SrhCalculoModel> calculos6 = new ArrayList<SrhCalculoModel>(cdao6.getCalculosFeriasAdiantadasHomologadosSemEmpenhoComItens(compentenciaEmpenho.getIdCompetencia(),
                                                                                                                                                 listTipoCalculoLoteContabil,
                                                                                                                                                 periodo));
                // Vacation calculations come from two queries that can overlap.
                // FiltrarCalculosDuplicados removes the calculations they share.
                calculos6.addAll(cdao6.getCalculosFeriasComItemPendentePorCompetencia(compentenciaEmpenho.getIdCompetencia(), listTipoCalculoLoteContabil, periodo));
                return new FiltrarCalculosDuplicados().filtrar(calculos6);

            case RESCISAO:
                CalculoRescisaoDAO cdao7 = new CalculoRescisaoDAO(dao.getEntityManager(), dao.getAuxSession());
                List<SrhCalculoModel> calculos7 = cdao7.getCalculosRescisaoHomologadosSemEmpenhoComItens(remessa.getDtInicioPeriodo(), remessa.getDtFimPeriodo(), listTipoCalculoLoteContabil);

                return new ArrayList<SrhCalculoModel>(calculos7);

            case RESCISAO_COMPLEMENTAR:
                CalculoRescisaoDAO cdao8 = new CalculoRescisaoDAO(dao.getEntityManager(), dao.getAuxSession());
                List<SrhCalculoModel> calculos8 = cdao8.getCalculosRescisaoComplHomologadosSemEmpenhoComItens(remessa.getDtInicioPeriodo(), remessa.getDtFimPeriodo(), listTipoCalculoLoteContabil);

                return new ArrayList<SrhCalculoModel>(calculos8);

            case TERMINO_PENSAO:
                CalculoTerminoPensaoDAO cdao9 = new CalculoTerminoPensaoDAO(dao.getEntityManager(), dao.getAuxSession());
                List<SrhCalculoModel> calculos9 = cdao9.getCalculosTerminoPensaoHomologadosSemEmpenhoComItens(remessa.getDtInicioPeriodo(), remessa.getDtFimPeriodo(), listTipoCalculoLoteContabil);

                return new ArrayList<SrhCalculoModel>(calculos9);

            case TERMINO_APOSENTADORIA:
                CalculoTerminoAposentadoriaDAO cdao10 = new CalculoTerminoAposentadoriaDAO(dao.getEntityManager(), dao.getAuxSession());
                List<SrhCalculoModel> calculos10 = cdao10.getCalculosTerminoAposentadoriaHomologadosSemEmpenhoComItens(remessa.getDtInicioPeriodo(),
                                                                                                                       remessa.getDtFimPeriodo(),
                                                                                                                       listTipoCalculoLoteContabil);

                return new ArrayList<SrhCalculoModel>(calculos10);

            case PROVISAO:
                CalculoMensalDAO cdao11 = new CalculoMensalDAO(dao.getEntityManager(), dao.getAuxSession());
                // Provisão runs read monthly calculations through their own DAO method.
                List<SrhCalculoModel> calculos11 = cdao11.getCalculosMensaisHomologadosParaProvisao(compentenciaEmpenho.getIdCompetencia(), listTipoCalculoLoteContabil, true);

                return new ArrayList<>(calculos11);
            default:
                throw new ExceptionBusiness("Tipo de Cálculo " + tpCalculo.getDescription() + " não suportado pela remessa contábil.");
        }
    }

    /**
     * First line of the calculation's non-baixa list that ehMesmoEmpenho accepts for the item, or
     * null.
     */
    private SrhRemessaContabilEmpenhoModel getEmpenhoCalculoVerbaNaoEfetuarBaixa(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        for (SrhRemessaContabilEmpenhoModel empenho : empenhosCalculoNaoEfetuarBaixa) {
            if (ehMesmoEmpenho(item, dadosContabeisDoItemCalculo, empenho)) {
                return empenho;
            }
        }

        return null;
    }

    /**
     * First line of the calculation's baixa list that ehMesmoEmpenho accepts for the item, or
     * null.
     */
    private SrhRemessaContabilEmpenhoModel getEmpenhoCalculo(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        for (SrhRemessaContabilEmpenhoModel empenho : empenhosCalculo) {
            if (ehMesmoEmpenho(item, dadosContabeisDoItemCalculo, empenho)) {
                return empenho;
            }
        }

        return null;
    }

    /**
     * First provisão of the current calculation with the item's expense nature, or null.
     */
    private SrhRemessaContabilProvisaoModel getProvisaoCalculo(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        for (SrhRemessaContabilProvisaoModel provisao : provisoesCalculo) {
            if (ehMesmaProvisao(dadosContabeisDoItemCalculo, provisao)) {
                return provisao;
            }
        }

        return null;
    }

    /**
     * Provisões match on the nature id alone.
     */
    private boolean ehMesmaProvisao(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, SrhRemessaContabilProvisaoModel empenho) {

        return empenho.getNaturezaDespesa().getIdNaturezaDespesa().equals(dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().getVerbaDespesaId());

    }

    /**
     * Lines must share the nature. Advantage items also need the same supplier, default source
     * group and resource source. Patronal items need the same supplier and an existing patronal
     * item that AgrupamentoPatronalDeFerias lets them join. Discount items, except for interns
     * with an agent, refuse lines that hold a patronal item. Any other verba type matches on
     * nature alone.
     */
    private boolean ehMesmoEmpenho(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, SrhRemessaContabilEmpenhoModel empenho) {
        if (!empenho.getNaturezaDespesa().getIdNaturezaDespesa().equals(dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().getVerbaDespesaId())) {
            return false;
        }

        if (TpVerbaType.VANTAGEM.equals(item.getVerba().getTpVerba())) {
            // Supplier codes are compared through intValue, so this relies on both codes being
            // non-null.
            if (empenho.getFornecedor().getCodPessoa().intValue() != item.getPessoa().getCodPessoa().intValue()) {
                return false;
            }

            if (!empenho.getGrupoFontePadrao().getIdGrupoFontePadrao().equals(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getGrupoFontePadraoId())) {
                return false;
            }

            if (!empenho.getContaDespesaFonte().getFonteRecurso().getIdFonteRecurso().equals(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getFonteRecursoId())) {
                return false;
            }

        } else if (TpVerbaType.PATRONAL.equals(item.getVerba().getTpVerba())) {
            if (empenho.getFornecedor().getCodPessoa().intValue() != item.getPessoa().getCodPessoa().intValue()) {
                return false;
            }

            for (SrhItemCalculoEmpenhoModel itemCalculoEmpenho : empenho.getItensCalculo()) {
                if (itemCalculoEmpenho.getItemCalculo().getVerba().getTpVerba().equals(TpVerbaType.PATRONAL)) {
                    if (agrupamentoPatronalDeFerias.podeAgrupar(item, itemCalculoEmpenho.getItemCalculo())) {
                        return true;
                    }
                }
            }
            // A patronal item never joins a line that has no patronal item.
            return false;
        } else if (TpVerbaType.DESCONTO.equals(item.getVerba().getTpVerba())) {
            if (!ehEstagiarioQueContemAgenteIntegrador(item.getCalculo())) {
                for (SrhItemCalculoEmpenhoModel itemCalculoEmpenho : empenho.getItensCalculo()) {
                    if (itemCalculoEmpenho.getItemCalculo().getVerba().getTpVerba().equals(TpVerbaType.PATRONAL)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * True only for an intern whose calculation names an integration agent. Only such discount
     * items may join a line holding patronal items.
     */
    private boolean ehEstagiarioQueContemAgenteIntegrador(SrhCalculoModel calculo) {
        if (!calculo.getPessoaPublica().isEstagiario()) {
            return false;
        }

        if (calculo.getAgenteIntegrador() == null) {
            return false;
        }

        return true;
    }

    /**
     * Matches on accounting account and debtor code, with the code compared through intValue.
     */
    private SrhRemessaContabilRealizavelModel getRealizavelCalculo(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        for (SrhRemessaContabilRealizavelModel realizavel : realizaveisCalculo) {
            if (realizavel.getContaContabil().getIdContaContabil().equals(dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().getContaContabilId())
                && realizavel.getDevedor().getCodPessoa().intValue() == item.getPessoa().getCodPessoa().intValue()) {
                return realizavel;
            }
        }
        return null;
    }

    /**
     * 1 for a person with previdência who is not an intern, otherwise 0.
     */
    private Integer getTipoContribuicao(SrhPessoaPublicaModel pessoaPublica) {
        if (pessoaPublica.isPossuiPrevidencia() && !pessoaPublica.isEstagiario()) {
            return 1;
        }

        return 0;
    }

    /**
     * 0 with no previdência, 1 for RGPS, 2 for any other previdência type.
     */
    private Integer getTipoRegime(SrhPessoaPublicaModel pessoaPublica) {
        SrhPrevidenciaModel previdencia = pessoaPublica.getPrevidencia();

        if (previdencia == null) {
            return 0;
        }

        if (previdencia.getTpPrevidencia().equals(TpPrevidenciaType.RGPS)) {
            return 1;
        }

        return 2;
    }

    /**
     * Builds a model that carries only the task id, for linking the remessa to the task. Returns
     * null when there is no task id.
     */
    private WebTarefaModel getWebTaregaModel() {
        if (idTarefa == null) {
            return null;
        }

        WebTarefaModel wt = new WebTarefaModel();
        wt.setIdTarefa(idTarefa);
        return wt;
    }

    /**
     * Each provisão is inserted before its item links, which point back to it. The entity manager
     * is cleared after each link insert. Empty lists write nothing.
     */
    private void insertProvisoes(SrhRemessaContabilModel remessa, List<SrhRemessaContabilProvisaoModel> provisoes) {
        if (provisoes.isEmpty()) {
            return;
        }

        for (SrhRemessaContabilProvisaoModel provisao : provisoes) {
            provisao.setRemessa(remessa);
            dao.inserir(provisao);
            for (SrhItemCalculoProvisaoModel itemEmpenho : provisao.getItensCalculo()) {
                itemEmpenho.setProvisao(provisao);
                dao.insert(itemEmpenho);
                dao.clearEntityManager();
            }
        }
    }

    /**
     * Same parent-then-children order as insertProvisoes, applied to empenhos and their item
     * links.
     */
    private void insertEmpenhos(SrhRemessaContabilModel remessa, List<SrhRemessaContabilEmpenhoModel> empenhos) {
        if (empenhos.isEmpty()) {
            return;
        }

        for (SrhRemessaContabilEmpenhoModel empenho : empenhos) {
            empenho.setRemessa(remessa);
            dao.inserir(empenho);
            for (SrhItemCalculoEmpenhoModel itemEmpenho : empenho.getItensCalculo()) {
                itemEmpenho.setEmpenho(empenho);
                dao.insert(itemEmpenho);
                dao.clearEntityManager();
            }
        }
    }

    /**
     * Same parent-then-children order, applied to realizáveis.
     */
    private void insertRealizaveis(SrhRemessaContabilModel remessa, List<SrhRemessaContabilRealizavelModel> realizaveis) {
        if (realizaveis.isEmpty()) {
            return;
        }

        for (SrhRemessaContabilRealizavelModel realizavel : realizaveis) {
            realizavel.setRemessa(remessa);
            dao.inserir(realizavel);
            for (SrhItemCalculoRealizavelModel itemRealizavel : realizavel.getItensCalculo()) {
                itemRealizavel.setRealizavel(realizavel);
                dao.insert(itemRealizavel);
                dao.clearEntityManager();
            }
        }
    }

    /**
     * Same parent-then-children order, applied to retenções.
     */
    private void insertRetencoes(SrhRemessaContabilModel remessa, List<SrhRemessaContabilRetencaoModel> retencoes) {
        if (retencoes.isEmpty()) {
            return;
        }

        for (SrhRemessaContabilRetencaoModel retencao : retencoes) {
            retencao.setRemessa(remessa);
            dao.inserir(retencao);
            for (SrhItemCalculoRetencaoModel itemRetencao : retencao.getItenCalculos()) {
                itemRetencao.setRetencao(retencao);
                dao.insert(itemRetencao);
                dao.clearEntityManager();
            }
        }
    }

    /**
     * Negative check used by the negative-value checks; zero is not negative.
     */
    private boolean isValorNegativo(BigDecimal valor) {
        return valor.compareTo(BigDecimal.ZERO) < 0;
    }

    private boolean isValorZerado(BigDecimal valor) {
        return valor.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * Builds the group's HTML execution log for the task type of accounting remittance generation.
     * gerar calls it only for a non-empty calculation list.
     */
    private String montarAquivoDeLogDaExecucaoDaRemessa(List<SrhCalculoModel> calculos) {
        InformacaoHeaderLog informacaoHeaderLog = new InformacaoHeaderLog();
        informacaoHeaderLog.setTpTarefa(TpTarefaType.GERACAO_REMESSA_CONTABIL_SRH);
        informacaoHeaderLog.setExecutadoPara(obterDescricaoHeaderLogPdf(calculos));
        return new LogDetalhadoDaExecucaoDoCalculoBO(dao, calculos).getLogDetalhadoDaExecucaoDoCalculo(informacaoHeaderLog);
    }

    /**
     * When the first calculation has no agent, the header is the entity code and name of the first
     * calculation. Otherwise it lists the distinct agent descriptions joined with " / " and cuts
     * the last two characters. A HashSet holds the names, so their order is not defined.
     */
    private String obterDescricaoHeaderLogPdf(List<SrhCalculoModel> calculos) {
        if (calculos.iterator().next().getAgenteIntegrador() == null) {
            return calculos.iterator().next().getExecucao().getEntidade().getCodEntidade() + " - " + calculos.iterator().next().getExecucao().getEntidade().getNome();
        } else {
            Set<String> listaDeNomesDosAgentesIntegradores = new HashSet<String>();

            for (SrhCalculoModel calculo : calculos) {
                if (calculo.getAgenteIntegrador() == null) {
                    continue;
                }
                listaDeNomesDosAgentesIntegradores.add(calculo.getAgenteIntegrador().getCodigo() + " - " + calculo.getAgenteIntegrador().getNmAgenteIntegracao());
            }
            String nomesConcatenados = "";

            for (String descricao : listaDeNomesDosAgentesIntegradores) {
                nomesConcatenados += descricao + " / ";
            }

            return nomesConcatenados.substring(0, nomesConcatenados.length() - 2);
        }
    }

    /**
     * Link entity tying a calculation item to an empenho line. The line is set later, in
     * insertEmpenhos.
     */
    private SrhItemCalculoEmpenhoModel instanciarItemCalculoEmpenho(SrhItemCalculoModel item) {
        SrhItemCalculoEmpenhoModel itemEmpenho = new SrhItemCalculoEmpenhoModel();
        itemEmpenho.setItemCalculo(item);
        return itemEmpenho;
    }

    private SrhItemCalculoProvisaoModel instanciarItemCalculoProvisao(SrhItemCalculoModel item) {
        SrhItemCalculoProvisaoModel itemProvisao = new SrhItemCalculoProvisaoModel();
        itemProvisao.setItemCalculo(item);
        return itemProvisao;
    }


    private SrhItemCalculoRetencaoModel instanciarItemCalculoRetencao(SrhItemCalculoModel item) {
        SrhItemCalculoRetencaoModel itemRetencao = new SrhItemCalculoRetencaoModel();
        itemRetencao.setItemCalculo(item);
        return itemRetencao;
    }

    private SrhItemCalculoRealizavelModel instanciarItemRealizavel(SrhItemCalculoModel item) {
        SrhItemCalculoRealizavelModel itemRealizavel = new SrhItemCalculoRealizavelModel();
        itemRealizavel.setItemCalculo(item);
        return itemRealizavel;
    }

    /**
     * Builds a realizável from the item. It is selected without an expense nature, so the bank and
     * cash selectors receive only the classification. It fails when neither a cash account nor a
     * bank account is configured. The value keeps the item's sign.
     */
    private SrhRemessaContabilRealizavelModel instanciarRealizavel(SrhItemCalculoModel itemCalculo, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        Scp55ContaContabilModel contaContabil = instanciarContaContabil(dadosContabeisDoItemCalculo);
        Scp55FonteRecursoModel fonteRecurso = instanciarFonteRecurso(dadosContabeisDoItemCalculo);
        Scp55ContaBancariaModel contaBancaria = selecionaContaBancaria.getContaBancaria(dadosContabeisDoItemCalculo, null);
        Scp55FonteRecursoModel fonteRecursoDaContaBancaria = selecionaContaBancaria.getFonteRecursoDaContaBancaria(dadosContabeisDoItemCalculo, null);

        Scp55CaixaModel caixa = getCaixa(dadosContabeisDoItemCalculo);

        if (caixa == null && contaBancaria == null) {
            StringBuilder msg = new StringBuilder();
            msg.append("Realizável -> Não configurado conta caixa/banco");
            msg.append("\r\nMatrícula : " + itemCalculo.getCalculo().getPessoaPublica().getMatricula());
            msg.append("\r\nVerba: " + itemCalculo.getVerba().getNrVerba() + " idItemCalculo: " + itemCalculo.getIdItemCalculo());
            msg.append("\r\n\r\n");

            // The diagnostic adds the classification's own text for whichever parts are present.
            if (dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil() != null) {
                msg.append("\r\n\r\n" + dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().escreve());
            }
            if (dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento() != null) {
                msg.append("\r\n" + dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().escreve());
            }
            msg.append("\r\n\r\n");
            throw new ExceptionBusiness(msg.toString());
        }

        SrhRemessaContabilRealizavelModel realizavel = new SrhRemessaContabilRealizavelModel();
        realizavel.setPessoaPublica(itemCalculo.getCalculo().getPessoaPublica());
        realizavel.setDevedor(itemCalculo.getPessoa());
        realizavel.setContaContabil(contaContabil);
        realizavel.setFonteRecurso(fonteRecurso);
        realizavel.setCaixa(caixa);
        realizavel.setContaBancaria(contaBancaria);
        realizavel.setFonteRecursoContaBancaria(fonteRecursoDaContaBancaria);
        realizavel.setValor(itemCalculo.getValor());
        return realizavel;
    }

    /**
     * Creates a reference-only account carrying the id from the classification.
     */
    private Scp55ContaContabilModel instanciarContaContabil(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        Scp55ContaContabilModel contaContabil = new Scp55ContaContabilModel();
        contaContabil.setIdContaContabil(dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().getContaContabilId());
        return contaContabil;
    }

    /**
     * Creates a reference-only resource source carrying the classification's source id.
     */
    private Scp55FonteRecursoModel instanciarFonteRecurso(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        Scp55FonteRecursoModel fonteRecurso = new Scp55FonteRecursoModel();
        fonteRecurso.setIdFonteRecurso(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getFonteRecursoId());
        return fonteRecurso;
    }

    /**
     * Resolves every reference first: the nature, the default source group, the supplier, and the
     * expense-account/source, which can throw. It then resolves the bank account, its source and
     * the cash account, and throws when neither account is configured.
     */
    private SrhRemessaContabilEmpenhoModel instanciarEmpenho(SrhItemCalculoModel itemCalculo, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        Scp55NaturezaDespesaModel naturezaDespesaVerba = instanciarNaturezaDespesa(dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil());
        Scp55TcePrGrupoFontePadraoModel grupoFontePadrao = instanciarGrupoFontePadrao(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento());
        PessoaModel fornecedor = instanciarFornecedor(itemCalculo);
        Scp55ContaDespesaFonteModel contaDespesaFonte = getContaDespesaFonte(dadosContabeisDoItemCalculo, itemCalculo);
        Scp55ContaBancariaModel contaBancaria = selecionaContaBancaria.getContaBancaria(dadosContabeisDoItemCalculo, naturezaDespesaVerba);
        Scp55FonteRecursoModel fonteRecursoDaContaBancaria = selecionaContaBancaria.getFonteRecursoDaContaBancaria(dadosContabeisDoItemCalculo, naturezaDespesaVerba);
        Scp55CaixaModel caixa = getCaixa(dadosContabeisDoItemCalculo, naturezaDespesaVerba);

        if (caixa == null && contaBancaria == null) {
            StringBuilder msg = new StringBuilder();
            msg.append("Empenho -> Não configurado conta caixa/banco");
            msg.append("\r\nMatrícula : " + itemCalculo.getCalculo().getPessoaPublica().getMatricula());
            msg.append("\r\nVerba: " + itemCalculo.getVerba().getNrVerba() + " idItemCalculo: " + itemCalculo.getIdItemCalculo());
            msg.append("\r\n\r\n");

            if (dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil() != null) {
                msg.append("\r\n\r\n" + dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().escreve());
            }
            if (dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento() != null) {
                msg.append("\r\n" + dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().escreve());
            }
            msg.append("\r\n\r\n");
            throw new ExceptionBusiness(msg.toString());
        }

        SrhRemessaContabilEmpenhoModel empenho = new SrhRemessaContabilEmpenhoModel();
        empenho.setPessoaPublica(itemCalculo.getCalculo().getPessoaPublica());
        empenho.setContaDespesaFonte(contaDespesaFonte);
        empenho.setGrupoFontePadrao(grupoFontePadrao);
        empenho.setNaturezaDespesa(naturezaDespesaVerba);
        empenho.setFornecedor(fornecedor);
        // afetaPatrimonio stores the result of isVerbaParaNaoEfetuarBaixa for the verba, so every
        // line in the non-baixa list has it true.
        empenho.setAfetaPatrimonio(isVerbaParaNaoEfetuarBaixa(itemCalculo.getVerba().getNrVerba()));
        empenho.setCaixa(caixa);
        empenho.setContaBancaria(contaBancaria);
        empenho.setFonteRecursoContaBancaria(fonteRecursoDaContaBancaria);
        empenho.setTpContribuicao(getTipoContribuicao(itemCalculo.getCalculo().getPessoaPublica()));
        empenho.setTpRegimePrev(getTipoRegime(itemCalculo.getCalculo().getPessoaPublica()));

        //Se a verba enviada for de desconto, o valor deve ser o negativo
        //Caso contrário, o valor é positivo
        if (isVerbaDesconto(itemCalculo)) {
            // For example, a discount item of 150.00 starts its line at -150.00.
            empenho.setValor(itemCalculo.getValor().multiply(new BigDecimal("-1.00")));
        } else {
            empenho.setValor(itemCalculo.getValor());
        }

        return empenho;
    }

    /**
     * False unless the run is a vacation or 13th-salary lot with baixa requested. In such a lot,
     * an empty exempt list flags every verba, and otherwise only verbas missing from the list are
     * flagged. For example, with list [10, 20], verba 20 gives false and verba 30 gives true.
     */
    private Boolean isVerbaParaNaoEfetuarBaixa(Integer nrVerba) {
        if (!ehLoteFeriasOuDecimoTerceiro) {
            return false;
        }

        if (listaNumeroVerbasParaNaoEfetuarBaixa.size() == 0) {
            return true;
        }

        for (Integer numeroVerba : listaNumeroVerbasParaNaoEfetuarBaixa) {
            if (numeroVerba.equals(nrVerba)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Builds a provisão with the item's monthly share: the value from calcularUmDozeAvos, negated
     * for discounts. Past-exercise adjustment and reversal are set to NAO, and
     * getContaDespesaFonte can throw before the line exists.
     */
    private SrhRemessaContabilProvisaoModel instanciarProvisao(SrhItemCalculoModel itemCalculo,
                                                        DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo,
                                                        TipoProvisaoType tipoProvisaoDaVerba) {
        Scp55NaturezaDespesaModel naturezaDespesaVerba = instanciarNaturezaDespesa(dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil());

        Scp55ContaDespesaFonteModel contaDespesaFonte = getContaDespesaFonte(dadosContabeisDoItemCalculo, itemCalculo);

        SrhRemessaContabilProvisaoModel empenho = new SrhRemessaContabilProvisaoModel();
        empenho.setPessoaPublica(itemCalculo.getCalculo().getPessoaPublica());
        empenho.setContaDespesaFonte(contaDespesaFonte);
        empenho.setNaturezaDespesa(naturezaDespesaVerba);
        empenho.setAjusteExAnterior(TpSimNaoType.NAO);
        empenho.setEstorno(TpSimNaoType.NAO);
        empenho.setTpRegimePrev(getTipoRegime(itemCalculo.getCalculo().getPessoaPublica()));

        //Se a verba enviada for de desconto, o valor deve ser o negativo
        //Caso contrário, o valor é positivo
        if (isVerbaDesconto(itemCalculo)) {
            empenho.setValor(calcularUmDozeAvos(itemCalculo.getCalculo().getPessoaPublica().getIdPessoaPublica(), itemCalculo.getValor(), tipoProvisaoDaVerba).multiply(new BigDecimal("-1.00")));
        } else {
            empenho.setValor(calcularUmDozeAvos(itemCalculo.getCalculo().getPessoaPublica().getIdPessoaPublica(), itemCalculo.getValor(), tipoProvisaoDaVerba));
        }

       return empenho;
    }

    /**
     * The cash account chosen by the selector using classification and expense nature, as empenhos
     * need.
     */
    private Scp55CaixaModel getCaixa(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, Scp55NaturezaDespesaModel naturezaDespesaVerba) {
        return selecionaContaCaixa.getCaixa(dadosContabeisDoItemCalculo, naturezaDespesaVerba);
    }

    /**
     * The cash account chosen by the selector using classification alone, as realizáveis need.
     */
    private Scp55CaixaModel getCaixa(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        return selecionaContaCaixa.getCaixa(dadosContabeisDoItemCalculo);
    }

    /**
     * Converts the item's classification to its empenho nature and finds the matching
     * expense-account/source. When none matches, it loads the project/activity and builds an HTML
     * message naming the full budget identification, the nature, the verba and the person, then
     * throws.
     */
    private Scp55ContaDespesaFonteModel getContaDespesaFonte(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, SrhItemCalculoModel itemCalculo) {
        Scp55NaturezaDespesaModel naturezaDespesaEmpenho = getNaturezaEmpenho(dadosContabeisDoItemCalculo, itemCalculo);
        Scp55ContaDespesaFonteModel contaDespesaFonte = getContaDespesaFonte(dadosContabeisDoItemCalculo, naturezaDespesaEmpenho);
        if (contaDespesaFonte == null) {
            Scp55ProjetoAtividadeModel projetoAtividade = (Scp55ProjetoAtividadeModel) dao.find(Scp55ProjetoAtividadeModel.class, dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getProjetoAtividadeId());
            StringBuilder erro = new StringBuilder();
            erro.append("O projeto/atividade [id=" + projetoAtividade.getIdProjetoAtividade() + " ");
            erro.append(getIdentificacaoCompletaConta(dadosContabeisDoItemCalculo, projetoAtividade));
            erro.append(" - " + projetoAtividade.getNome());
            erro.append(" - Exercício: " + projetoAtividade.getExercicio());
            erro.append("] não possui configuração com a natureza despesa para [");
            erro.append(naturezaDespesaEmpenho.getCodNaturezaDespesa());
            erro.append(" - ");
            erro.append(naturezaDespesaEmpenho.getNome());
            erro.append("], código ");
            erro.append(itemCalculo.getVerba().getNrVerba());
            erro.append(" - ");
            erro.append(itemCalculo.getVerba().getNmVerba());
            erro.append(" vinculado na matrícula ");
            erro.append(itemCalculo.getCalculo().getPessoaPublica().getMatricula());
            erro.append(" - ");
            erro.append(itemCalculo.getCalculo().getPessoaPublica().getPessoaFisica().getNome());
            erro.append("<hr>");
            throw new ExceptionBusiness(erro.toString());
        }
        return contaDespesaFonte;
    }

    /**
     * Loads unit, program and source by id and builds function and sub-function keys from the
     * classification codes. It returns the full project/activity identification followed by "-"
     * and the source code.
     */
    private String getIdentificacaoCompletaConta(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, Scp55ProjetoAtividadeModel projetoAtividade) {
        Scp55UnidadeModel unidade = (Scp55UnidadeModel) dao.find(Scp55UnidadeModel.class, dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getUnidadeId());
        Scp55PpaProgramaModel programa = (Scp55PpaProgramaModel) dao.find(Scp55PpaProgramaModel.class, dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getProgramaId());
        Scp55FonteRecursoModel fonteRecurso = (Scp55FonteRecursoModel) dao.find(Scp55FonteRecursoModel.class, dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getFonteRecursoId());

        FuncaoModel.PK funcaoPk = new FuncaoModel.PK();
        funcaoPk.setCodFuncao(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getFuncaoCodigo());

        FuncaoModel funcao = new FuncaoModel();
        funcao.setPk(funcaoPk);

        SubFuncaoModel.PK subFuncaoPk = new SubFuncaoModel.PK();
        subFuncaoPk.setCodFuncao(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getSubFuncaoCodigo());

        SubFuncaoModel subFuncao = new SubFuncaoModel();
        subFuncao.setPk(subFuncaoPk);

        IdentificacaoProjetoAtividadeCompleto id = new IdentificacaoProjetoAtividadeCompleto(unidade, funcao, subFuncao, programa, projetoAtividade);

        return id.getIdentificacaoProjetoAtividade() + "-" + fonteRecurso.getCodFonteRecurso();
    }

    /**
     * Linear scan returning the first account that passes every check, or null.
     */
    private Scp55ContaDespesaFonteModel getContaDespesaFonte(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, Scp55NaturezaDespesaModel naturezaDespesaEmpenho) {
        for (Scp55ContaDespesaFonteModel conta : contasDespesaFonte) {
            if (isContaDespesaFonteValida(dadosContabeisDoItemCalculo, naturezaDespesaEmpenho, conta)) {
                return conta;
            }
        }

        return null;
    }

    /**
     * Source, unit, function, sub-function, program, project/activity and expense nature must all
     * equal the classification's values. The first difference rejects the account.
     */
    private boolean isContaDespesaFonteValida(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, Scp55NaturezaDespesaModel naturezaDespesaEmpenho,
            Scp55ContaDespesaFonteModel conta) {
        Scp55FonteRecursoModel fonteRecurso = conta.getFonteRecurso();
        Scp55ContaDespesaModel contaDespesa = conta.getContaDespesa();

        if (!fonteRecurso.getIdFonteRecurso().equals(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getFonteRecursoId())) {
            return false;
        }

        if (!contaDespesa.getUnidade().getIdUnidade().equals(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getUnidadeId())) {
            return false;
        }

        if (!contaDespesa.getFuncao().getPk().getCodFuncao().equals(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getFuncaoCodigo())) {
            return false;
        }

        if (!contaDespesa.getSubFuncao().getPk().getCodSubFuncao().equals(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getSubFuncaoCodigo())) {
            return false;
        }

        if (!contaDespesa.getPpaPrograma().getIdPpaPrograma().equals(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getProgramaId())) {
            return false;
        }

        if (!contaDespesa.getProjetoAtividade().getIdProjetoAtividade().equals(dadosContabeisDoItemCalculo.getRedirecionamentoOuOrcamento().getProjetoAtividadeId())) {
            return false;
        }

        if (!contaDespesa.getNaturezaDespesa().getIdNaturezaDespesa().equals(naturezaDespesaEmpenho.getIdNaturezaDespesa())) {
            return false;
        }
        return true;
    }

    /**
     * Converts the classification's nature code to the empenho code at the exercise's budget
     * level, then looks it up in naturezasDespesasEmpenho. The verba's own nature appears only in
     * the error message.
     */
    private Scp55NaturezaDespesaModel getNaturezaEmpenho(DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo, SrhItemCalculoModel itemCalculo) {
        Scp55NaturezaDespesaModel naturezaDespesaVerba = selecionaNaturezaDespesa.getNaturezaDespesa(itemCalculo.getVerba(), itemCalculo.getCalculo());
        long codNaturezaDespesaEmpenho = new CodNaturezaDespesaEmpenho(dadosContabeisDoItemCalculo.getNaturezaDespesaOuContaContabil().getNaturezaDespesaCodigo(),
                                                                       exercicioEmpenho.getNivelDespesaOrcamento()).getCodigoNaturezaDespesaEmpenho();
        Scp55NaturezaDespesaModel naturezaDespesaEmpenho = naturezasDespesasEmpenho.get(codNaturezaDespesaEmpenho);

        if (naturezaDespesaEmpenho == null) {
            throw new ExceptionBusiness("A natureza despesa [" + naturezaDespesaVerba.getCodNaturezaDespesa() + "] vinculada ao código V/D [" + itemCalculo.getVerba().getNrVerba()
                                            + "] não possui uma natureza despesa para empenho.");
        }
        return naturezaDespesaEmpenho;
    }

    /**
     * Reference-only supplier carrying the item person's code. A null person fails here, which the
     * prior validation reports as a missing supplier.
     */
    private PessoaModel instanciarFornecedor(SrhItemCalculoModel item) {
        PessoaModel fornecedor = new PessoaModel();
        fornecedor.setCodPessoa(item.getPessoa().getCodPessoa());
        return fornecedor;
    }

    /**
     * Reference-only default source group taken from the redirection or orçamento data.
     */
    private Scp55TcePrGrupoFontePadraoModel instanciarGrupoFontePadrao(RedirecionamentoOuOrcamentoModelView redirecionamentoOuOrcamento) {
        Scp55TcePrGrupoFontePadraoModel grupoFontePadrao = new Scp55TcePrGrupoFontePadraoModel();
        grupoFontePadrao.setIdGrupoFontePadrao(redirecionamentoOuOrcamento.getGrupoFontePadraoId());
        return grupoFontePadrao;
    }

    /**
     * Creates a retenção with the item's unsigned value, the item's person as creditor, and
     * reference-only account and source.
     */
    private SrhRemessaContabilRetencaoModel instanciarRetencao(SrhItemCalculoModel item, DadosContabeisDoItemCalculo dadosContabeisDoItemCalculo) {
        Scp55FonteRecursoModel fonteRecurso = instanciarFonteRecurso(dadosContabeisDoItemCalculo);
        Scp55ContaContabilModel contaContabil = instanciarContaContabil(dadosContabeisDoItemCalculo);
        SrhRemessaContabilRetencaoModel retencao = new SrhRemessaContabilRetencaoModel();
        retencao.setContaContabil(contaContabil);
        retencao.setCredor(item.getPessoa());
        retencao.setPessoaPublica(item.getCalculo().getPessoaPublica());
        retencao.setFonteRecurso(fonteRecurso);
        retencao.setValor(item.getValor());
        return retencao;
    }

    /**
     * Logs each negative empenho of the current calculation with its nature code, the formatted
     * value, the matricula and the verba codes. Only log messages are produced here; gerar throws
     * on them later.
     */
    private void validarItensEmpenhosGerados() {
        for (SrhRemessaContabilEmpenhoModel empenho : empenhosCalculo) {
            if (isValorNegativo(empenho.getValor())) {
                NumberFormat format = NumberFormat.getCurrencyInstance();
                StringBuilder erro = new StringBuilder();
                erro.append("A Natureza Despesa [");

                Scp55NaturezaDespesaModel natureza = (Scp55NaturezaDespesaModel) dao.find(Scp55NaturezaDespesaModel.class, empenho.getNaturezaDespesa().getIdNaturezaDespesa());
                erro.append(natureza.getCodNaturezaDespesa());
                erro.append("] ficou com valor negativo [");
                erro.append(format.format(empenho.getValor()));
                erro.append("] - Matrícula [ ");
                erro.append(empenho.getPessoaPublica().getMatricula());
                erro.append("] Códigos [");
                List<SrhVerbaModel> codigosNatureza = new VerbasItensEmpenho().getVerbas(empenho.getItensCalculo());
                erro.append(new CodigosAsString().asString(codigosNatureza));
                erro.append("]");
                log.appendMsgErro(erro.toString());
            }
        }
    }

    /**
     * Same negative-value report, applied to the current calculation's provisões.
     */
    private void validarItensProvivsaoGerados() {
        for (SrhRemessaContabilProvisaoModel empenho : provisoesCalculo) {
            if (isValorNegativo(empenho.getValor())) {
                NumberFormat format = NumberFormat.getCurrencyInstance();
                StringBuilder erro = new StringBuilder();
                erro.append("A Natureza Despesa [");

                Scp55NaturezaDespesaModel natureza = (Scp55NaturezaDespesaModel) dao.find(Scp55NaturezaDespesaModel.class, empenho.getNaturezaDespesa().getIdNaturezaDespesa());
                erro.append(natureza.getCodNaturezaDespesa());
                erro.append("] ficou com valor negativo [");
                erro.append(format.format(empenho.getValor()));
                erro.append("] - Matrícula [ ");
                erro.append(empenho.getPessoaPublica().getMatricula());
                erro.append("] Códigos [");
                List<SrhVerbaModel> codigosNatureza = new VerbasItensProvisao().getVerbas(empenho.getItensCalculo());
                erro.append(new CodigosAsString().asString(codigosNatureza));
                erro.append("]");
                log.appendMsgErro(erro.toString());
            }
        }

    }

    /**
     * Reference-only nature carrying the verba despesa id, which is the same id ehMesmoEmpenho and
     * ehMesmaProvisao compare.
     */
    private Scp55NaturezaDespesaModel instanciarNaturezaDespesa(NaturezaDespesaOuContaContabilModelView naturezaDespesaOuContaContabilModelView) {
        Scp55NaturezaDespesaModel natureza = new Scp55NaturezaDespesaModel();
        natureza.setIdNaturezaDespesa(naturezaDespesaOuContaContabilModelView.getVerbaDespesaId());
        return natureza;
    }

    /**
     * Collects the persons whose vacation already calculated in the current competence converts to
     * ADICIONAL_COM_MENSAL from its two calculation flags. A person with several such vacations
     * appears more than once.
     */
    private List<Integer> obterlistIdPessoaPublicasComFeriasAdicionalMensalPgtoProporcional() {
        List<SrhFeriasModel> listFerias = new CalculoMensalBO(dao).obterFeriasJaCalculaComPeriodoDentroDaCompetenciaAtual();
        List<Integer> listIdPessoaPublia = new ArrayList<>();
        for (SrhFeriasModel ferias : listFerias) {
            TpCalculoFeriasType tp = new TpCalculoFeriasConverter().toType(ferias.isCalcComMensal(), ferias.isDiasGozoRemBasica());
            if (tp.equals(TpCalculoFeriasType.ADICIONAL_COM_MENSAL)) {
                listIdPessoaPublia.add(ferias.getPessoaPublica().getIdPessoaPublica());
            }
        }

        return listIdPessoaPublia;
    }

    /**
     * Returns the live group-wide list. After gerar it holds the last group's provisões, because
     * instanciarListas replaces the list for each group.
     */
    public List<SrhRemessaContabilProvisaoModel> getProvisoes() {
        return provisoes;
    }

    public void setProvisoes(List<SrhRemessaContabilProvisaoModel> provisoes) {
        this.provisoes = provisoes;
    }

    /**
     * Returns the live current-calculation list, which is cleared at the start of each
     * calculation.
     */
    public List<SrhRemessaContabilProvisaoModel> getProvisoesCalculo() {
        return provisoesCalculo;
    }

    public void setProvisoesCalculo(List<SrhRemessaContabilProvisaoModel> provisoesCalculo) {
        this.provisoesCalculo = provisoesCalculo;
    }

    /**
     * Finds the entity's configuration of the given type for the competence year and returns the
     * first one whose period contains the competence's first day, or null. An open-ended
     * configuration runs to the end of December. For example, one starting in March with no end
     * covers a June competence.
     */
    private SrhProvisaoConfigExercicioModel obterProvisaoConfigExercicio(SrhCompetenciaModel competencia, TipoConfiguracaoProvisaoType tipoConfiguracao) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhProvisaoConfigExercicioModel.class);
        consulta.concatenar(" SELECT provisaoConfigExercicio FROM SrhProvisaoConfigExercicioModel provisaoConfigExercicio ");
        consulta.concatenar(" JOIN provisaoConfigExercicio.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.concatenar(" AND provisaoConfigExercicio.tipoConfiguracao = :tipoConfiguracao ");
        consulta.adicionarParametro("tipoConfiguracao", tipoConfiguracao);
        consulta.adicionarParametro("exercicio", competencia.getNrAnoCompetencia());
        consulta.concatenar(" AND provisaoConfigExercicio.exercicio = :exercicio");

        List<SrhProvisaoConfigExercicioModel> lista = dao.buscar(consulta);

        if (lista.size() > 0) {
            for (SrhProvisaoConfigExercicioModel provisao : lista) {
                Periodo periodo = null;
                if (provisao.getCompetenciaFinal() == null) {
                    periodo = new Periodo(provisao.getCompetenciaInicial().getPrimeiroDia(), new SrhCompetenciaModel(12, competencia.getNrAnoCompetencia().intValue()).getUltimoDia());
                } else {
                    periodo = new Periodo(provisao.getCompetenciaInicial().getPrimeiroDia(), provisao.getCompetenciaFinal().getUltimoDia());
                }
                if (periodo.aDataEstaNoPeriodo(competencia.getPrimeiroDia())) {
                    return provisao;
                }
            }
        }
        return null;
    }

}
