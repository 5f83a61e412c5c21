/*
 * Builds the monthly eSocial S-1210 payment events for one entity and competence, one DTO per
 * beneficiary CPF, from payroll calculation items. carregarDados must run first, since it fills
 * every field used later: calculation and base-calculation items, rescissions, dependents, health
 * plans, co-payments, reimbursements, alimony, RPA and RRA items, and per diem records, each keyed
 * by CPF or by registration number. gerarEnvioEsocial then builds each DTO through gerarEvtPgtos.
 * Its ideBenef holds InfoPgto demonstratives per registration and calculation type, plus
 * complementary IR blocks for dependant deductions, alimony, complementary pension, health plans
 * and reimbursements. RPA and RRA DTOs come from separate generators and are merged per CPF, and
 * in December zero-valued thirteenth demonstratives are added last, which reads the inherited
 * envios list.
 */
package es.solbetra.controlador.esocial.integracao.s1210;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.ValidaDocumento;
import es.brucutu.utils.sort.Ordenador;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.esocial.periodicos.EsocialS1210BO;
import es.solbetra.business.esocial.periodicos.v2.EsocialDiariaBOV2;
import es.solbetra.business.util.DependenteCompetenciaService;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.s1210.modelView.EsocialPlanoSaudeModelView;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.utils.VerbaAlternativaUtils;
import es.solbetra.controlador.esocial.integracao.vos.movimento.MovimentoCoparticipacaoEsocialModelView;
import es.solbetra.controlador.esocial.integracao.vos.movimento.MovimentoReembolsoEsocialModelView;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.CPFQtdeDependenteIrrfEsocial;
import es.solbetra.controlador.esocial.integracao.vos.s1210.DedDepen;
import es.solbetra.controlador.esocial.integracao.vos.s1210.DetReembTit;
import es.solbetra.controlador.esocial.integracao.vos.s1210.EvtPgtos;
import es.solbetra.controlador.esocial.integracao.vos.s1210.IdeBenef;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoDepSau;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoIRCR;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoIRComplem;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoPgto;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoReembDep;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoReembMed;
import es.solbetra.controlador.esocial.integracao.vos.s1210.PenAlim;
import es.solbetra.controlador.esocial.integracao.vos.s1210.PlanSaude;
import es.solbetra.controlador.esocial.integracao.vos.s1210.PrevidCompl;
import es.solbetra.controlador.esocial.integracao.vos.s1210.S1210EnvioDTO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.model.esocial.types.geral.EsocialCodigoReceitaIRType;
import es.solbetra.model.esocial.types.geral.EsocialPrevidenciaComplementarIRType;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;
import es.solbetra.model.irrf.SrhImpostoRendaPfFaixaModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhDiariaModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.movimento.SrhRRAPensaoAlimenticiaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.model.rpc.SrhRegimePrevidenciaComplementarModel;
import es.solbetra.types.TipoExercicioReembolsoType;
import es.solbetra.types.TipoIndicativoReembolsoPlanoSaudeType;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaIrrf;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import es.solbetra.types.tipocodigo.TipoClassificacaoEsocialType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EsocialGeradorEnvios1210Mensal extends GeradorEnviosPeriodicos {

    /**
     * Calculation items that are not BASE_CALCULO verbas, deduplicated and grouped by CPF. Its key
     * set alone decides which CPFs gerarEnvios emits, so a CPF with only base items produces no
     * regular event.
     */
    private Map<String, List<EsocialGeradorEnvios1210QueryView>> mapItensCalculoPorCpf;

    /**
     * Rescission of each registration in the competence. An entry here makes per diem
     * demonstratives use RESCISAO, and it also supplies the rescission payment date and the
     * dismissal reason passed to definirTpPgto.
     */
    private Map<Integer, SrhRescisaoModel> mapRescisoesPorMatricula;
    /**
     * Complementary rescission per registration, read only by definirDtPgto to date
     * RESCISAO_COMPLEMENTAR demonstratives.
     */
    private Map<Integer, SrhRescisaoCompModel> mapRescisoesComplementarPorMatricula;

    /**
     * RPA calculation items per CPF, passed as they are to the autonomous generator in
     * gerarAutnomomos.
     */
    private Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorCpf;
    /**
     * Registrations whose thirteenth salary was paid before December of the year. They drive the
     * zero-valued DECIMO_2A_PARCELA demonstratives in gerarInfoPgto and in the December-only
     * standalone events.
     */
    private List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro> matriculasComDecimoTerceiroPagoAntesDeDezembro;

    /**
     * Registrations present among the deduplicated calculation items. In December, registrations
     * listed in matriculasComDecimoTerceiroPagoAntesDeDezembro but missing here get an event of
     * their own.
     */
    private Set<Integer> setMatriculasCalculadas;

    private EntidadeModel entidade;

    /**
     * IRRF dependents grouped by the holder's CPF. The dependant deduction, health plan and
     * reimbursement blocks all read it, and it is also passed to the autonomous generator.
     */
    private Map<String, List<SrhPessoaFamiliaModel>> mapDependenteIrrfPorPessoaFisica;
    /**
     * IR table of the competence. It supplies the per-dependent abatement used in dedDepen and the
     * smallest band value used by the IRRF base.
     */
    private SrhImpostoRendaPfModel impostoRendaPf;

    /**
     * Alimony beneficiaries grouped by the payer's CPF. Sorted by CPF, their positions are matched
     * to the Sequencia number in pension formulas.
     */
    private Map<String, List<SrhBeneficiarioPensaoAlimenticiaModel>> mapBeneficiarioPensaoAlimenticia;

    /**
     * Health plans of each registration. An absent or empty list sends obterPlanSaude to the
     * branch that starts from the dependents' own plan vigências.
     */
    private Map<Integer, List<EsocialPlanoSaudeModelView>> mapMatriculaPlanoSaude;

    /**
     * The entity's complementary pension regime. When present, its pension entity CNPJ takes
     * precedence over any CNPJ found in calculation items.
     */
    private SrhRegimePrevidenciaComplementarModel regimePrevidenciaComplementar;

    /**
     * Co-payment movements of the competence. Amounts are taken by filtering on registration, plan
     * code and CPF digits.
     */
    private List<MovimentoCoparticipacaoEsocialModelView> listMovimentoCoparticipacaoPlanoSaude;
    /**
     * IDs of co-payment movements already summed. carregarDados resets it, and it is never cleared
     * between CPFs or plans, so each movement adds its value at most once per load.
     */
    private List<Integer> listIdMovimentoCoparticipacaoJaContabilizado;

    /**
     * Health-plan reimbursement movements of the competence, grouped per registration and
     * indicator type in obterInfoReembMed.
     */
    private List<MovimentoReembolsoEsocialModelView> listMovimentoReembolsoPlanoSaude;

    /**
     * RRA calculation items per CPF, read only by gerarRRA.
     */
    private Map<String, List<SrhItemCalculoRraModel>> mapItensCalculoRraPorCpf;

    /**
     * RRA alimony records per CPF, handed to the RRA generator together with the RRA items.
     */
    private Map<String, List<SrhRRAPensaoAlimenticiaModel>> mapPorCpfPensaoAlimenticiaRra;
    /**
     * Dependent quantities per CPF. The first entry's quantity becomes qtdeDepIRRF.
     */
    private Map<String, List<CPFQtdeDependenteIrrfEsocial>> mapPorCPFQtdeDependenteIrrfEsocial;

    /**
     * Per diem entries made with alternative verbas, grouped by registration and summed by date in
     * gerarInfoPgtoDiariasPorMatricula.
     */
    private Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasPorMatricula;

    /**
     * Per diem records per CPF, matched by value against the per diem calculation items that
     * gerarInfoPgto separates out.
     */
    private Map<String, List<SrhDiariaModel>> mapDiariasPorCpf;

    /**
     * Calculation items per CPF from registrations with an early thirteenth payment. gerarPenAlim
     * reads them alongside the current items when it looks for alimony nature 9213.
     */
    private Map<String, List<EsocialGeradorEnvios1210QueryView>> mapItensCalculoPorCpfVerbaPensaoMatriculaComDecimoPagoAntesDeDezembro;

    /**
     * BASE_CALCULO items per CPF, the source of the RGPS, IRRF and FGTS bases in every InfoPgto.
     */
    private Map<String, List<EsocialGeradorEnvios1210QueryView>> mapItensBaseCalculoPorCpf;
    /**
     * RGPS ceiling per pension key built by chavePrevidencia. A value may be null when there is no
     * current vigência or band.
     */
    private Map<String, BigDecimal> mapTetoPrevidenciaPorChave;

    /**
     * Lowest band value of the IR table, or null when the table or its bands are missing. It is
     * passed to valorBaseIRRF.
     */
    private BigDecimal menorValorFaixaIR;
    /**
     * Leaves of each registration in the competence, passed to every FGTS base calculation.
     */
    private Map<Integer, List<SrhAfastamentoModel>> mapAfastamentosPorMatricula;

    /**
     * When true, every demonstrative built from base items appends its base composition entries to
     * the inherited diagnostic log.
     */
    private final boolean logComposicaoBaseCalculoS1210;

    /**
     * Competence month and year, apuração type and the optional CPF go to the superclass and are
     * read back through getMes, getAno and getCpf. Each query in carregarDados receives the CPF.
     */
    public EsocialGeradorEnvios1210Mensal(Integer mes,
                                          Integer ano,
                                          EsocialApuracaoType tipoApuracao,
                                          String cpf,
                                          boolean logComposicaoBaseCalculoS1210) {
        super(mes, ano, tipoApuracao, cpf);
        this.logComposicaoBaseCalculoS1210 = logComposicaoBaseCalculoS1210;
    }

    @Override
    public void carregarDados(Conexao conexao, Integer codEntidade) {
        // Reset on every load, so co-payments summed in an earlier run do not suppress the same
        // movements in this one.
        listIdMovimentoCoparticipacaoJaContabilizado = new ArrayList<Integer>();
        entidade = (EntidadeModel) conexao.buscar(EntidadeModel.class, codEntidade);
        EsocialS1210BO bo = new EsocialS1210BO(conexao);
        // The IR table is loaded before the band minimum because calcularMenorValorFaixaIR derives
        // it from this table.
        impostoRendaPf = bo.buscarSrhImpostoRendaPfPorCompetencia(codEntidade, getMes(), getAno());
        menorValorFaixaIR = calcularMenorValorFaixaIR(impostoRendaPf);

        List<SrhPessoaFamiliaModel> listSrhPessoaFamilia = bo.buscarListaDependentes();
        mapDependenteIrrfPorPessoaFisica = EsocialGeradorEnvios1210Utils.agruparDependentesPorCpf(listSrhPessoaFamilia);

        List<SrhPessoaPlanoSaudeVigenciaModel> listPessoaPublicaPlanoSaude = bo.buscarListaPessoaPublicaPlanoSaude(getAno(), getMes(), codEntidade);
        mapMatriculaPlanoSaude = EsocialGeradorEnvios1210Utils.agruparPlanoSaudePorMatricula(listPessoaPublicaPlanoSaude);

        List<SrhBeneficiarioPensaoAlimenticiaModel> listSrhBeneficiarioPensaoAlimenticia = bo.buscarListaBeneficiarios(codEntidade);
        mapBeneficiarioPensaoAlimenticia = EsocialGeradorEnvios1210Utils.agruparBeneficiarios(listSrhBeneficiarioPensaoAlimenticia);

        regimePrevidenciaComplementar = bo.buscarRegimePrevidenciaComplementarModel(codEntidade);
        listMovimentoCoparticipacaoPlanoSaude = EsocialGeradorEnvios1210Utils.obterListaModelViewCoparticipacaoPlanoSaude(
                bo.buscarListaMovimentoCoparticipacaoPlanoSaude(getMes(), getAno(), getCpf(), codEntidade)
        );

        listMovimentoReembolsoPlanoSaude = EsocialGeradorEnvios1210Utils.obterListaModelViewReembolsoPlanoSaude(
                bo.buscarListaMovimentoReembolsoPlanoSaude(getMes(), getAno(), getCpf(), codEntidade)
        );

        // Each population (regular, intern, retiree or pensioner) is built from its regular query
        // plus its advanced-vacation query. The returned lists are extended in place with addAll.
        List<EsocialGeradorEnvios1210QueryView> itensCombinadosMensal = bo.buscarItensCalculo(getMes(), getAno(), getCpf(), codEntidade);
        itensCombinadosMensal.addAll(bo.buscarItensCalculoFeriasAdiantadas(getMes(), getAno(), getCpf(), codEntidade));

        List<EsocialGeradorEnvios1210QueryView> itensCombinadosEstagiario = bo.buscarItensCalculoEstagiario(getMes(), getAno(), getCpf(), codEntidade);
        itensCombinadosEstagiario.addAll(bo.buscarItensCalculoEstagiarioFeriasAdiantadas(getMes(), getAno(), getCpf(), codEntidade));

        List<EsocialGeradorEnvios1210QueryView> itensCombinadosAposentadoPensionista = bo.buscarItensCalculoAposentadoPensionista(getMes(), getAno(), getCpf(), codEntidade);
        itensCombinadosAposentadoPensionista.addAll(bo.buscarItensCalculoAposentadoPensionistaFeriasAdiantadas(getMes(), getAno(), getCpf(), codEntidade));

        List<EsocialGeradorEnvios1210QueryView> itensCalculoView = new ArrayList<EsocialGeradorEnvios1210QueryView>();
        List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoView = new ArrayList<EsocialGeradorEnvios1210QueryView>();
        // All three populations go into the same two output lists, so after this step the
        // calculation and base lists mix regular, intern and retiree items.
        separarPorBaseCalculo(itensCombinadosMensal, itensCalculoView, itensBaseCalculoView);
        separarPorBaseCalculo(itensCombinadosEstagiario, itensCalculoView, itensBaseCalculoView);
        separarPorBaseCalculo(itensCombinadosAposentadoPensionista, itensCalculoView, itensBaseCalculoView);

        // Deduplication happens before grouping. Without it, a row returned by two queries would
        // be counted twice in the liquid value and in the bases.
        itensCalculoView = EsocialGeradorEnvios1210Utils.garantirQueNaoExisteItemDuplicado(itensCalculoView);
        mapItensCalculoPorCpf = EsocialGeradorEnvios1210Utils.agruparItensCalculoPorCpf(itensCalculoView);

        itensBaseCalculoView = EsocialGeradorEnvios1210Utils.garantirQueNaoExisteItemDuplicado(itensBaseCalculoView);
        mapItensBaseCalculoPorCpf = EsocialGeradorEnvios1210Utils.agruparItensCalculoPorCpf(itensBaseCalculoView);

        // Must follow the split and deduplication, because the ceilings are looked up only for the
        // pension keys found in base items.
        mapTetoPrevidenciaPorChave = carregarTetoPrevidenciaPorChave(bo, itensBaseCalculoView, codEntidade);

        List<SrhAfastamentoModel> afastamentosDaCompetencia = bo.buscarAfastamentosDaCompetencia(getMes(), getAno(), getCpf(), codEntidade);
        mapAfastamentosPorMatricula = EsocialUtils.agruparAfastamentosPorMatricula(afastamentosDaCompetencia);

        // Built from the deduplicated calculation items, before any rescission filtering, so a
        // registration skipped later in gerarInfoPgto still counts as calculated.
        setMatriculasCalculadas = EsocialGeradorEnvios1210Utils.gerarSetMatriculasCalculadas(itensCalculoView);
        List<SrhRescisaoModel> rescisoes = bo.buscarRescisoesDaCompetencia(getMes(), getAno(), getCpf(), codEntidade);
        mapRescisoesPorMatricula = EsocialUtils.agruparRescisoesPorMatricula(rescisoes);

        List<SrhRescisaoCompModel> rescisoesComplementar = bo.buscarRescisoesComplementarDaCompetencia(getMes(), getAno(), getCpf(), codEntidade);
        mapRescisoesComplementarPorMatricula = EsocialUtils.agruparRescisoesComplementarPorMatricula(rescisoesComplementar);

        List<SrhItemCalculoRpaModel> itensCalculoRpa = bo.buscarItensCalculoRpa(getMes(), getAno(), getCpf(), codEntidade);
        mapItensCalculoRpaPorCpf = EsocialGeradorEnvios1210Utils.agruparItensCalculoRpaPorCpf(itensCalculoRpa);

        matriculasComDecimoTerceiroPagoAntesDeDezembro = bo.buscarMatriculasComDecimoTerceiroPagoAntesDeDezembro(getAno(), getCpf(), codEntidade);

        List<SrhItemCalculoRraModel> itensCalculoRra = bo.buscarItensCalculoRra(getMes(), getAno(), getCpf(), codEntidade);
        mapItensCalculoRraPorCpf = EsocialUtils.agruparItensCalculoRraPorCpf(itensCalculoRra);

        List<SrhRRAPensaoAlimenticiaModel> listRRAPensaoAlimenticia = bo.buscarRraPensaoAlimenticia(getMes(), getAno(), getCpf(), codEntidade);
        mapPorCpfPensaoAlimenticiaRra = EsocialGeradorEnvios1210Utils.agruparPorCpfDependentePensaoAlimenticiaRra(listRRAPensaoAlimenticia);

        List<CPFQtdeDependenteIrrfEsocial> listCPFQtdeDependenteIrrf = bo.buscarCPFQtdeDependenteIrrfEsocial(getMes(), getAno(), getCpf(), codEntidade);
        mapPorCPFQtdeDependenteIrrfEsocial = EsocialUtils.agruparCPFQtdeDependenteIrrfEsocial(listCPFQtdeDependenteIrrf);

        List<SrhMovimentoVerbaAlternativaModel> listLancamentosVerbasAlternativas = bo.buscarLancamentoVerbasAlternativasDiarias(getMes(), getAno(), getCpf(), codEntidade);
        mapLancamentosVerbasAlternativasPorMatricula = EsocialGeradorEnvios1210Utils.agruparLancamentosVerbasAlternativasDiariaasPorMatricula(listLancamentosVerbasAlternativas);

        EsocialDiariaBOV2 diariaBo = new EsocialDiariaBOV2(conexao);

        List<SrhDiariaModel> listaDiarias = diariaBo.buscarDiarias(getMes(), getAno(), getCpf(), codEntidade);
        mapDiariasPorCpf = EsocialUtils.agruparDiariasPorCpf(listaDiarias);

        // The pension-nature items of early-thirteenth registrations are grouped by CPF just like
        // regular items, so gerarPenAlim can look them up by the same key.
        List<EsocialGeradorEnvios1210QueryView> itensCalculoViewVerbaPensaoMatriculaComDecimoPagoAntesDeDezembro = bo.buscarItensCalculoVerbaPensaoMatriculaComDecimoPagoAntesDeDezembro(getMes(), getAno(), getCpf(), codEntidade);
        mapItensCalculoPorCpfVerbaPensaoMatriculaComDecimoPagoAntesDeDezembro = EsocialGeradorEnvios1210Utils.agruparItensCalculoPorCpf(itensCalculoViewVerbaPensaoMatriculaComDecimoPagoAntesDeDezembro);
    }

    /**
     * Sorts the table's bands ascending by vlFaixaIr and returns the first value. For bands
     * 2259.20, 2826.65 and 3751.05 the result is 2259.20. A missing table or an empty band
     * collection yields null.
     */
    private static BigDecimal calcularMenorValorFaixaIR(SrhImpostoRendaPfModel tabelaIrrf) {
        if (tabelaIrrf == null || tabelaIrrf.getImpostoRendaPFFaixaCollection() == null
                || tabelaIrrf.getImpostoRendaPFFaixaCollection().isEmpty()) {
            return null;
        }
        List<SrhImpostoRendaPfFaixaModel> listFaixaIr = Ordenador.ordenarAsc(
                tabelaIrrf.getImpostoRendaPFFaixaCollection(), new String[] { "vlFaixaIr" });
        return listFaixaIr.get(0).getVlFaixaIr();
    }

    /**
     * Resolves the RGPS ceiling once per distinct pension key found in base items. Items lacking a
     * pension type or number are skipped.
     */
    private static Map<String, BigDecimal> carregarTetoPrevidenciaPorChave(EsocialS1210BO bo,
                                                                           List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoView,
                                                                           Integer codEntidade) {
        Map<String, BigDecimal> mapTetoPrevidencia = new HashMap<String, BigDecimal>();
        for (EsocialGeradorEnvios1210QueryView item : itensBaseCalculoView) {
            if (item.getTpPrevidencia() == null || item.getNrPrevidencia() == null) {
                continue;
            }
            String chave = EsocialGeradorEnvios1210Utils.chavePrevidencia(item.getTpPrevidencia(), item.getNrPrevidencia());
            // containsKey is true even when the stored ceiling is null, so a key with no vigência
            // is queried only once.
            if (mapTetoPrevidencia.containsKey(chave)) {
                continue;
            }
            SrhPrevidenciaVigenciaModel previdenciaVigente = bo.buscarUltimaPrevidenciaVigente(
                    item.getTpPrevidencia(), item.getNrPrevidencia(), codEntidade);
            // The ceiling is the value of the vigência's largest rate band. When there is no
            // vigência or no band, null is stored.
            SrhPrevidenciaFaixaModel maiorFaixa = previdenciaVigente == null
                    ? null
                    : previdenciaVigente.obterMaiorFaixaAliquotaPrevidencia();
            BigDecimal teto = maiorFaixa == null ? null : maiorFaixa.getVlFaixaPrevidencia();
            mapTetoPrevidencia.put(chave, teto);
        }
        return mapTetoPrevidencia;
    }

    /**
     * Appends BASE_CALCULO items to the base list and everything else to the calculation list.
     * Both output lists are shared across calls, so repeated calls accumulate.
     */
    private static void separarPorBaseCalculo(List<EsocialGeradorEnvios1210QueryView> itensCombinados,
                                              List<EsocialGeradorEnvios1210QueryView> itensCalculoView,
                                              List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoView) {
        for (EsocialGeradorEnvios1210QueryView item : itensCombinados) {
            if (TpVerbaType.BASE_CALCULO.equals(item.getTpVerba())) {
                itensBaseCalculoView.add(item);
            } else {
                itensCalculoView.add(item);
            }
        }
    }

    /**
     * Regular DTOs are built first, then autonomous and RRA DTOs, each merged per CPF with the
     * regular list. The December thirteenth step must run last, because it checks and changes DTOs
     * already in envios.
     */
    @Override
    public List<ObjetoBaseEnvioPeriodicosEsocial> gerarEnvioEsocial() {
        List<S1210EnvioDTO> listaEnviosGerados = gerarEnvios();
        List<S1210EnvioDTO> listaAutonomosGerados = gerarAutnomomos();
        List<S1210EnvioDTO> listaRRAGerados = gerarRRA();

        // The regular list is passed to both merges, so its DTOs can reach envios twice. The
        // HashSet at the end collapses entries that are equal.
        envios.addAll(EsocialGeradorEnvios1210Utils.agruparPorCpfCasoNecessario(listaEnviosGerados, listaAutonomosGerados));
        envios.addAll(EsocialGeradorEnvios1210Utils.agruparPorCpfCasoNecessario(listaEnviosGerados, listaRRAGerados));
        envios.addAll(gerarEvtPgtosParaMatriculasComDecimoTerceiroPagoAntesDeDezembroQueNaoTenhamCalculoEmDezembro());

        // Deduplicates through a HashSet, which relies on the equals and hashCode of the envio
        // objects and does not keep the insertion order.
        return new ArrayList<ObjetoBaseEnvioPeriodicosEsocial>(new HashSet<ObjetoBaseEnvioPeriodicosEsocial>(envios));
    }

    /**
     * Emits one PESSOA DTO per CPF that has calculation items. Identity data comes from the first
     * item, and a DTO is kept only when possuiInformacoesDePagamentos accepts it.
     */
    private List<S1210EnvioDTO> gerarEnvios() {
        List<S1210EnvioDTO> listaEnviosGerados = new ArrayList<S1210EnvioDTO>();

        for (String cpf : mapItensCalculoPorCpf.keySet()) {
            List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf = mapItensCalculoPorCpf.get(cpf);
            // A CPF with no base items gets an empty list, so its bases are computed from nothing
            // instead of failing.
            List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoViewPorCpf = mapItensBaseCalculoPorCpf.getOrDefault(cpf, new ArrayList<EsocialGeradorEnvios1210QueryView>());
            Integer codPessoa = itensCalculoViewPorCpf.iterator().next().getCodPessoa();
            String nome = itensCalculoViewPorCpf.iterator().next().getNome();
            S1210EnvioDTO dto = new S1210EnvioDTO(codPessoa, nome, cpf, EsocialTipoPessoaCalculoType.PESSOA);
            dto.setEvtPgtos(gerarEvtPgtos(cpf, itensCalculoViewPorCpf, itensBaseCalculoViewPorCpf));

            if (EsocialGeradorEnvios1210Utils.possuiInformacoesDePagamentos(dto)) {
                listaEnviosGerados.add(dto);
            }
        }

        return listaEnviosGerados;
    }

    /**
     * A fresh ideEvento is generated for the RRA generator, which works only on the RRA maps
     * loaded in carregarDados.
     */
    private List<S1210EnvioDTO> gerarRRA() {
        EsocialGeradorEnvios1210MensalRRA geradorRra = new EsocialGeradorEnvios1210MensalRRA(gerarIdeEvento1210(), entidade, getMes(), getAno());
        return geradorRra.gerarEnvioRRAEsocial(mapItensCalculoRraPorCpf, mapPorCpfPensaoAlimenticiaRra);
    }

    /**
     * The autonomous generator receives the RPA items, the dependents and the IR table, and builds
     * its own DTOs with its own ideEvento.
     */
    private List<S1210EnvioDTO> gerarAutnomomos() {
        EsocialGeradorEnvios1210MensalAutonomo geradorAutonomos = new EsocialGeradorEnvios1210MensalAutonomo(gerarIdeEvento1210(), entidade, getMes(), getAno());
        return geradorAutonomos.gerarEnvioAutonomoEsocial(mapItensCalculoRpaPorCpf, mapDependenteIrrfPorPessoaFisica, impostoRendaPf);
    }

    /**
     * Wraps the beneficiary block in an event, with an ideEvento generated per call.
     */
    private EvtPgtos gerarEvtPgtos(String cpf,
                                   List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf,
                                   List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoViewPorCpf) {
        EvtPgtos evtPgtos = new EvtPgtos();
        evtPgtos.setIdeEvento(gerarIdeEvento1210());
        evtPgtos.setIdeBenef(gerarIdeBenef(cpf, itensCalculoViewPorCpf, itensBaseCalculoViewPorCpf));

        return evtPgtos;
    }

    /**
     * Fills the payment demonstratives first and then the complementary IR block, which is
     * attached only when isInfoIRComplemValido accepts it.
     */
    private IdeBenef gerarIdeBenef(String cpf,
                                   List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf,
                                   List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoViewPorCpf) {
        IdeBenef ideBenef = new IdeBenef();
        ideBenef.setCpfBenef(cpf);
        ideBenef.setInfoPgto(gerarInfoPgto(itensCalculoViewPorCpf, cpf, itensBaseCalculoViewPorCpf));
        // With no entry for the CPF, qtdeDepIRRF is 0. An empty list leaves it unset, and
        // otherwise the first entry's quantity is used.
        List<CPFQtdeDependenteIrrfEsocial> listCpfQtdeDpeIrrf = mapPorCPFQtdeDependenteIrrfEsocial.get(cpf);
        if (listCpfQtdeDpeIrrf != null) {
            if (!listCpfQtdeDpeIrrf.isEmpty()) {
                ideBenef.setQtdeDepIRRF(Integer.valueOf(listCpfQtdeDpeIrrf.iterator().next().getQuantidade()));
            }
        } else {
            ideBenef.setQtdeDepIRRF(0);
        }

        InfoIRComplem infoIRComplem = new InfoIRComplem();
        infoIRComplem.setDtLaudo(obterDtLaudo(itensCalculoViewPorCpf));
        infoIRComplem.setInfoIRCR(obterInfoIRCR(cpf, itensCalculoViewPorCpf));

        List<PlanSaude> listPlanoSaude = obterPlanSaude(cpf, itensCalculoViewPorCpf);
        if (listPlanoSaude != null && listPlanoSaude.size() > 0) {
            infoIRComplem.setPlanSaude(listPlanoSaude);
        }

        // Reimbursements are looked up only for the registration of the CPF's first item, even
        // when the CPF has several registrations.
        Integer matricula = itensCalculoViewPorCpf.iterator().next().getMatricula();
        List<InfoReembMed> listInfoReembMed = obterInfoReembMed(cpf, matricula);
        if (listInfoReembMed != null && listInfoReembMed.size() > 0) {
            infoIRComplem.setInfoReembMed(listInfoReembMed);
        }

        if (EsocialGeradorEnvios1210Utils.isInfoIRComplemValido(infoIRComplem)) {
            ideBenef.setInfoIRComplem(infoIRComplem);
        }

        return ideBenef;
    }

    /**
     * Creates one InfoIRCR per income tax code group. Each one gets dependant deductions, alimony
     * and complementary pension computed from that group's items only, and empty sub-lists are
     * left unset.
     */
    private List<InfoIRCR> obterInfoIRCR(String cpf, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        List<InfoIRCR> lista = new ArrayList<InfoIRCR>();

        Map<EsocialCodigoReceitaIRType, List<EsocialGeradorEnvios1210QueryView>> mapItensPorTpcr = EsocialGeradorEnvios1210Utils.agruparItensPorTpCR(itensCalculoViewPorCpf);
        for (List<EsocialGeradorEnvios1210QueryView> listItensPorCpf : mapItensPorTpcr.values()) {
            InfoIRCR infoIRCR = new InfoIRCR();
            infoIRCR.setTpCR(EsocialGeradorEnvios1210Utils.obterClassificacaoTpCrPessoaPublica(listItensPorCpf));

            List<DedDepen> dedDepen = gerarDedDepen(cpf, listItensPorCpf);
            if (dedDepen != null && dedDepen.size() > 0) {
                infoIRCR.setDedDepen(dedDepen);
            }

            List<PenAlim> penAlim = gerarPenAlim(cpf, listItensPorCpf);
            if (penAlim != null && penAlim.size() > 0) {
                infoIRCR.setPenAlim(penAlim);
            }

            List<PrevidCompl> listPrevidCompl = gerarPrevidCompl(listItensPorCpf);
            if (listPrevidCompl != null && listPrevidCompl.size() > 0) {
                infoIRCR.setPrevidCompl(listPrevidCompl);
            }

            lista.add(infoIRCR);
        }

        return lista;
    }

    /**
     * Returns the first non-null report date among the CPF's items, in list order, or null when
     * none has one.
     */
    private Date obterDtLaudo(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        for (EsocialGeradorEnvios1210QueryView item : itensCalculoViewPorCpf) {
            if (item.getDtLaudo() != null) {
                return item.getDtLaudo();
            }
        }

        return null;
    }

    /**
     * Walks registration by registration and then by calculation type, building one InfoPgto per
     * calculation type and adding extra demonstratives for additional vacation, orphan vacation
     * bases, early thirteenth and per diem. Duplicate vacation ideDmDev entries are then removed
     * and the result is sorted by ideDmDev.
     */
    private List<InfoPgto> gerarInfoPgto(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf,
                                         String cpf,
                                         List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoViewPorCpf) {
        List<InfoPgto> listaInfoPgto = new ArrayList<InfoPgto>();

        Map<Integer, List<EsocialGeradorEnvios1210QueryView>> mapItensCalculoViewPorMatricula = EsocialGeradorEnvios1210Utils.agruparItensCalculoPorMatricula(itensCalculoViewPorCpf);
        Map<Integer, List<EsocialGeradorEnvios1210QueryView>> mapItensBaseCalculoViewPorMatricula = EsocialGeradorEnvios1210Utils.agruparItensCalculoPorMatricula(itensBaseCalculoViewPorCpf);
        // Rebuilt on every call from the full early-thirteenth list, and looked up by CPF inside
        // the loop.
        Map<String, List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro>> mapMatriculasComDecimoPagoAntesDezembroPorCpf = EsocialGeradorEnvios1210Utils.agruparMatriculasComDecimoPagoAntesDezembroPorCpf(matriculasComDecimoTerceiroPagoAntesDeDezembro);

        for (Integer matricula : mapItensCalculoViewPorMatricula.keySet()) {
            // Registrations whose rescission predates the third-phase start produce no
            // demonstrative at all.
            if (EsocialUtils.rescisaoAnteriorDataInicioTerceiraFase(mapRescisoesPorMatricula.get(matricula))) {
                continue;
            }

            // Only fires when the caller passes a null CPF. The first item of the registration
            // then supplies it for the lookups below.
            if (cpf == null) {
                cpf = mapItensCalculoViewPorMatricula.get(matricula).get(0).getCpf();
            }

            List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorMatricula = mapItensCalculoViewPorMatricula.get(matricula);
            List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoViewPorMatricula = mapItensBaseCalculoViewPorMatricula.getOrDefault(matricula, new ArrayList<EsocialGeradorEnvios1210QueryView>());
            TipoPessoaPublicaType tipoPessoaPublica = EsocialGeradorEnvios1210Utils.recuperarTipoPessoaPublica(itensCalculoViewPorMatricula);
            TpEsocialRegimeTrabalhistaType regimeTrabalhista = EsocialGeradorEnvios1210Utils.recuperarRegimeTrabalhista(itensCalculoViewPorMatricula);
            String codCategoria = EsocialGeradorEnvios1210Utils.recuperarCodCategoria(itensCalculoViewPorMatricula);
            TpPrevidenciaType tpPrevidencia = EsocialGeradorEnvios1210Utils.recuperarTipoPrevidencia(itensCalculoViewPorMatricula);

            Map<TpCalculoType, List<EsocialGeradorEnvios1210QueryView>> mapItensCalculoViewPorTpCalculo = EsocialGeradorEnvios1210Utils.agruparItensCalculoPorTipoCalculo(itensCalculoViewPorMatricula);
            Map<TpCalculoType, List<EsocialGeradorEnvios1210QueryView>> mapItensBaseCalculoViewPorTpCalculo = EsocialGeradorEnvios1210Utils.agruparItensCalculoPorTipoCalculo(itensBaseCalculoViewPorMatricula);
            // Marks registrations whose monthly calculation carries extra vacation. CPFs listed by
            // EsocialUtils as having more than one vacation type in the competence are forced on.
            boolean possuiFeriasAdicionalNoMensal = EsocialGeradorEnvios1210Utils.possuiFeriasAdicionalNoMensal(mapItensCalculoViewPorTpCalculo.keySet(), mapItensCalculoViewPorTpCalculo.get(TpCalculoType.MENSAL));

            if (EsocialUtils.getListaCPFMaisDeUmTpFeriasNaCompetencia().contains(cpf)) {
                possuiFeriasAdicionalNoMensal = true;
            }

            List<EsocialGeradorEnvios1210QueryView> listaLancamentosVerbasDiariasNormal = new ArrayList<EsocialGeradorEnvios1210QueryView>();
            boolean todosItensSaoDaCompetenciaProcessamento = false;
            Set<TpCalculoType> tiposComInfoPgtoGerado = new HashSet<TpCalculoType>();
            InfoPgto infoPgtoMensal = null;
            for (TpCalculoType tpCalculo : mapItensCalculoViewPorTpCalculo.keySet()) {
                // A complementary rescission is reported only when the registration also has a
                // rescission in the processing competence.
                if (TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo) && !EsocialUtils.possuiRescisaoNaCompetenciaDeProcessamento(mapRescisoesPorMatricula.get(matricula))) {
                    continue;
                }

                List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorTpCalculo = mapItensCalculoViewPorTpCalculo.get(tpCalculo);
                List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoViewPorTpCalculo = mapItensBaseCalculoViewPorTpCalculo.getOrDefault(tpCalculo, new ArrayList<EsocialGeradorEnvios1210QueryView>());

                // Calculation types whose items all belong to another competence are skipped,
                // which also keeps them out of tiposComInfoPgtoGerado.
                if (!EsocialGeradorEnvios1210Utils.possuiItensComCompetenciaDoCalculoNaCompetenciaDeProcessamento(getMes(), getAno(), itensCalculoViewPorTpCalculo)) {
                    continue;
                }

                // Per diem items are removed from this demonstrative and collected for
                // gerarInfoPgtoDiariasPorMatricula, which reports them per payment date.
                List<List<EsocialGeradorEnvios1210QueryView>> separarVerbasNormalDiariasENaoDiarias = EsocialGeradorEnvios1210Utils.separarVerbasNaoDiariasEDiarias(itensCalculoViewPorTpCalculo);
                itensCalculoViewPorTpCalculo = separarVerbasNormalDiariasENaoDiarias.get(0);
                listaLancamentosVerbasDiariasNormal.addAll(separarVerbasNormalDiariasENaoDiarias.get(1));

                InfoPgto infoPgto = new InfoPgto();
                infoPgto.setDtPgto(definirDtPgto(tpCalculo, matricula));
                infoPgto.setTpPgto(EsocialGeradorEnvios1210Utils.definirTpPgto(tipoPessoaPublica, tpPrevidencia, regimeTrabalhista, codCategoria, tpCalculo, obterMotivoDesligamento(matricula)));
                infoPgto.setPerRef(EsocialGeradorEnvios1210Utils.definirPerRef(tpCalculo, getMes(), getAno()));
                infoPgto.setIdeDmDev(definirIdeDmDev(tipoPessoaPublica, matricula, tpCalculo, codCategoria));

                // With extra vacation, vacation verbas leave this demonstrative's liquid value and
                // bases. They are reported separately by
                // gerarDemonstrativoDeFeriasAdicionalNoMensal.
                if (possuiFeriasAdicionalNoMensal) {
                    todosItensSaoDaCompetenciaProcessamento = EsocialGeradorEnvios1210Utils.possuiTodosItensNaCompetenciaProcessamento(itensCalculoViewPorTpCalculo, new Competencia(getAno(), getMes()));
                    itensCalculoViewPorTpCalculo = EsocialGeradorEnvios1210Utils.removerPorTipoCalculoVerba(TpCalculoType.FERIAS, itensCalculoViewPorTpCalculo);
                    itensBaseCalculoViewPorTpCalculo = EsocialGeradorEnvios1210Utils.removerPorTipoCalculoVerba(TpCalculoType.FERIAS, itensBaseCalculoViewPorTpCalculo);
                }

                // The liquid value uses the calculation items, while the three bases use the base
                // items. RGPS is limited by the cached ceilings, IRRF uses the lowest band, and
                // FGTS also considers the calculation items and the leaves.
                Competencia competenciaProcessamento = new Competencia(getAno(), getMes());
                infoPgto.setVrLiq(EsocialGeradorEnvios1210Utils.valorLiquidoVantagemDesconto(itensCalculoViewPorTpCalculo));
                infoPgto.setBasePrevidenciaRGPS(EsocialGeradorEnvios1210Utils.valorBasePrevidenciaRGPS(itensBaseCalculoViewPorTpCalculo, competenciaProcessamento, mapTetoPrevidenciaPorChave));
                infoPgto.setBaseIRRF(EsocialGeradorEnvios1210Utils.valorBaseIRRF(itensBaseCalculoViewPorTpCalculo, competenciaProcessamento, menorValorFaixaIR));
                infoPgto.setBaseFGTS(EsocialGeradorEnvios1210Utils.valorBaseFGTS(itensBaseCalculoViewPorTpCalculo, itensCalculoViewPorTpCalculo, competenciaProcessamento, mapAfastamentosPorMatricula));
                aplicarLogComposicaoBasesCalculo(infoPgto, cpf, matricula, itensBaseCalculoViewPorTpCalculo, competenciaProcessamento);

                listaInfoPgto.add(infoPgto);
                // Recorded so that the orphan-vacation step can tell whether a FERIAS
                // demonstrative was built.
                tiposComInfoPgtoGerado.add(tpCalculo);
                if (TpCalculoType.MENSAL.equals(tpCalculo)) {
                    infoPgtoMensal = infoPgto;
                }
            }

            // The separate vacation demonstrative is built only when the MENSAL items actually
            // contain FERIAS verbas and the last evaluated type had all its items in the
            // processing competence.
            if (possuiFeriasAdicionalNoMensal && todosItensSaoDaCompetenciaProcessamento
                    && EsocialGeradorEnvios1210Utils.filtrarPorTipoCalculoVerba(TpCalculoType.FERIAS, mapItensCalculoViewPorTpCalculo.get(TpCalculoType.MENSAL)).size() > 0) {
                listaInfoPgto.add(gerarDemonstrativoDeFeriasAdicionalNoMensal(cpf, codCategoria, matricula,
                        mapItensCalculoViewPorTpCalculo.get(TpCalculoType.MENSAL), mapItensBaseCalculoViewPorTpCalculo.getOrDefault(TpCalculoType.MENSAL, new ArrayList<EsocialGeradorEnvios1210QueryView>()),
                        tipoPessoaPublica, regimeTrabalhista, tpPrevidencia));
            }

            // Vacation base items with no FERIAS demonstrative of their own, for example because
            // their calculation items fell outside the competence, are summed into the monthly
            // InfoPgto instead of being lost.
            if (infoPgtoMensal != null && !tiposComInfoPgtoGerado.contains(TpCalculoType.FERIAS)
                    && mapItensBaseCalculoViewPorTpCalculo.containsKey(TpCalculoType.FERIAS)) {
                List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoViewFeriasOrfaos = mapItensBaseCalculoViewPorTpCalculo.get(TpCalculoType.FERIAS);
                List<EsocialGeradorEnvios1210QueryView> itensCalculoViewFeriasOrfaos = mapItensCalculoViewPorTpCalculo.getOrDefault(TpCalculoType.FERIAS, new ArrayList<EsocialGeradorEnvios1210QueryView>());
                Competencia competenciaProcessamentoFeriasOrfaos = new Competencia(getAno(), getMes());
                EsocialGeradorEnvios1210Utils.somarBaseFeriasOrfaNoInfoPgtoMensal(infoPgtoMensal, itensBaseCalculoViewFeriasOrfaos, itensCalculoViewFeriasOrfaos, competenciaProcessamentoFeriasOrfaos, mapTetoPrevidenciaPorChave, menorValorFaixaIR, mapAfastamentosPorMatricula);
                aplicarLogComposicaoBasesCalculo(infoPgtoMensal, cpf, matricula, itensBaseCalculoViewFeriasOrfaos, competenciaProcessamentoFeriasOrfaos);
            }

            // Adds the zero-valued thirteenth demonstrative when
            // deveGerarInfoPgtoParaMatriculasComDecimoTerceiroPagoAntesDeDezembro accepts this
            // month and registration for the CPF's early-thirteenth list.
            if (EsocialGeradorEnvios1210Utils.deveGerarInfoPgtoParaMatriculasComDecimoTerceiroPagoAntesDeDezembro(getMes(), matricula, mapMatriculasComDecimoPagoAntesDezembroPorCpf.get(cpf))) {
                listaInfoPgto.add(gerarInfoPgtoParaMatriculasComDecimoTerceiroPagoAntesDeDezembro(matricula, tipoPessoaPublica, tpPrevidencia, regimeTrabalhista, codCategoria));
            }

            // Per diem demonstratives go last, one per payment date, from the alternative entries,
            // the CPF's per diem records and the per diem items separated above.
            listaInfoPgto.addAll(gerarInfoPgtoDiariasPorMatricula(matricula, tipoPessoaPublica, tpPrevidencia, regimeTrabalhista, codCategoria, mapLancamentosVerbasAlternativasPorMatricula, mapDiariasPorCpf.get(cpf), listaLancamentosVerbasDiariasNormal));
        }

        // Ordenador sorts on the ideDmDev property, so demonstratives appear in identifier order
        // and not in the order they were built.
        return Ordenador.ordenarAsc(EsocialGeradorEnvios1210Utils.removerIdeDmDevFeriasDuplicado(listaInfoPgto), new String[] { "ideDmDev" });
    }

    /**
     * Produces one InfoPgto per payment date whose vrLiq is the sum of the alternative and normal
     * per diem entries of that date. For example, alternative 100.00 and normal 50.00 on the same
     * date give a vrLiq of 150.00. Nothing is returned when neither source has entries.
     */
    private List<InfoPgto> gerarInfoPgtoDiariasPorMatricula(Integer matricula,
                                                            TipoPessoaPublicaType tipoPessoaPublica,
                                                            TpPrevidenciaType tpPrevidencia,
                                                            TpEsocialRegimeTrabalhistaType regimeTrabalhista,
                                                            String codCategoria,
                                                            Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapLancamentosVerbasAlternativasDiarias,
                                                            List<SrhDiariaModel> listaDiarias,
                                                            List<EsocialGeradorEnvios1210QueryView> listaLancamentosVerbasDiariasNormal) {
        List<InfoPgto> listaInfoPgto = new ArrayList<InfoPgto>();

        // Converting to a HashSet removes repeated entry objects before summing. The set stays
        // null when the registration has no alternative entries.
        Set<SrhMovimentoVerbaAlternativaModel> setLancamentosVerbasAlternativasDiarias = null;
        if (mapLancamentosVerbasAlternativasDiarias.get(matricula) != null) {
            setLancamentosVerbasAlternativasDiarias = new HashSet<SrhMovimentoVerbaAlternativaModel>(mapLancamentosVerbasAlternativasDiarias.get(matricula));
        }

        Map<Date, List<SrhMovimentoVerbaAlternativaModel>> mapDiariasAltertnativas = VerbaAlternativaUtils.agruparPelaDataSomarDiarias(setLancamentosVerbasAlternativasDiarias);
        Map<Date, List<EsocialGeradorEnvios1210QueryView>> mapDiariasNormais = agruparPelaDataSomarDiarias(listaDiarias, listaLancamentosVerbasDiariasNormal);

        if (mapDiariasAltertnativas.isEmpty() && mapDiariasNormais.isEmpty()) {
            return listaInfoPgto;
        }

        // A registration with a rescission in the competence reports its per diem under RESCISAO,
        // and any other under MENSAL, which changes the tpPgto chosen below.
        TpCalculoType tipoCalculo = obterTpCalculoDiarias(matricula);

        InfoPgto infoPgtoBase = new InfoPgto();
        infoPgtoBase.setTpPgto(EsocialGeradorEnvios1210Utils.definirTpPgto(tipoPessoaPublica, tpPrevidencia, regimeTrabalhista, codCategoria, tipoCalculo, obterMotivoDesligamento(matricula)));
        infoPgtoBase.setPerRef(EsocialGeradorEnvios1210Utils.definirPerRef(TpCalculoType.MENSAL, getMes(), getAno()));
        // infoPgtoBase only carries the shared tpPgto and perRef. Each date later gets its own
        // ideDmDev from gerarIdeDmDevDiaria, which includes the payment date.
        infoPgtoBase.setIdeDmDev(definirIdeDmDev(tipoPessoaPublica, matricula, TpCalculoType.DIARIAS, codCategoria));

        Set<Date> chavesTodasDiarias = new HashSet<Date>(mapDiariasAltertnativas.keySet());
        chavesTodasDiarias.addAll(mapDiariasNormais.keySet());

        Map<Date, InfoPgto> mapDiariasPorData = new HashMap<Date, InfoPgto>();

        // The key set is the union of the dates of both sources, so each date gets exactly one
        // InfoPgto in mapDiariasPorData, starting from zero before its sums.
        for (Date dataPgto : chavesTodasDiarias) {
            InfoPgto infoPgto = null;
            if (!mapDiariasPorData.containsKey(dataPgto)) {
                infoPgto = new InfoPgto();
                infoPgto.setDtPgto(dataPgto);
                infoPgto.setTpPgto(infoPgtoBase.getTpPgto());
                infoPgto.setPerRef(infoPgtoBase.getPerRef());
                infoPgto.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDevDiaria(entidade.getCodEntidade(), codCategoria, matricula, dataPgto));
                infoPgto.setVrLiq(BigDecimal.ZERO);
                mapDiariasPorData.put(dataPgto, infoPgto);
                listaInfoPgto.add(infoPgto);
            } else {
                infoPgto = mapDiariasPorData.get(dataPgto);
            }

            if (mapDiariasAltertnativas.containsKey(dataPgto)) {
                for (SrhMovimentoVerbaAlternativaModel lancamento : mapDiariasAltertnativas.get(dataPgto)) {
                    infoPgto.setVrLiq(infoPgto.getVrLiq().add(lancamento.getValor()));
                }
            }

            if (mapDiariasNormais.containsKey(dataPgto)) {
                for (EsocialGeradorEnvios1210QueryView lancamento : mapDiariasNormais.get(dataPgto)) {
                    infoPgto.setVrLiq(infoPgto.getVrLiq().add(lancamento.getValor()));
                }
            }
        }

        return listaInfoPgto;
    }

    /**
     * A registration with a rescission in the competence gets RESCISAO, and any other gets MENSAL.
     */
    private TpCalculoType obterTpCalculoDiarias(Integer matricula) {
        if (mapRescisoesPorMatricula.get(matricula) != null) {
            return TpCalculoType.RESCISAO;
        } else {
            return TpCalculoType.MENSAL;
        }
    }

    /**
     * Pairs each per diem record with the first unmatched normal per diem item of equal value,
     * grouped by the record's date. For records dated 10/03 and 15/03, both 80.00, and items
     * [80.00, 80.00], each date receives one item. Items with no matching record are left out.
     */
    private static Map<Date, List<EsocialGeradorEnvios1210QueryView>> agruparPelaDataSomarDiarias(List<SrhDiariaModel> listaDiarias, List<EsocialGeradorEnvios1210QueryView> listaLancamentosVerbasDiariasNormal) {
        Map<Date, List<EsocialGeradorEnvios1210QueryView>> map = new HashMap<Date, List<EsocialGeradorEnvios1210QueryView>>();
        if (listaDiarias == null || listaDiarias.isEmpty()) {
            return map;
        }
        for (SrhDiariaModel diaria : listaDiarias) {
            for (EsocialGeradorEnvios1210QueryView lancado : listaLancamentosVerbasDiariasNormal) {
                // BigDecimal.equals also compares scale, so 80.0 and 80.00 do not pair.
                if (diaria.getValor().equals(lancado.getValor())) {
                    if (!map.containsKey(diaria.getData())) {
                        map.put(diaria.getData(), new ArrayList<EsocialGeradorEnvios1210QueryView>());
                    }
                    map.get(diaria.getData()).add(lancado);
                    // Removing the matched item from the caller's list stops it from pairing with
                    // a later record. The break right after keeps the enhanced-for loop from
                    // continuing over the changed list.
                    listaLancamentosVerbasDiariasNormal.remove(lancado);
                    break;
                }
            }
        }

        return map;
    }

    /**
     * Builds the separate vacation demonstrative from the MENSAL items whose verba calculation
     * type is FERIAS. It is dated like a monthly payment and uses no dismissal reason.
     */
    private InfoPgto gerarDemonstrativoDeFeriasAdicionalNoMensal(String cpf,
                                                                 String codCategoria,
                                                                 Integer matricula,
                                                                 List<EsocialGeradorEnvios1210QueryView> itensCalculoViewMensal,
                                                                 List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoViewMensal,
                                                                 TipoPessoaPublicaType tipoPessoaPublica,
                                                                 TpEsocialRegimeTrabalhistaType regimeTrabalhista,
                                                                 TpPrevidenciaType tpPrevidencia) {
        InfoPgto infoPgto = new InfoPgto();
        infoPgto.setDtPgto(EsocialGeradorEnvios1210Utils.definirDtPgto(getMes(), getAno()));
        infoPgto.setTpPgto(EsocialGeradorEnvios1210Utils.definirTpPgto(tipoPessoaPublica, tpPrevidencia, regimeTrabalhista, codCategoria, TpCalculoType.FERIAS, null));
        infoPgto.setPerRef(EsocialGeradorEnvios1210Utils.definirPerRef(TpCalculoType.FERIAS, getMes(), getAno()));
        // The ideDmDev is built directly with gerarIdeDmDev for FERIAS, without the retiree or
        // pensioner variant that definirIdeDmDev would pick.
        infoPgto.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, TpCalculoType.FERIAS, matricula));

        List<EsocialGeradorEnvios1210QueryView> itensCalculoViewFerias = EsocialGeradorEnvios1210Utils.filtrarPorTipoCalculoVerba(TpCalculoType.FERIAS, itensCalculoViewMensal);
        List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoViewFerias = EsocialGeradorEnvios1210Utils.filtrarPorTipoCalculoVerba(TpCalculoType.FERIAS, itensBaseCalculoViewMensal);

        Competencia competenciaProcessamento = new Competencia(getAno(), getMes());
        infoPgto.setVrLiq(EsocialGeradorEnvios1210Utils.valorLiquidoVantagemDesconto(itensCalculoViewFerias));
        infoPgto.setBasePrevidenciaRGPS(EsocialGeradorEnvios1210Utils.valorBasePrevidenciaRGPS(itensBaseCalculoViewFerias, competenciaProcessamento, mapTetoPrevidenciaPorChave));
        infoPgto.setBaseIRRF(EsocialGeradorEnvios1210Utils.valorBaseIRRF(itensBaseCalculoViewFerias, competenciaProcessamento, menorValorFaixaIR));
        infoPgto.setBaseFGTS(EsocialGeradorEnvios1210Utils.valorBaseFGTS(itensBaseCalculoViewFerias, itensCalculoViewFerias, competenciaProcessamento, mapAfastamentosPorMatricula));
        aplicarLogComposicaoBasesCalculo(infoPgto, cpf, matricula, itensBaseCalculoViewFerias, competenciaProcessamento);

        return infoPgto;
    }

    /**
     * Does nothing unless the log flag is set. Otherwise it appends the RGPS, IRRF and FGTS
     * composition entries for the given base items to the inherited entradasLogDiagnostico,
     * labelled with the demonstrative's ideDmDev.
     */
    private void aplicarLogComposicaoBasesCalculo(InfoPgto infoPgto,
                                                  String cpf,
                                                  Integer matricula,
                                                  List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoView,
                                                  Competencia competenciaProcessamento) {
        if (!logComposicaoBaseCalculoS1210) {
            return;
        }
        // Reads ideDmDev from the InfoPgto, so it must be called after setIdeDmDev.
        String calculo = infoPgto.getIdeDmDev();
        entradasLogDiagnostico.addAll(EsocialGeradorEnvios1210Utils.entradasLogComposicaoBaseCalculo(
                "BasePrevidenciaRGPS", cpf, matricula, competenciaProcessamento, calculo,
                EsocialGeradorEnvios1210Utils.itensDiagnosticoBasePrevidenciaRGPS(itensBaseCalculoView, competenciaProcessamento)));
        entradasLogDiagnostico.addAll(EsocialGeradorEnvios1210Utils.entradasLogComposicaoBaseCalculo(
                "BaseIRRF", cpf, matricula, competenciaProcessamento, calculo,
                EsocialGeradorEnvios1210Utils.itensDiagnosticoBaseIRRF(itensBaseCalculoView, competenciaProcessamento)));
        entradasLogDiagnostico.addAll(EsocialGeradorEnvios1210Utils.entradasLogComposicaoBaseCalculo(
                "BaseFGTS", cpf, matricula, competenciaProcessamento, calculo,
                EsocialGeradorEnvios1210Utils.itensDiagnosticoBaseFGTS(itensBaseCalculoView, competenciaProcessamento)));
    }

    /**
     * Zero-valued DECIMO_2A_PARCELA demonstrative for a registration whose thirteenth was paid
     * earlier, dated on the competence's last day.
     */
    private InfoPgto gerarInfoPgtoParaMatriculasComDecimoTerceiroPagoAntesDeDezembro(Integer matricula,
                                                                                     TipoPessoaPublicaType tipoPessoaPublica,
                                                                                     TpPrevidenciaType tpPrevidencia,
                                                                                     TpEsocialRegimeTrabalhistaType regimeTrabalhista,
                                                                                     String codCategoria) {
        InfoPgto infoPgto = new InfoPgto();
        infoPgto.setDtPgto(new Competencia(getAno(), getMes()).getUltimoDia());
        infoPgto.setTpPgto(EsocialGeradorEnvios1210Utils.definirTpPgto(tipoPessoaPublica, tpPrevidencia, regimeTrabalhista, codCategoria, TpCalculoType.DECIMO_2A_PARCELA, null));
        infoPgto.setPerRef(EsocialGeradorEnvios1210Utils.definirPerRef(TpCalculoType.DECIMO_2A_PARCELA, getMes(), getAno()));
        infoPgto.setIdeDmDev(definirIdeDmDev(tipoPessoaPublica, matricula, TpCalculoType.DECIMO_2A_PARCELA, codCategoria));
        infoPgto.setVrLiq(BigDecimal.ZERO);

        return infoPgto;
    }

    /**
     * Retirees and pensioners get identifiers built without the category code. Every other person
     * type uses the category-based generator.
     */
    private String definirIdeDmDev(TipoPessoaPublicaType tipoPessoaPublica,
                                   Integer matricula,
                                   TpCalculoType tpCalculo,
                                   String codCategoria) {
        if (TipoPessoaPublicaType.APOSENTADO.equals(tipoPessoaPublica)
                || TipoPessoaPublicaType.PENSIONISTA.equals(tipoPessoaPublica)) {
            return IdeDmDevUtils.gerarIdeDmDevAposentadoPensionista(entidade.getCodEntidade(), tpCalculo, matricula);
        }

        return IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, tpCalculo, matricula);
    }

    /**
     * Rescission and complementary rescission take their payment date from the matching map. Every
     * other type uses the competence's default payment date.
     */
    private Date definirDtPgto(TpCalculoType tpCalculo, Integer matricula) {
        if (TpCalculoType.RESCISAO.equals(tpCalculo)) {
            return EsocialGeradorEnvios1210Utils.definirDtPgtoRescisao(getMes(), getAno(), mapRescisoesPorMatricula.get(matricula));
        } else if (TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo)) {
            return EsocialGeradorEnvios1210Utils.definirDtPgtoRescisaoComplementar(getMes(), getAno(), mapRescisoesComplementarPorMatricula.get(matricula));
        } else {
            return EsocialGeradorEnvios1210Utils.definirDtPgto(getMes(), getAno());
        }
    }

    /**
     * Returns the eSocial dismissal reason code of the registration's rescission, or null when
     * there is no rescission or no reason.
     */
    private String obterMotivoDesligamento(Integer matricula) {
        SrhRescisaoModel rescisao = mapRescisoesPorMatricula.get(matricula);
        if (rescisao != null && rescisao.getTipoMotivoDesligamentoESocial() != null) {
            return rescisao.getTipoMotivoDesligamentoESocial().getValue();
        }
        return null;
    }

    /**
     * Runs only for December. Each registration with an early thirteenth and no December
     * calculation gets a zero-valued thirteenth demonstrative, either in a new DTO or merged into
     * the CPF's existing envio.
     */
    private List<S1210EnvioDTO> gerarEvtPgtosParaMatriculasComDecimoTerceiroPagoAntesDeDezembroQueNaoTenhamCalculoEmDezembro() {
        List<S1210EnvioDTO> dtos = new ArrayList<S1210EnvioDTO>();

        if (!EsocialGeradorEnvios1210Utils.DEZEMBRO.equals(getMes())) {
            return dtos;
        }

        List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro> listaMatriculasSemCalculoEmDezembroQueReceberamDecimoAntesDeDezembro =
                EsocialGeradorEnvios1210Utils.recuperarMatriculasSemCalculoEmDezembroQueReceberamDecimoAntesDeDezembro(setMatriculasCalculadas, matriculasComDecimoTerceiroPagoAntesDeDezembro);

        // recuperarMatriculasSemCalculoEmDezembroQueReceberamDecimoAntesDeDezembro selects the
        // registrations, using setMatriculasCalculadas from carregarDados.
        for (EsocialGeradorEnvios1210QueryViewDecimoTerceiro matriculaView : listaMatriculasSemCalculoEmDezembroQueReceberamDecimoAntesDeDezembro) {
            S1210EnvioDTO dto = new S1210EnvioDTO(matriculaView.getCodPessoa(), matriculaView.getNome(), matriculaView.getCpf(), EsocialTipoPessoaCalculoType.PESSOA);

            dto.setEvtPgtos(new EvtPgtos());
            dto.getEvtPgtos().setIdeEvento(gerarIdeEvento1210());
            dto.getEvtPgtos().setIdeBenef(new IdeBenef());
            dto.getEvtPgtos().getIdeBenef().setCpfBenef(matriculaView.getCpf());
            dto.getEvtPgtos().getIdeBenef().setInfoPgto(new ArrayList<InfoPgto>());

            InfoPgto infoPgto = new InfoPgto();
            infoPgto.setDtPgto(new Competencia(getAno(), getMes()).getUltimoDia());
            infoPgto.setTpPgto(EsocialGeradorEnvios1210Utils.definirTpPgto(matriculaView.getTipoPessoaPublica(), matriculaView.getTpPrevidencia(), matriculaView.getTpEsocialRegimeTrabalhista(), matriculaView.getCodCategoria(), TpCalculoType.DECIMO_2A_PARCELA, null));
            infoPgto.setPerRef(EsocialGeradorEnvios1210Utils.definirPerRef(TpCalculoType.DECIMO_2A_PARCELA, getMes(), getAno()));
            infoPgto.setVrLiq(BigDecimal.ZERO);
            infoPgto.setIdeDmDev(definirIdeDmDev(matriculaView.getTipoPessoaPublica(), matriculaView.getMatricula(), TpCalculoType.DECIMO_2A_PARCELA, matriculaView.getCodCategoria()));

            // Looks for the CPF in envios. A CPF with no envio yet gets a new DTO holding just
            // this demonstrative, and otherwise the demonstrative is appended to the existing
            // DTOs.
            if (!isPessoaFisicaContemLancamentoNaCompetencia(matriculaView.getCpf())) {
                dto.getEvtPgtos().getIdeBenef().getInfoPgto().add(infoPgto);
                dtos.add(dto);
            } else {
                adicionarInfoPagamentoNoEnvioDaCompetencia(matriculaView.getCpf(), infoPgto);
            }
        }

        return dtos;
    }

    /**
     * Scans the inherited envios list for an envio with the given CPF. An empty or null list means
     * no envio.
     */
    private boolean isPessoaFisicaContemLancamentoNaCompetencia(String cpf) {
        if (envios != null && envios.size() > 0) {
            for (ObjetoBaseEnvioPeriodicosEsocial itemEnvio : envios) {
                if (itemEnvio.getCpf().equals(cpf)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * For each envio of the CPF, which is cast to S1210EnvioDTO, the demonstrative is appended
     * unless one with the same ideDmDev is already there.
     */
    private void adicionarInfoPagamentoNoEnvioDaCompetencia(String cpf,
                                                            InfoPgto infoPgto) {
        if (envios != null && envios.size() > 0) {
            for (ObjetoBaseEnvioPeriodicosEsocial itemEnvio : envios) {
                if (itemEnvio.getCpf().equals(cpf)) {
                    boolean infoPgtoAdicionado = false;
                    for (InfoPgto infoPgtoItem : ((S1210EnvioDTO) itemEnvio).getEvtPgtos().getIdeBenef().getInfoPgto()) {
                        if (infoPgtoItem.getIdeDmDev().equals(infoPgto.getIdeDmDev())) {
                            infoPgtoAdicionado = true;
                            break;
                        }
                    }
                    if (!infoPgtoAdicionado) {
                        ((S1210EnvioDTO) itemEnvio).getEvtPgtos().getIdeBenef().getInfoPgto().add(infoPgto);
                    }
                }
            }
        }
    }

    /**
     * Builds dependant deductions only when some item has nature 9203. Each dependent that is
     * active in the competence and an IRRF dependent on the base date gets one DedDepen per IRRF
     * base incidence (monthly, thirteenth, vacation) present in the items. The list is null when
     * no 9203 item exists or the CPF has no dependents.
     */
    private List<DedDepen> gerarDedDepen(String cpf, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        List<DedDepen> listDedDepen = null;

        if (EsocialUtils.isVerbaContemNaturezaRubrica(EsocialNaturezaRubrica.COD_9203, itensCalculoViewPorCpf)) {
            List<SrhPessoaFamiliaModel> dependentesPorCpf = mapDependenteIrrfPorPessoaFisica.get(cpf);
            if (dependentesPorCpf != null && dependentesPorCpf.size() > 0) {
                listDedDepen = new ArrayList<DedDepen>();

                List<EsocialIncidenciaIrrf> listIncidenciaIrrf = Arrays.asList(EsocialIncidenciaIrrf.BASE_MENSAL, EsocialIncidenciaIrrf.BASE_DECIMO, EsocialIncidenciaIrrf.BASE_FERIAS);
                // The base date is the last day of the first item's competence, not necessarily
                // the processing competence.
                Date dataBase = obterDataBase(itensCalculoViewPorCpf);
                SrhCompetenciaModel competencia = new SrhCompetenciaModel(getMes().intValue(), getAno().intValue());

                for (SrhPessoaFamiliaModel pessoaFamilia : dependentesPorCpf) {
                    if (!DependenteCompetenciaService.ehDependenteAtivoNaCompetencia(pessoaFamilia, competencia) || !pessoaFamilia.isDependenteIrrfEm(dataBase)) {
                        continue;
                    }

                    for (EsocialIncidenciaIrrf incidenciaIrrf : listIncidenciaIrrf) {
                        if (EsocialUtils.isIncidenciaIrrf(incidenciaIrrf, itensCalculoViewPorCpf)) {
                            DedDepen dep = new DedDepen();
                            dep.setTpRend(EsocialUtils.obterEsocialTipoRendimentoIRType(incidenciaIrrf));

                            // A blank dependent CPF is written as an empty string, which
                            // isDependenteJaAdicionado compares by content.
                            if (TreatNull.getString(pessoaFamilia.getPessoaFamiliar().getCpf()).isEmpty()) {
                                dep.setCpfDep("");
                            } else {
                                dep.setCpfDep(pessoaFamilia.getPessoaFamiliar().getCpf());
                            }

                            // Every dependent gets the same fixed abatement from the IR table,
                            // rounded half up to two places, so 189.594 becomes 189.59 and 189.595
                            // becomes 189.60.
                            dep.setVlrDedDep(impostoRendaPf.getVlAbateDependente().setScale(2, RoundingMode.HALF_UP));
                            // A dependent listed twice keeps one entry per income type, since the
                            // key is CPF plus tpRend.
                            if (!isDependenteJaAdicionado(listDedDepen, dep)) {
                                listDedDepen.add(dep);
                            }
                        }
                    }
                }
            }
        }

        // The result is sorted by the tpRendComoInteger property, so entries appear by income
        // type.
        return Ordenador.ordenarAsc(listDedDepen, new String[] { "tpRendComoInteger" });
    }

    /**
     * Matches on CPF content and income type together.
     */
    private boolean isDependenteJaAdicionado(List<DedDepen> listDedDepen, DedDepen novoDep) {
        for (DedDepen d : listDedDepen) {
            if (d.getCpfDep().contentEquals(novoDep.getCpfDep()) && d.getTpRend().equals(novoDep.getTpRend())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds alimony deductions when nature 9213 appears in the current items or in the
     * early-thirteenth pension items for the CPF. Returns null when neither has it or the CPF has
     * no registered beneficiaries.
     */
    private List<PenAlim> gerarPenAlim(String cpf, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        List<PenAlim> penAlim = null;

        if (EsocialUtils.isVerbaContemNaturezaRubrica(EsocialNaturezaRubrica.COD_9213, itensCalculoViewPorCpf)
                || EsocialUtils.isVerbaContemNaturezaRubrica(EsocialNaturezaRubrica.COD_9213, mapItensCalculoPorCpfVerbaPensaoMatriculaComDecimoPagoAntesDeDezembro.get(cpf))) {
            List<SrhBeneficiarioPensaoAlimenticiaModel> beneficiarioPorCpf = mapBeneficiarioPensaoAlimenticia.get(cpf);
            if (beneficiarioPorCpf != null && beneficiarioPorCpf.size() > 0) {
                penAlim = new ArrayList<PenAlim>();

                List<EsocialIncidenciaIrrf> listIncidenciaIrrf = Arrays.asList(EsocialIncidenciaIrrf.DEDUCOES_PENSAO_MENSAL, EsocialIncidenciaIrrf.DEDUCOES_PENSAO_DECIMO, EsocialIncidenciaIrrf.DEDUCOES_PENSAO_FERIAS);

                // Integer is immutable and passed by value, so each montarPensaoAlimenticia call
                // starts numbering from 1 again. Both item sets therefore match beneficiaries at
                // the same positions.
                Integer sequencia = 0;

                // Beneficiary CPFs sorted ascending, with duplicates and blanks collapsed by the
                // LinkedHashSet. The first CPF corresponds to Sequencia=1, the second to
                // Sequencia=2, and so on.
                Set<String> setCPFDependentes = new LinkedHashSet<String>();
                for (SrhBeneficiarioPensaoAlimenticiaModel beneficioPensaoAlimenticia : Ordenador.ordenarAsc(beneficiarioPorCpf, new String[] { "pessoa.cpf" })) {
                    setCPFDependentes.add(TreatNull.getString(beneficioPensaoAlimenticia.getPessoa().getCpf()));
                }

                // Each source is processed only when it carries nature 9213 itself, so a CPF can
                // receive entries from both sources in the same penAlim list.
                if (EsocialUtils.isVerbaContemNaturezaRubrica(EsocialNaturezaRubrica.COD_9213, itensCalculoViewPorCpf)) {
                    montarPensaoAlimenticia(itensCalculoViewPorCpf, penAlim, listIncidenciaIrrf, sequencia, setCPFDependentes);
                }

                if (EsocialUtils.isVerbaContemNaturezaRubrica(EsocialNaturezaRubrica.COD_9213, mapItensCalculoPorCpfVerbaPensaoMatriculaComDecimoPagoAntesDeDezembro.get(cpf))) {
                    montarPensaoAlimenticia(mapItensCalculoPorCpfVerbaPensaoMatriculaComDecimoPagoAntesDeDezembro.get(cpf), penAlim, listIncidenciaIrrf, sequencia, setCPFDependentes);
                }
            }
        }

        return penAlim;
    }

    /**
     * For the n-th beneficiary CPF and each alimony deduction incidence, finds the discount item
     * whose formula holds Sequencia=n and appends a PenAlim with that item's value. Zero-valued
     * items and items rejected by isVerbaDescontoIncidenciaIrrfPensaoAlimenticia are skipped.
     */
    private void montarPensaoAlimenticia(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf,
                                         List<PenAlim> penAlim,
                                         List<EsocialIncidenciaIrrf> listIncidenciaIrrf,
                                         Integer sequencia,
                                         Set<String> setCPFDependentes) {
        for (String cpfDependente : setCPFDependentes) {
            // The increment comes before the lookups, so the first beneficiary matches
            // Sequencia=1.
            sequencia++;
            for (EsocialIncidenciaIrrf incidenciaIrrf : listIncidenciaIrrf) {
                EsocialGeradorEnvios1210QueryView itemCalculoSequencia = obterItemCalculoDedPenAlimPorSequencia(itensCalculoViewPorCpf, sequencia, incidenciaIrrf);
                if (itemCalculoSequencia == null) {
                    continue;
                }

                // The item's resolved reference, passed through somenteNumeros, is a candidate
                // CPF.
                String cpfItemCalculo = TreatNull.getString(EsocialUtils.somenteNumeros(itemCalculoSequencia.getReferenciaResolvida()));

                if (TreatNull.getBigDecimal(itemCalculoSequencia.getValor()).compareTo(BigDecimal.ZERO) == 0
                        || !EsocialUtils.isVerbaDescontoIncidenciaIrrfPensaoAlimenticia(sequencia, incidenciaIrrf, itensCalculoViewPorCpf)) {
                    continue;
                }

                PenAlim pensao = new PenAlim();

                pensao.setTpRend(EsocialUtils.obterEsocialTipoRendimentoIRTypePensaoAlimenticia(incidenciaIrrf));

                // A valid CPF taken from the item's reference wins. Otherwise the positional
                // beneficiary CPF is used.
                if (cpfItemCalculo.isEmpty() || !ValidaDocumento.ehCpfValido(cpfItemCalculo)) {
                    pensao.setCpfDep(cpfDependente);
                } else {
                    pensao.setCpfDep(cpfItemCalculo);
                }

                pensao.setVlrDedPenAlim(itemCalculoSequencia.getValor());
                penAlim.add(pensao);
            }
        }
    }

    /**
     * Returns the first non-vantagem item with nature 9213, a formula naming this sequence and the
     * requested IRRF incidence, or null.
     */
    private EsocialGeradorEnvios1210QueryView obterItemCalculoDedPenAlimPorSequencia(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf,
                                                                                     Integer sequencia,
                                                                                     EsocialIncidenciaIrrf incidenciaIrrf) {
        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            if (TpVerbaType.VANTAGEM.equals(itemCalculo.getTpVerba())) {
                continue;
            }
            // The search text includes the closing parenthesis, so Sequencia=1 does not match a
            // formula written with Sequencia=10.
            if (itemCalculo.getNaturezaRubrica() == null
                    || !itemCalculo.getNaturezaRubrica().equals(EsocialNaturezaRubrica.COD_9213)
                    || !itemCalculo.getDsVerbaFormula().contains("FormulaPensaoAlimenticia(Sequencia=" + sequencia + ")")) {
                continue;
            }
            if (!incidenciaIrrf.equals(itemCalculo.getCodigoIncidenciaIrrf())) {
                continue;
            }

            return itemCalculo;
        }

        return null;
    }

    /**
     * Last day of the first item's competence. The caller's list must not be empty.
     */
    private Date obterDataBase(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        Integer ano = itensCalculoViewPorCpf.iterator().next().getNrAnoCompetencia();
        Integer mes = itensCalculoViewPorCpf.iterator().next().getNrMesCompetencia();

        return new Competencia(ano, mes).getUltimoDia();
    }

    /**
     * Builds the health plan blocks when a discount item has nature 9219 or 9912. Each
     * registration of the CPF either uses its registered plans, with the titular value and the
     * dependents' values matched by formula, or, without plans, uses the plans taken from the
     * dependents' own vigências. Plans are merged by operator CNPJ.
     */
    private List<PlanSaude> obterPlanSaude(String cpf, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        List<PlanSaude> listPlanSaude = new ArrayList<PlanSaude>();
        Set<String> setCnpjOperadorPlanoSaudeTitular = new HashSet<String>();

        if (EsocialUtils.isVerbaDescontoContemNaturezaRubrica(EsocialNaturezaRubrica.COD_9219, itensCalculoViewPorCpf)
                || EsocialUtils.isVerbaDescontoContemNaturezaRubrica(EsocialNaturezaRubrica.COD_9912, itensCalculoViewPorCpf)) {
            // The registrations come from the CPF's items, so a registration with no items in this
            // list is never examined.
            Set<Integer> listMatriculas = obterMatriculasDaPessoaFisica(itensCalculoViewPorCpf);
            Map<Integer, Set<String>> mapCpfDependenteComPlanoDifTitular = null;
            Map<Integer, Set<String>> mapCpfDependenteInserido = null;
            for (Integer matricula : listMatriculas) {

                List<EsocialPlanoSaudeModelView> listEsocialPlanoSaude = mapMatriculaPlanoSaude.get(matricula);

                // Recreated for each registration, so the dependents found on other plans are
                // tracked per registration.
                mapCpfDependenteComPlanoDifTitular = new HashMap<Integer, Set<String>>();
                mapCpfDependenteInserido = new HashMap<Integer, Set<String>>();

                if (isMatriculaContemPlanoSaude(listEsocialPlanoSaude)) {
                    for (EsocialPlanoSaudeModelView planoSaude : listEsocialPlanoSaude) {
                        if (planoSaude == null) {
                            continue;
                        }

                        // Collects the CNPJs of the titular's plans, so
                        // verificarInserirDependentesPlanoDiferenteTitular does not open a second
                        // entry for an operator already reported.
                        setCnpjOperadorPlanoSaudeTitular.add(planoSaude.getCnpj());
                        PlanSaude planSaude = new PlanSaude();

                        planSaude.setCnpjOper(planoSaude.getCnpj());
                        planSaude.setRegANS(planoSaude.getNrRegistroAns());

                        planSaude.setVlrSaudeTit(BigDecimal.ZERO);

                        // The titular value is the plan discount plus any co-payment. For 120.00
                        // plus 15.00 the result is 135.00, and it stays zero when both are zero.
                        BigDecimal valorPlanoTitular = obterValorVerbaDescontoPlanoSaudeTitular(planoSaude.getCodigo(), itensCalculoViewPorCpf, matricula);
                        BigDecimal valorCoparticipacaoTitular = obterValorVerbaDescontoCoparticipacao(matricula, cpf, planoSaude.getCodigo());
                        if (valorPlanoTitular.compareTo(BigDecimal.ZERO) > 0 || valorCoparticipacaoTitular.compareTo(BigDecimal.ZERO) > 0) {
                            valorPlanoTitular = valorPlanoTitular.add(valorCoparticipacaoTitular);
                            planSaude.setVlrSaudeTit(valorPlanoTitular);
                        }

                        List<SrhPessoaFamiliaModel> dependentesPorCpf = mapDependenteIrrfPorPessoaFisica.get(cpf);
                        if (dependentesPorCpf != null && dependentesPorCpf.size() > 0) {
                            List<InfoDepSau> infoDepSau = new ArrayList<InfoDepSau>();

                            // Dependents are walked by birth date, then id. The sequence number
                            // goes up only when the CPF differs from the previous row, so rows A,
                            // A, B give A the number 1 and B the number 2, matching DEPENDENTE1
                            // and DEPENDENTE2 in the formulas.
                            Integer sequenciaDependente = 1;
                            String cpfDependenteProcessamentoAnterior = null;
                            for (SrhPessoaFamiliaModel dep : Ordenador.ordenarAsc(dependentesPorCpf, new String[] { "dataNascimento", "idPessoaFamilia" })) {
                                if (isJaAdicinadoDependente(dep, infoDepSau)) {
                                    continue;
                                }

                                if (cpfDependenteProcessamentoAnterior != null && !dep.getPessoaFamiliar().getCpf().equals(cpfDependenteProcessamentoAnterior)) {
                                    sequenciaDependente++;
                                }
                                // Dependents with a vigência on a plan other than this one are
                                // recorded per plan for the later pass on dependents with a
                                // different plan.
                                for (SrhPessoaPlanoSaudeVigenciaModel pessoaPlanoSaudeVigencia : dep.getPessoasPlanoSaudeVigencias()) {
                                    if (pessoaPlanoSaudeVigencia.getPlanoDeSaude() != null && pessoaPlanoSaudeVigencia.getPlanoDeSaude().getIdPlanoSaude() != planoSaude.getCodigo()) {
                                        if (!mapCpfDependenteComPlanoDifTitular.containsKey(pessoaPlanoSaudeVigencia.getPlanoDeSaude().getIdPlanoSaude())) {
                                            mapCpfDependenteComPlanoDifTitular.put(pessoaPlanoSaudeVigencia.getPlanoDeSaude().getIdPlanoSaude(), new HashSet<String>());
                                        }
                                        mapCpfDependenteComPlanoDifTitular.get(pessoaPlanoSaudeVigencia.getPlanoDeSaude().getIdPlanoSaude()).add(dep.getPessoaFamiliar().getCpf());
                                    }
                                }

                                // A dependent is reported when its formula item is positive or its
                                // co-payment is positive. The value is their sum, with the item
                                // counted as zero when absent.
                                EsocialGeradorEnvios1210QueryView itemCalculoPlanoSaudeDep = obterItemCalculoValorVerbaDescontoPlanoSaude(planoSaude.getCodigo(), itensCalculoViewPorCpf, sequenciaDependente);
                                BigDecimal valorCoparticipacaoDep = obterValorVerbaDescontoCoparticipacao(matricula, dep.getPessoaFamiliar().getCpf(), planoSaude.getCodigo());
                                if ((itemCalculoPlanoSaudeDep != null && TreatNull.getBigDecimal(itemCalculoPlanoSaudeDep.getValor()).compareTo(BigDecimal.ZERO) > 0) || valorCoparticipacaoDep.compareTo(BigDecimal.ZERO) > 0) {
                                    InfoDepSau infoDep = new InfoDepSau();
                                    // Prefers the CPF of the person the item names through
                                    // codPessoaDependente, and falls back to the dependent being
                                    // walked when that is blank.
                                    String cpfDep = obterCPFDependentePlanoSaude(itemCalculoPlanoSaudeDep, dependentesPorCpf);
                                    if (TreatNull.getString(cpfDep).isEmpty()) {
                                        cpfDep = dep.getPessoaFamiliar().getCpf();
                                    }
                                    BigDecimal valorPlanoSaudeDep = BigDecimal.ZERO;
                                    if (itemCalculoPlanoSaudeDep != null) {
                                        valorPlanoSaudeDep = itemCalculoPlanoSaudeDep.getValor();
                                    }
                                    valorPlanoSaudeDep = valorPlanoSaudeDep.add(valorCoparticipacaoDep);
                                    infoDep.setCpfDep(cpfDep);
                                    infoDep.setVlrSaudeDep(valorPlanoSaudeDep);
                                    infoDepSau.add(infoDep);
                                    if (!mapCpfDependenteInserido.containsKey(planoSaude.getCodigo())) {
                                        mapCpfDependenteInserido.put(planoSaude.getCodigo(), new HashSet<String>());
                                    }
                                    mapCpfDependenteInserido.get(planoSaude.getCodigo()).add(dep.getPessoaFamiliar().getCpf());
                                }

                                cpfDependenteProcessamentoAnterior = dep.getPessoaFamiliar().getCpf();
                            }

                            if (infoDepSau.size() > 0) {
                                planSaude.setInfoDepSau(infoDepSau);
                            }
                        }

                        // When a plan with the same operator CNPJ is already listed, its titular
                        // value is increased by this plan's value, so 120.00 and 80.00 on one
                        // operator report 200.00.
                        if (!isPlanoSaudeJaAdicionado(listPlanSaude, planSaude)) {
                            listPlanSaude.add(planSaude);
                        } else {
                            for (PlanSaude p : listPlanSaude) {
                                if (p.getCnpjOper().equals(planSaude.getCnpjOper())) {
                                    BigDecimal VlrSaudeTitAcumulado = TreatNull.getBigDecimal(planSaude.getVlrSaudeTit()).add(TreatNull.getBigDecimal(p.getVlrSaudeTit()));
                                    p.setVlrSaudeTit(VlrSaudeTitAcumulado);
                                    if (p.getInfoDepSau() != null && p.getInfoDepSau().size() > 0) {
                                        for (InfoDepSau dep : p.getInfoDepSau()) {
                                            if (planSaude.getInfoDepSau() != null && planSaude.getInfoDepSau().size() > 0 && !isDepPlanSaudeJaAdicionado(p.getInfoDepSau(), dep)) {
                                                p.getInfoDepSau().add(dep);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // After all of the registration's plans are handled, dependents on plans
                    // different from the titular's are added. continue then skips the branch for
                    // registrations without plans.
                    listPlanSaude = verificarInserirDependentesPlanoDiferenteTitular(matricula, listPlanSaude, cpf, mapCpfDependenteComPlanoDifTitular, mapCpfDependenteInserido, itensCalculoViewPorCpf, setCnpjOperadorPlanoSaudeTitular);
                    continue;
                }

                // Reached only for registrations without registered plans. Each dependent's plan
                // comes from their own vigências instead.
                List<SrhPessoaFamiliaModel> dependentesPorCpf = mapDependenteIrrfPorPessoaFisica.get(cpf);

                Set<String> setCpfsDependentesJaProcessados = new HashSet<String>();
                if (dependentesPorCpf != null && dependentesPorCpf.size() > 0) {
                    List<InfoDepSau> infoDepSau = new ArrayList<InfoDepSau>();

                    String cpfDependenteProcessamentoAnterior = null;

                    Integer sequenciaDependente = 1;
                    for (SrhPessoaFamiliaModel dep : Ordenador.ordenarAsc(dependentesPorCpf, new String[] { "dataNascimento", "idPessoaFamilia" })) {
                        // Dependents without vigências still update the previous CPF, so they use
                        // up a sequence number. With A (no plan) followed by B, B is matched as
                        // DEPENDENTE2.
                        if (dep.getPessoasPlanoSaudeVigencias() == null || dep.getPessoasPlanoSaudeVigencias().size() == 0) {
                            cpfDependenteProcessamentoAnterior = dep.getPessoaFamiliar().getCpf();
                            continue;
                        }

                        if (cpfDependenteProcessamentoAnterior != null && !dep.getPessoaFamiliar().getCpf().equals(cpfDependenteProcessamentoAnterior)) {
                            sequenciaDependente++;
                        }

                        // The check comes after the increment, so a repeated row keeps the
                        // numbering in step without adding the dependent twice.
                        if (setCpfsDependentesJaProcessados.contains(dep.getPessoaFamiliar().getCpf())) {
                            continue;
                        }

                        // Takes the plan of the vigência with the earliest start date, whatever
                        // its end date.
                        SrhPlanoSaudeModel planoSaude = Ordenador.ordenarAsc(dep.getPessoasPlanoSaudeVigencias(), new String[] { "dataInicio" }).iterator().next().getPlanoDeSaude();

                        PlanSaude planSaude = new PlanSaude();

                        planSaude.setCnpjOper(planoSaude.getSrhPessoaJuridica().getCnpj());
                        planSaude.setRegANS(planoSaude.getNrRegistroAns().toString());

                        planSaude.setVlrSaudeTit(BigDecimal.ZERO);

                        EsocialGeradorEnvios1210QueryView itemCalculoPlanoSaudeDep = obterItemCalculoValorVerbaDescontoPlanoSaude(planoSaude.getIdPlanoSaude(), itensCalculoViewPorCpf, sequenciaDependente);

                        BigDecimal valorCoparticipacao = obterValorVerbaDescontoCoparticipacao(matricula, dep.getPessoaFamiliar().getCpf(), planoSaude.getIdPlanoSaude());
                        if ((itemCalculoPlanoSaudeDep != null && TreatNull.getBigDecimal(itemCalculoPlanoSaudeDep.getValor()).compareTo(BigDecimal.ZERO) > 0) || valorCoparticipacao.compareTo(BigDecimal.ZERO) > 0) {
                            InfoDepSau infoDep = new InfoDepSau();
                            String cpfDep = obterCPFDependentePlanoSaude(itemCalculoPlanoSaudeDep, dependentesPorCpf);
                            if (TreatNull.getString(cpfDep).isEmpty()) {
                                cpfDep = dep.getPessoaFamiliar().getCpf();
                            }

                            BigDecimal valorDep = BigDecimal.ZERO;
                            if (itemCalculoPlanoSaudeDep != null) {
                                valorDep = itemCalculoPlanoSaudeDep.getValor();
                            }
                            valorDep = valorDep.add(valorCoparticipacao);
                            infoDep.setCpfDep(cpfDep);
                            infoDep.setVlrSaudeDep(valorDep);

                            infoDepSau.add(infoDep);
                            setCpfsDependentesJaProcessados.add(dep.getPessoaFamiliar().getCpf());
                        }

                        cpfDependenteProcessamentoAnterior = dep.getPessoaFamiliar().getCpf();

                        // A PlanSaude is added or merged only once some dependent has produced a
                        // value. Merging by operator CNPJ adds the titular value, which is zero in
                        // this branch.
                        if (infoDepSau.size() > 0) {
                            if (isPlanoSaudeJaAdicionado(listPlanSaude, planSaude)) {
                                for (PlanSaude p : listPlanSaude) {
                                    if (p.getCnpjOper().equals(planSaude.getCnpjOper())) {
                                        BigDecimal VlrSaudeTitAcumulado = TreatNull.getBigDecimal(planSaude.getVlrSaudeTit()).add(TreatNull.getBigDecimal(p.getVlrSaudeTit()));
                                        p.setVlrSaudeTit(VlrSaudeTitAcumulado);
                                        if (p.getInfoDepSau() != null && p.getInfoDepSau().size() > 0) {
                                            for (InfoDepSau dependentePlan : p.getInfoDepSau()) {
                                                if (planSaude.getInfoDepSau() != null && planSaude.getInfoDepSau().size() > 0 && !isDepPlanSaudeJaAdicionado(p.getInfoDepSau(), dependentePlan)) {
                                                    p.getInfoDepSau().add(dependentePlan);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                planSaude.setInfoDepSau(infoDepSau);
                                listPlanSaude.add(planSaude);
                            }
                        }
                    }
                }
            }
        }

        return listPlanSaude;
    }

    /**
     * Maps the item's codPessoaDependente to that dependent's CPF. Returns null for a null item or
     * when no dependent has that code.
     */
    private String obterCPFDependentePlanoSaude(EsocialGeradorEnvios1210QueryView itemCalculoPlanoSaudeDep, List<SrhPessoaFamiliaModel> dependentesPorCpf) {
        if (itemCalculoPlanoSaudeDep == null) {
            return null;
        }

        Integer codPessoaDependente = itemCalculoPlanoSaudeDep.getCodPessoaDependente();
        for (SrhPessoaFamiliaModel dep : dependentesPorCpf) {
            if (dep.getPessoaFamiliar().getCodPessoa().equals(codPessoaDependente)) {
                return dep.getPessoaFamiliar().getCpf();
            }
        }

        return null;
    }

    /**
     * For each plan code recorded as held by dependents but not by the titular, each such
     * dependent not yet inserted gets the plan vigente on the competence's last day. When the
     * operator is not already among the titular's plans, their formula value plus co-payment is
     * added to that operator's PlanSaude, which is created if needed.
     */
    private List<PlanSaude> verificarInserirDependentesPlanoDiferenteTitular(Integer matricula,
                                                                             List<PlanSaude> listPlanoSaude,
                                                                             String cpfTitular,
                                                                             Map<Integer, Set<String>> mapCpfDependenteComPlanoDifTitular,
                                                                             Map<Integer, Set<String>> mapCpfDependenteInserido,
                                                                             List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf,
                                                                             Set<String> setCnpjOperadorPlanoSaudeTitular) {
        if (mapCpfDependenteComPlanoDifTitular == null || mapCpfDependenteComPlanoDifTitular.isEmpty()) {
            return listPlanoSaude;
        }

        List<SrhPessoaFamiliaModel> dependentesPorCpf = mapDependenteIrrfPorPessoaFisica.get(cpfTitular);
        if (dependentesPorCpf == null || dependentesPorCpf.isEmpty()) {
            return listPlanoSaude;
        }

        // Uses the same order as obterPlanSaude, birth date then id, so positions line up with the
        // DEPENDENTE numbers in formulas.
        dependentesPorCpf = Ordenador.ordenarAsc(dependentesPorCpf, new String[] { "dataNascimento", "idPessoaFamilia" });

        for (Integer codigo : mapCpfDependenteComPlanoDifTitular.keySet()) {
            // Unlike the other walks, the number here goes up for every row, including skipped
            // ones. The dependent at the third position therefore matches DEPENDENTE3.
            Integer sequenciaDependente = 1;
            SrhPlanoSaudeModel planoSaudeModel = null;
            for (SrhPessoaFamiliaModel dep : dependentesPorCpf) {
                if (dep.getPessoasPlanoSaudeVigencias() == null || dep.getPessoasPlanoSaudeVigencias().size() == 0) {
                    sequenciaDependente++;
                    continue;
                }

                if (!mapCpfDependenteComPlanoDifTitular.get(codigo).contains(dep.getPessoaFamiliar().getCpf())) {
                    sequenciaDependente++;
                    continue;
                }

                if (mapCpfDependenteInserido.containsKey(codigo) && mapCpfDependenteInserido.get(codigo).contains(dep.getPessoaFamiliar().getCpf())) {
                    sequenciaDependente++;
                    continue;
                }

                // Calendar months are zero-based, so getMes() - 1 is used. Then the day is moved
                // to the month's actual last day, for example 29 for February in a leap year.
                final Calendar cal = Calendar.getInstance();
                cal.clear();
                cal.set(getAno().intValue(), getMes().intValue() - 1, 1);
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                final Date ultimoDiaCompetencia = cal.getTime();

                // plano vigente no último dia da competência, o de início mais recente
                planoSaudeModel = dep.getPessoasPlanoSaudeVigencias().stream()
                        .filter(pessoaPlanoSaudeVigencia -> pessoaPlanoSaudeVigencia.getPlanoDeSaude().getIdPlanoSaude() == codigo)
                        .filter(pessoaPlanoSaudeVigencia -> !pessoaPlanoSaudeVigencia.getDataInicio().after(ultimoDiaCompetencia))
                        .filter(pessoaPlanoSaudeVigencia -> (pessoaPlanoSaudeVigencia.getDataFinal() == null
                                || !pessoaPlanoSaudeVigencia.getDataFinal().before(ultimoDiaCompetencia)))
                        .max(Comparator.comparing(SrhPessoaPlanoSaudeVigenciaModel::getDataInicio))
                        .map(SrhPessoaPlanoSaudeVigenciaModel::getPlanoDeSaude)
                        .orElse(null);
                if (planoSaudeModel == null) {
                    sequenciaDependente++;
                    continue;
                }

                // An operator already present among the titular's plans is skipped, so its
                // dependents are not reported twice.
                if (setCnpjOperadorPlanoSaudeTitular.contains(planoSaudeModel.getSrhPessoaJuridica().getCnpj())) {
                    sequenciaDependente++;
                    continue;
                }

                Integer idPlanoSaude = planoSaudeModel.getIdPlanoSaude();
                // The post-increment uses the current position for the lookup and moves on for the
                // next dependent.
                EsocialGeradorEnvios1210QueryView itemCalculoValorDep = obterItemCalculoValorVerbaDescontoPlanoSaude(idPlanoSaude, itensCalculoViewPorCpf, sequenciaDependente++);
                BigDecimal valorCoparticipacao = obterValorVerbaDescontoCoparticipacao(matricula, dep.getPessoaFamiliar().getCpf(), planoSaudeModel.getIdPlanoSaude());
                // A dependent with no formula item is skipped even when a co-payment exists. One
                // with both values zero is skipped too.
                if (itemCalculoValorDep == null
                        || (TreatNull.getBigDecimal(itemCalculoValorDep.getValor()).compareTo(BigDecimal.ZERO) == 0 && valorCoparticipacao.compareTo(BigDecimal.ZERO) == 0)) {
                    continue;
                }

                BigDecimal valorDep = itemCalculoValorDep.getValor();
                PlanSaude planoSaude = null;
                InfoDepSau infoDep = null;
                // Looks for an existing entry of the same operator. A dependent already listed
                // there has the new value added to their amount, and otherwise the entry is
                // prepared to receive a new dependent.
                for (PlanSaude plano : listPlanoSaude) {
                    if (plano.getCnpjOper().equals(planoSaudeModel.getSrhPessoaJuridica().getCnpj())) {
                        planoSaude = plano;

                        if (plano.getInfoDepSau() == null || plano.getInfoDepSau().isEmpty()) {
                            planoSaude.setInfoDepSau(new ArrayList<InfoDepSau>());
                            break;
                        }

                        for (InfoDepSau infoDepPlano : plano.getInfoDepSau()) {
                            if (infoDepPlano.getCpfDep().equals(dep.getPessoaFamiliar().getCpf())) {
                                infoDep = infoDepPlano;
                                infoDep.setVlrSaudeDep(infoDep.getVlrSaudeDep().add(valorDep.add(valorCoparticipacao)));
                                break;
                            }
                        }

                        break;
                    }
                }

                // The value was added to an existing dependent, so no new InfoDepSau is created.
                if (infoDep != null) {
                    continue;
                }

                // No entry for this operator yet, so a new PlanSaude is created with a zero
                // titular value and appended to the result.
                if (planoSaude == null) {
                    planoSaude = new PlanSaude();
                    planoSaude.setCnpjOper(planoSaudeModel.getSrhPessoaJuridica().getCnpj());
                    planoSaude.setRegANS(planoSaudeModel.getNrRegistroAns().toString());
                    planoSaude.setVlrSaudeTit(BigDecimal.ZERO);
                    planoSaude.setInfoDepSau(new ArrayList<InfoDepSau>());
                    listPlanoSaude.add(planoSaude);
                    planoSaude.setInfoDepSau(new ArrayList<InfoDepSau>());
                }

                infoDep = new InfoDepSau();
                infoDep.setCpfDep(dep.getPessoaFamiliar().getCpf());
                infoDep.setVlrSaudeDep(valorDep.add(valorCoparticipacao));
                planoSaude.getInfoDepSau().add(infoDep);
            }
        }

        return listPlanoSaude;
    }

    /**
     * Compares by CPF. A blank dependent CPF is compared as the empty string.
     */
    private boolean isJaAdicinadoDependente(SrhPessoaFamiliaModel dep, List<InfoDepSau> listInfoDepSau) {
        String cpfDep = "";
        if (!TreatNull.getString(dep.getPessoaFamiliar().getCpf()).isEmpty()) {
            cpfDep = dep.getPessoaFamiliar().getCpf();
        }

        for (InfoDepSau d : listInfoDepSau) {
            if (d.getCpfDep().equals(cpfDep)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when a dependent with the same CPF is already in the list.
     */
    private boolean isDepPlanSaudeJaAdicionado(List<InfoDepSau> listInfoDepSau, InfoDepSau dep) {
        for (InfoDepSau d : listInfoDepSau) {
            if (d.getCpfDep().equals(dep.getCpfDep())) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only for a non-null, non-empty list.
     */
    private boolean isMatriculaContemPlanoSaude(List<EsocialPlanoSaudeModelView> listEsocialPlanoSaude) {
        if (listEsocialPlanoSaude == null) {
            return false;
        }

        return listEsocialPlanoSaude.size() > 0;
    }

    /**
     * Distinct registrations among the CPF's items. The HashSet order is not defined.
     */
    private Set<Integer> obterMatriculasDaPessoaFisica(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        Set<Integer> setMatriculas = new HashSet<Integer>();

        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            setMatriculas.add(itemCalculo.getMatricula());
        }

        return setMatriculas;
    }

    /**
     * Sums the co-payment movements matching the registration, the plan code and the CPF,
     * comparing digits only. Each movement is marked as used, so a second call with the same
     * arguments returns zero. With movements of 10.00 and 5.00, the first call gives 15.00 and the
     * next gives 0.
     */
    private BigDecimal obterValorVerbaDescontoCoparticipacao(Integer matricula, String cpf, Integer codigoPlanoSaude) {
        BigDecimal valorCoparticipacao = BigDecimal.ZERO;

        if (listMovimentoCoparticipacaoPlanoSaude == null || listMovimentoCoparticipacaoPlanoSaude.size() <= 0) {
            return TreatNull.getBigDecimal(valorCoparticipacao);
        }

        for (MovimentoCoparticipacaoEsocialModelView coparticipacao : listMovimentoCoparticipacaoPlanoSaude) {
            if (!coparticipacao.getMatricula().equals(matricula)) {
                continue;
            }
            if (!coparticipacao.getCodigoPlanoSaude().equals(codigoPlanoSaude)) {
                continue;
            }
            // Both sides go through somenteNumeros and trim before comparing, so formatting does
            // not block a match.
            if (!EsocialUtils.somenteNumeros(cpf).trim().equals(EsocialUtils.somenteNumeros(coparticipacao.getCpf()).trim())) {
                continue;
            }
            if (isCoparticipacaoJaContabilizado(coparticipacao.getIdMovimentoCoparticipacao())) {
                continue;
            }

            valorCoparticipacao = valorCoparticipacao.add(TreatNull.getBigDecimal(coparticipacao.getValor()));
            listIdMovimentoCoparticipacaoJaContabilizado.add(coparticipacao.getIdMovimentoCoparticipacao());
        }

        return TreatNull.getBigDecimal(valorCoparticipacao);
    }

    private boolean isCoparticipacaoJaContabilizado(Integer idMovimentoCoparticipacao) {
        return listIdMovimentoCoparticipacaoJaContabilizado.contains(idMovimentoCoparticipacao);
    }

    /**
     * Returns the first discount item whose upper-cased formula names the dependent at this
     * position, through either of the two plan functions, and also names this plan code. Returns
     * null when none matches.
     */
    private EsocialGeradorEnvios1210QueryView obterItemCalculoValorVerbaDescontoPlanoSaude(Integer codigo, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf, int sequenciaDependente) {
        List<String> lisFuncao = new ArrayList<String>();
        lisFuncao.add("VALORLIQUIDOPLANOSAUDE(IDENTIFICACAODAPESSOA=DEPENDENTE" + sequenciaDependente);
        lisFuncao.add("VALORPLANOSAUDEDEPENDENTE(IDENTIFICACAODAPESSOA=DEPENDENTE" + sequenciaDependente);
        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            if (TpVerbaType.VANTAGEM.equals(itemCalculo.getTpVerba())) {
                continue;
            }

            if (!isFormulaContemFuncao(itemCalculo.getDsVerbaFormula(), lisFuncao)) {
                continue;
            }

            // The plan code is matched as CODIGODOPLANODESAUDE= followed by the code, on the
            // upper-cased formula.
            String identificacaoDoPlano = "CODIGODOPLANODESAUDE=" + codigo;

            if (itemCalculo.getDsVerbaFormula().toUpperCase().contains(identificacaoDoPlano)) {
                return itemCalculo;
            }
        }

        return null;
    }

    /**
     * Case-insensitive substring test against each function prefix.
     */
    private boolean isFormulaContemFuncao(String dsVerbaFormula, List<String> lisFuncao) {
        for (String fnc : lisFuncao) {
            if (dsVerbaFormula.toUpperCase().contains(fnc)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sums the registration's discount items classified PLANO_SAUDE_TITULAR whose formula names
     * this plan code. Items without a classification are ignored.
     */
    private BigDecimal obterValorVerbaDescontoPlanoSaudeTitular(Integer codigo,
                                                                List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf,
                                                                Integer matricula) {
        BigDecimal valor = BigDecimal.ZERO;
        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            if (TpVerbaType.VANTAGEM.equals(itemCalculo.getTpVerba()) || itemCalculo.getTipoClassificacaoEsocial() == null) {
                continue;
            }

            if (!itemCalculo.getMatricula().equals(matricula)) {
                continue;
            }

            if (TipoClassificacaoEsocialType.PLANO_SAUDE_TITULAR.equals(itemCalculo.getTipoClassificacaoEsocial()) && itemCalculo.getDsVerbaFormula().toUpperCase().contains("CODIGODOPLANODESAUDE=" + codigo)) {
                valor = valor.add(itemCalculo.getValor());
            }
        }

        return TreatNull.getBigDecimal(valor);
    }

    /**
     * When several items are classified PREVIDENCIA_COMPLEMENTAR, the last one in list order
     * decides the type. Null means none matched or none had a mapped incidence.
     */
    private EsocialPrevidenciaComplementarIRType obterTpPrevComplementar(List<EsocialGeradorEnvios1210QueryView> listItensCalculo) {
        EsocialPrevidenciaComplementarIRType tipo = null;

        for (EsocialGeradorEnvios1210QueryView itemCalculo : listItensCalculo) {
            if (TipoClassificacaoEsocialType.PREVIDENCIA_COMPLEMENTAR.equals(itemCalculo.getTipoClassificacaoEsocial())) {
                tipo = obterPrevidenciaComplementarIR(itemCalculo);
            }
        }

        return tipo;
    }

    /**
     * Maps the IRRF deduction incidences to a pension type: private, FAPI or FUNPRESP. Each type
     * covers its monthly, thirteenth and vacation variants. Any other incidence, or none, gives
     * null.
     */
    private EsocialPrevidenciaComplementarIRType obterPrevidenciaComplementarIR(EsocialGeradorEnvios1210QueryView itemCalculo) {
        if (itemCalculo.getCodigoIncidenciaIrrf() == null) {
            return null;
        }
        switch (itemCalculo.getCodigoIncidenciaIrrf()) {
            case DEDUCOES_PRIVADA_MENSAl:
            case DEDUCOES_PRIVADA_DECIMO:
            case DEDUCOES_PRIVADA_FERIAS:
                return EsocialPrevidenciaComplementarIRType.PRIVADA;
            case DEDUCOES_FUNDO_MENSAL:
            case DEDUCOES_FUNDO_DECIMO:
            case DEDUCOES_FUNDO_FERIAS:
                return EsocialPrevidenciaComplementarIRType.FAPI;
            case DEDUCOES_FUNDACAO_MENSAL:
            case DEDUCOES_FUNDACAO_DECIMO:
            case DEDUCOES_FUNDACAO_FERIAS:
                return EsocialPrevidenciaComplementarIRType.FUNPRESP;
            default:
                return null;
        }
    }

    /**
     * Creates one PrevidCompl per pension type found among discount items. Each gets the entity
     * CNPJ, the monthly and thirteenth deductions, and, for FUNPRESP only, the sponsor amounts.
     * Zero or negative amounts are left unset.
     */
    private List<PrevidCompl> gerarPrevidCompl(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        List<PrevidCompl> listPrevidCompl = new ArrayList<PrevidCompl>();
        Map<EsocialPrevidenciaComplementarIRType, List<EsocialGeradorEnvios1210QueryView>> mapItensCalculoPorIncidenciaIrrf = obterMapItensCalculoVerbaDescontoPorIncidenciaIrrf(itensCalculoViewPorCpf);

        if (mapItensCalculoPorIncidenciaIrrf == null || mapItensCalculoPorIncidenciaIrrf.size() <= 0) {
            return listPrevidCompl;
        }

        for (List<EsocialGeradorEnvios1210QueryView> listItemCalculo : mapItensCalculoPorIncidenciaIrrf.values()) {
            PrevidCompl prevComplementar = new PrevidCompl();
            // The type is taken again from the group's PREVIDENCIA_COMPLEMENTAR items. A group
            // holding only other classifications gets null and is dropped.
            prevComplementar.setTpPrev(obterTpPrevComplementar(listItemCalculo));

            if (prevComplementar.getTpPrev() == null || prevComplementar.getTpPrev().equals(EsocialPrevidenciaComplementarIRType.NAO_ENUMERADO)) {
                continue;
            }

            prevComplementar.setCnpjEntidPC(obterCnpjEntidadePC(listItemCalculo));

            // The same group is summed twice, once for MENSAL and once for DECIMO_2A_PARCELA,
            // which splits the items into monthly and thirteenth amounts.
            BigDecimal vlrDedPC = obterVlrVerbaDescontoDedPrevidenciaComplementar(prevComplementar.getTpPrev(), listItemCalculo, TpCalculoType.MENSAL);
            if (vlrDedPC.compareTo(BigDecimal.ZERO) > 0) {
                prevComplementar.setVlrDedPC(vlrDedPC);
            }

            BigDecimal vlrDedPC13 = obterVlrVerbaDescontoDedPrevidenciaComplementar(prevComplementar.getTpPrev(), listItemCalculo, TpCalculoType.DECIMO_2A_PARCELA);
            if (vlrDedPC13.compareTo(BigDecimal.ZERO) > 0) {
                prevComplementar.setVlrDedPC13(vlrDedPC13);
            }

            // Sponsor amounts scan every item of the income tax code group passed to this method,
            // not only this pension type's group. Only FUNDACAO_PREVIDENCIA items of the matching
            // type count.
            if (prevComplementar.getTpPrev().equals(EsocialPrevidenciaComplementarIRType.FUNPRESP)) {
                BigDecimal vlrPatrocFunp = obterVlrVerbaDescontoPatrocFunPrevidenciaComplementar(prevComplementar.getTpPrev(), itensCalculoViewPorCpf, TpCalculoType.MENSAL);
                if (vlrPatrocFunp.compareTo(BigDecimal.ZERO) > 0) {
                    prevComplementar.setVlrPatrocFunp(vlrPatrocFunp);
                }

                BigDecimal vlrPatrocFunp13 = obterVlrVerbaDescontoPatrocFunPrevidenciaComplementar(prevComplementar.getTpPrev(), itensCalculoViewPorCpf, TpCalculoType.DECIMO_2A_PARCELA);
                if (vlrPatrocFunp13.compareTo(BigDecimal.ZERO) > 0) {
                    prevComplementar.setVlrPatrocFunp13(vlrPatrocFunp13);
                }
            }

            listPrevidCompl.add(prevComplementar);
        }

        return listPrevidCompl;
    }

    /**
     * The CNPJ comes from the configured regime when there is one. Otherwise it comes from the
     * first item whose accounting function mentions CODPESSOAJURIDICA: FUNDACAO_PREVIDENCIA
     * discount items first, then PREVIDENCIA_COMPLEMENTAR items. If nothing matches, a fixed
     * placeholder text is returned.
     */
    private String obterCnpjEntidadePC(List<EsocialGeradorEnvios1210QueryView> listItemCalculo) {
        if (regimePrevidenciaComplementar != null) {
            return regimePrevidenciaComplementar.getEntidadePrevComplementar().getCnpj();
        }

        for (EsocialGeradorEnvios1210QueryView itemCalculo : listItemCalculo) {
            if (TpVerbaType.VANTAGEM.equals(itemCalculo.getTpVerba())) {
                continue;
            }

            if (TipoClassificacaoEsocialType.FUNDACAO_PREVIDENCIA.equals(itemCalculo.getTipoClassificacaoEsocial()) && itemCalculo.getFuncaoPessoaContabil().toUpperCase().contains("CODPESSOAJURIDICA")) {
                return EsocialUtils.somenteNumeros(itemCalculo.getFuncaoPessoaContabil());
            }
        }

        // This second pass does not skip vantagens, unlike the first.
        for (EsocialGeradorEnvios1210QueryView itemCalculo : listItemCalculo) {
            if (TipoClassificacaoEsocialType.PREVIDENCIA_COMPLEMENTAR.equals(itemCalculo.getTipoClassificacaoEsocial()) && itemCalculo.getFuncaoPessoaContabil().toUpperCase().contains("CODPESSOAJURIDICA")) {
                return EsocialUtils.somenteNumeros(itemCalculo.getFuncaoPessoaContabil());
            }
        }

        return "CNPJ n\u00e3o identificado";
    }

    /**
     * Groups discount items by the pension type mapped from their IRRF incidence. Items with no
     * mapped type are left out.
     */
    private Map<EsocialPrevidenciaComplementarIRType, List<EsocialGeradorEnvios1210QueryView>> obterMapItensCalculoVerbaDescontoPorIncidenciaIrrf(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        Map<EsocialPrevidenciaComplementarIRType, List<EsocialGeradorEnvios1210QueryView>> map = new HashMap<EsocialPrevidenciaComplementarIRType, List<EsocialGeradorEnvios1210QueryView>>();

        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            if (TpVerbaType.VANTAGEM.equals(itemCalculo.getTpVerba())) {
                continue;
            }

            EsocialPrevidenciaComplementarIRType tpPrevItemCalculo = obterPrevidenciaComplementarIR(itemCalculo);
            if (tpPrevItemCalculo == null || EsocialPrevidenciaComplementarIRType.NAO_ENUMERADO.equals(tpPrevItemCalculo)) {
                continue;
            }

            if (!map.containsKey(tpPrevItemCalculo)) {
                map.put(tpPrevItemCalculo, new ArrayList<EsocialGeradorEnvios1210QueryView>());
            }

            map.get(tpPrevItemCalculo).add(itemCalculo);
        }

        return map;
    }

    /**
     * Builds one InfoReembMed per reimbursement indicator type present for the registration, in
     * enum order. Each holds the titular's and the dependents' details. Returns null when there
     * are no movements at all or none for the registration.
     */
    private List<InfoReembMed> obterInfoReembMed(String cpf, Integer matricula) {
        if (listMovimentoReembolsoPlanoSaude == null || listMovimentoReembolsoPlanoSaude.size() == 0) {
            return null;
        }

        Map<Integer, List<MovimentoReembolsoEsocialModelView>> mapMovReembolsoTipoIndicativo = EsocialGeradorEnvios1210Utils.agruparMovReembolsoPorTipoIndicativo(matricula, listMovimentoReembolsoPlanoSaude);
        if (mapMovReembolsoTipoIndicativo == null || mapMovReembolsoTipoIndicativo.size() == 0) {
            return null;
        }

        List<InfoReembMed> listInfoReembMed = new ArrayList<InfoReembMed>();
        for (TipoIndicativoReembolsoPlanoSaudeType tipo : TipoIndicativoReembolsoPlanoSaudeType.values()) {
            List<MovimentoReembolsoEsocialModelView> listMov = mapMovReembolsoTipoIndicativo.get(tipo.getCodigoExportacao());

            if (listMov == null || listMov.size() == 0) {
                continue;
            }

            InfoReembMed infoReembMed = new InfoReembMed();
            infoReembMed.setIndOrgReemb(tipo);
            // Only OPCAO_1 carries the operator CNPJ and ANS registry, both taken from the first
            // movement of the group.
            if (TipoIndicativoReembolsoPlanoSaudeType.OPCAO_1.equals(tipo)) {
                infoReembMed.setCnpjOper(listMov.iterator().next().getCnpjPlanoSaude());
                infoReembMed.setRegANS(listMov.iterator().next().getAnsPlanoSaude().toString());
            }
            List<DetReembTit> listDetReembTit = new ArrayList<DetReembTit>();
            for (MovimentoReembolsoEsocialModelView mov : listMov) {
                // Titular details come from the movements whose CPF equals the holder's CPF.
                if (!mov.getCpf().contentEquals(cpf)) {
                    continue;
                }

                DetReembTit titular = new DetReembTit();
                titular.setTpInsc(mov.getTipoInscricao());
                titular.setNrInsc(mov.getNumeroInscricao());

                // The exercise type picks the field: ATUAL fills vlrReemb and ANTERIOR fills
                // vlrReembAnt. Any other type leaves both empty, but the detail is still added.
                if (TipoExercicioReembolsoType.ATUAL.equals(mov.getTipoExercicio())) {
                    titular.setVlrReemb(mov.getValor());
                } else if (TipoExercicioReembolsoType.ANTERIOR.equals(mov.getTipoExercicio())) {
                    titular.setVlrReembAnt(mov.getValor());
                }

                listDetReembTit.add(titular);
            }

            if (listDetReembTit.size() > 0) {
                infoReembMed.setDetReembTit(listDetReembTit);
            }

            List<InfoReembDep> listInfoReembDep = new ArrayList<InfoReembDep>();
            List<SrhPessoaFamiliaModel> dependentesPorCpf = mapDependenteIrrfPorPessoaFisica.get(cpf);
            if (dependentesPorCpf != null && dependentesPorCpf.size() > 0) {

                // Dependents are listed by birth date, then id. A dependent appears only when some
                // movement carries their CPF.
                for (SrhPessoaFamiliaModel dep : Ordenador.ordenarAsc(dependentesPorCpf, new String[] { "dataNascimento", "idPessoaFamilia" })) {
                    InfoReembDep dependente = new InfoReembDep();
                    dependente.setCpfBenef(dep.getPessoaFamiliar().getCpf());
                    List<DetReembTit> listDetReembDep = new ArrayList<DetReembTit>();
                    for (MovimentoReembolsoEsocialModelView mov : listMov) {
                        if (!mov.getCpf().contentEquals(dependente.getCpfBenef())) {
                            continue;
                        }

                        DetReembTit depTitDependente = new DetReembTit();
                        depTitDependente.setTpInsc(mov.getTipoInscricao());
                        depTitDependente.setNrInsc(mov.getNumeroInscricao());

                        if (TipoExercicioReembolsoType.ATUAL.equals(mov.getTipoExercicio())) {
                            depTitDependente.setVlrReemb(mov.getValor());
                        } else if (TipoExercicioReembolsoType.ANTERIOR.equals(mov.getTipoExercicio())) {
                            depTitDependente.setVlrReembAnt(mov.getValor());
                        }

                        listDetReembDep.add(depTitDependente);
                    }

                    if (listDetReembDep.size() > 0) {
                        dependente.setDetReembDep(listDetReembDep);
                        listInfoReembDep.add(dependente);
                    }
                }

                if (listInfoReembDep.size() > 0) {
                    infoReembMed.setInfoReembDep(listInfoReembDep);
                }
            }

            // Added even when it holds no titular or dependent details.
            listInfoReembMed.add(infoReembMed);
        }

        return listInfoReembMed;
    }

    /**
     * Sums FUNDACAO_PREVIDENCIA discount items of the given pension type for the period. A MENSAL
     * call on a monthly item of 50.00 and a thirteenth item of 30.00 gives 50.00, and a
     * DECIMO_2A_PARCELA call gives 30.00.
     */
    private BigDecimal obterVlrVerbaDescontoPatrocFunPrevidenciaComplementar(EsocialPrevidenciaComplementarIRType tpPrev,
                                                                             List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf, TpCalculoType tpCalculo) {
        BigDecimal valor = BigDecimal.ZERO;
        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            if (TpVerbaType.VANTAGEM.equals(itemCalculo.getTpVerba())) {
                continue;
            }

            // no mensal ficam fora as verbas de décimo; no décimo entram apenas elas
            if (itemCalculo.getTpCalculoVerba().equals(TpCalculoType.RESCISAO)) {
                if (TpCalculoType.MENSAL.equals(tpCalculo)) {
                    if (itemCalculo.getTpGrupoVerbaRescisao().equals(TpGrupoVerbaRescisaoType.DECIMO)) {
                        continue;
                    }
                } else {
                    if (!itemCalculo.getTpGrupoVerbaRescisao().equals(TpGrupoVerbaRescisaoType.DECIMO)) {
                        continue;
                    }
                }

            } else {
                if (TpCalculoType.MENSAL.equals(tpCalculo)) {
                    if (itemCalculo.getTpCalculoVerba().equals(TpCalculoType.DECIMO_2A_PARCELA)) {
                        continue;
                    }
                } else {
                    if (!itemCalculo.getTpCalculoVerba().equals(tpCalculo)) {
                        continue;
                    }
                }
            }

            EsocialPrevidenciaComplementarIRType tpPrevItemCalculo = obterPrevidenciaComplementarIR(itemCalculo);
            if (!tpPrev.equals(tpPrevItemCalculo)) {
                continue;
            }

            if (!TipoClassificacaoEsocialType.FUNDACAO_PREVIDENCIA.equals(itemCalculo.getTipoClassificacaoEsocial())) {
                continue;
            }

            valor = valor.add(itemCalculo.getValor());
        }

        // A zero or negative sum is returned as zero.
        if (valor.compareTo(BigDecimal.ZERO) > 0) {
            return valor;
        }

        return BigDecimal.ZERO;
    }

    /**
     * Sums PREVIDENCIA_COMPLEMENTAR discount items of the given pension type for the period. Since
     * the type match already requires a deduction incidence, each item that reaches the switch
     * hits one of its listed cases.
     */
    private BigDecimal obterVlrVerbaDescontoDedPrevidenciaComplementar(EsocialPrevidenciaComplementarIRType tpPrev,
                                                                       List<EsocialGeradorEnvios1210QueryView> listItensCalculo,
                                                                       TpCalculoType tpCalculo) {
        BigDecimal valor = BigDecimal.ZERO;
        for (EsocialGeradorEnvios1210QueryView itemCalculo : listItensCalculo) {
            if (TpVerbaType.VANTAGEM.equals(itemCalculo.getTpVerba())) {
                continue;
            }

            // no mensal ficam fora as verbas de décimo; no décimo entram apenas elas
            if (itemCalculo.getTpCalculoVerba().equals(TpCalculoType.RESCISAO)) {
                if (TpCalculoType.MENSAL.equals(tpCalculo)) {
                    if (itemCalculo.getTpGrupoVerbaRescisao().equals(TpGrupoVerbaRescisaoType.DECIMO)) {
                        continue;
                    }
                } else {
                    if (!itemCalculo.getTpGrupoVerbaRescisao().equals(TpGrupoVerbaRescisaoType.DECIMO)) {
                        continue;
                    }
                }
            } else {
                if (TpCalculoType.MENSAL.equals(tpCalculo)) {
                    if (itemCalculo.getTpCalculoVerba().equals(TpCalculoType.DECIMO_2A_PARCELA)) {
                        continue;
                    }
                } else {
                    if (!itemCalculo.getTpCalculoVerba().equals(tpCalculo)) {
                        continue;
                    }
                }
            }

            EsocialPrevidenciaComplementarIRType tpPrevItemCalculo = obterPrevidenciaComplementarIR(itemCalculo);
            if (!tpPrev.equals(tpPrevItemCalculo)) {
                continue;
            }

            if (!TipoClassificacaoEsocialType.PREVIDENCIA_COMPLEMENTAR.equals(itemCalculo.getTipoClassificacaoEsocial())) {
                continue;
            }

            switch (itemCalculo.getCodigoIncidenciaIrrf()) {
                case DEDUCOES_PRIVADA_MENSAl:
                case DEDUCOES_PRIVADA_DECIMO:
                case DEDUCOES_PRIVADA_FERIAS:
                case DEDUCOES_FUNDO_MENSAL:
                case DEDUCOES_FUNDO_DECIMO:
                case DEDUCOES_FUNDO_FERIAS:
                case DEDUCOES_FUNDACAO_MENSAL:
                case DEDUCOES_FUNDACAO_DECIMO:
                case DEDUCOES_FUNDACAO_FERIAS:
                    valor = valor.add(itemCalculo.getValor());
                    break;
                default:
                    break;
            }
        }

        return valor;
    }

    /**
     * Plans are considered the same when their operator CNPJs are equal, whatever their ANS
     * registry.
     */
    private boolean isPlanoSaudeJaAdicionado(List<PlanSaude> listPlanSaude, PlanSaude planoSaude) {
        for (PlanSaude p : listPlanSaude) {
            if (p.getCnpjOper().equals(planoSaude.getCnpjOper())) {
                return true;
            }
        }

        return false;
    }

}
