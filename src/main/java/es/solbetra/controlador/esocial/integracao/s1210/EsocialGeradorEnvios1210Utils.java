/*
 * Static helpers that turn payroll calculation rows into the pieces of an S-1210 payment send,
 * with no state beyond constants. Rows are first grouped (by CPF, then matrícula, then calculation
 * type, category or tpCR). Bases for social security, IRRF and FGTS are then summed from rows
 * picked by filtrarItensPorTipoBase, and nuloSeZero turns any zero total into null. Other helpers
 * pick the event type, period string and payment date, and merge or deduplicate the DTOs and
 * InfoPgto lists. agruparPorCpfCasoNecessario, removerIdeDmDevFeriasDuplicado and
 * somarBaseFeriasOrfaNoInfoPgtoMensal change the objects passed to them rather than building new
 * ones.
 */
package es.solbetra.controlador.esocial.integracao.s1210;

import es.brucutu.business.CopiaDados;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.solbetra.business.calculo.bean.AfastamentosCalc;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.LogComposicaoBaseCalculoS1210EntradaVO;
import es.solbetra.controlador.esocial.integracao.s1210.modelView.EsocialPlanoSaudeModelView;
import es.solbetra.controlador.esocial.integracao.utils.EsocialQuantidadeDiasAfastamento;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.movimento.MovimentoCoparticipacaoEsocialModelView;
import es.solbetra.controlador.esocial.integracao.vos.movimento.MovimentoReembolsoEsocialModelView;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoIRCR;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoIRComplem;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoPgto;
import es.solbetra.controlador.esocial.integracao.vos.s1210.S1210EnvioDTO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.model.esocial.types.geral.EsocialCodigoReceitaIRType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.movimento.SrhRRAPensaoAlimenticiaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpLimitePagPensaoAlimenticiaType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVerbaAlternativaType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;
import es.solbetra.types.tipocodigo.TpCodigoBaseComprovanteFolhaType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class EsocialGeradorEnvios1210Utils {

    /**
     * Month number compared against processing months: definirPerRef uses it to report the 13th
     * salary's second installment by year only, and
     * deveGerarInfoPgtoParaMatriculasComDecimoTerceiroPagoAntesDeDezembro uses it to allow extra
     * payments only in month 12.
     */
    public static final Integer DEZEMBRO = 12;

    /**
     * Together with the next constant, marks a verba formula as a gross IRRF base. Both texts must
     * appear in the upper-cased formula, so the check ignores case in the stored formula.
     */
    private static final String FUNCAO_VLBASEIRRF = "VLBASEIRRF(";
    private static final String PARAMETRO_TIPOBASEIRRF_BRUTA = "TIPOBASEIRRF=BRUTA";

    /**
     * Returns a fresh map; each CPF's list keeps the input order. A row is added only when no row
     * already in that CPF's list has the same idItemCalculo, so a repeated row is kept once. The
     * duplicate check scans the whole list for each row, which is quadratic per CPF.
     */
    public static Map<String, List<EsocialGeradorEnvios1210QueryView>> agruparItensCalculoPorCpf(List<EsocialGeradorEnvios1210QueryView> itensCalculoView) {
        Map<String, List<EsocialGeradorEnvios1210QueryView>> mapItensCalculoViewPorCpf = new HashMap<>();
        for (EsocialGeradorEnvios1210QueryView itemCalculoView : itensCalculoView) {
            String cpf = itemCalculoView.getCpf();
            // computeIfAbsent only creates the empty list here; the next line fetches it again so
            // the duplicate check and add below work on the stored list.
            mapItensCalculoViewPorCpf.computeIfAbsent(cpf, k -> new ArrayList<>());
            List<EsocialGeradorEnvios1210QueryView> lista = mapItensCalculoViewPorCpf.get(cpf);
            boolean jaExiste = lista.stream()
                    .anyMatch(i -> i.getIdItemCalculo()
                            .equals(itemCalculoView.getIdItemCalculo()));
            if (!jaExiste) {
                lista.add(itemCalculoView);
            }
        }
        return mapItensCalculoViewPorCpf;
    }

    /**
     * Plain grouping with no duplicate check: every input row lands in its matrícula's list in
     * input order, and a null matrícula becomes a key like any other.
     */
    public static Map<Integer, List<EsocialGeradorEnvios1210QueryView>> agruparItensCalculoPorMatricula(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        Map<Integer, List<EsocialGeradorEnvios1210QueryView>> mapItensCalculoViewPorMatricula = new HashMap<>();
        for (EsocialGeradorEnvios1210QueryView itemCalculoView : itensCalculoViewPorCpf) {
            Integer matricula = itemCalculoView.getMatricula();
            if (!mapItensCalculoViewPorMatricula.containsKey(matricula)) {
                mapItensCalculoViewPorMatricula.put(matricula, new ArrayList<>());
            }
            mapItensCalculoViewPorMatricula.get(matricula).add(itemCalculoView);
        }
        return mapItensCalculoViewPorMatricula;
    }

    /**
     * Groups by the row's calculation type (getTpCalculo), not by the verba's calculation type
     * (getTpCalculoVerba), which other helpers here filter on.
     */
    public static Map<TpCalculoType, List<EsocialGeradorEnvios1210QueryView>> agruparItensCalculoPorTipoCalculo(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorMatricula) {
        Map<TpCalculoType, List<EsocialGeradorEnvios1210QueryView>> mapItensCalculoViewPorTpCalculo = new HashMap<>();
        for (EsocialGeradorEnvios1210QueryView itemCalculoView : itensCalculoViewPorMatricula) {
            TpCalculoType tpCalculo = itemCalculoView.getTpCalculo();
            if (!mapItensCalculoViewPorTpCalculo.containsKey(tpCalculo)) {
                mapItensCalculoViewPorTpCalculo.put(tpCalculo, new ArrayList<>());
            }
            mapItensCalculoViewPorTpCalculo.get(tpCalculo).add(itemCalculoView);
        }
        return mapItensCalculoViewPorTpCalculo;
    }

    /**
     * Total leave days in the competence below this count give a zero FGTS leave-days amount in
     * calcularValorBaseFgtsDiasAfastado, so 14 days contributes nothing and 15 days moves on to
     * the proportional calculation.
     */
    private static final Integer QTDE_MINIMA_DIAS_AFASTAMENTO_PARA_BASE_FGTS = 15;

    /**
     * Order tried by obterRemuneracaoBasica: the first calculation type in this list that has a
     * REMUNERACAO_BASE row supplies the base pay. With both FERIAS and RESCISAO rows present,
     * FERIAS wins, and MENSAL wins over all others.
     */
    private static final List<TpCalculoType> ORDEM_PRIORIDADE_REMUNERACAO_BASICA = Arrays.asList(
            TpCalculoType.MENSAL,
            TpCalculoType.FERIAS,
            TpCalculoType.RESCISAO,
            TpCalculoType.DECIMO_1A_PARCELA,
            TpCalculoType.DECIMO_2A_PARCELA,
            TpCalculoType.RESCISAO_COMPLEMENTAR,
            TpCalculoType.ADIANTAMENTO,
            TpCalculoType.DECIMO_2A_PARCELA_COMP,
            TpCalculoType.FOLHA_COMPLEMENTAR,
            TpCalculoType.TERMINO_PENSAO,
            TpCalculoType.TERMINO_APOSENTADORIA
    );

    /**
     * Sums the BASE_PREVIDENCIA rows of the processing competence while holding the running total
     * at the ceiling that applies to each row. Example with ceiling 7000 and rows 5000 then 3000:
     * the first gives 5000, the second would give 8000, so the total becomes 7000. A row with no
     * ceiling is added without limit, even after an earlier row clamped the total. A zero total
     * comes back as null.
     */
    public static BigDecimal valorBasePrevidenciaRGPS(List<EsocialGeradorEnvios1210QueryView> itensCalculoView,
                                                      Competencia competenciaProcessamento,
                                                      Map<String, BigDecimal> tetoPrevidenciaPorChave) {
        List<EsocialGeradorEnvios1210QueryView> itensBasePrevidencia = filtrarItensPorTipoBase(
                itensCalculoView, competenciaProcessamento, TpCodigoBaseComprovanteFolhaType.BASE_PREVIDENCIA);

        BigDecimal valor = BigDecimal.ZERO;
        for (EsocialGeradorEnvios1210QueryView item : itensBasePrevidencia) {
            BigDecimal teto = obterTetoPrevidenciaAplicavel(item, tetoPrevidenciaPorChave);
            if (teto == null) {
                valor = valor.add(item.getValor());
            } else if (valor.add(item.getValor()).compareTo(teto) <= 0) {
                valor = valor.add(item.getValor());
            } else {
                valor = teto;
            }
        }

        return nuloSeZero(valor);
    }

    /**
     * Picks the ceiling key from the row's own regime and previdência number: RGPS rows always
     * look it up; RPPS rows only when validarTetoPrevidencia is SIM. Other regimes, or a key
     * missing from the map, give null and so no limit.
     */
    private static BigDecimal obterTetoPrevidenciaAplicavel(EsocialGeradorEnvios1210QueryView item,
                                                            Map<String, BigDecimal> tetoPrevidenciaPorChave) {
        if (TpPrevidenciaType.RGPS.equals(item.getTpPrevidencia())) {
            return tetoPrevidenciaPorChave.get(chavePrevidencia(TpPrevidenciaType.RGPS, item.getNrPrevidencia()));
        }
        if (TpPrevidenciaType.RPPS.equals(item.getTpPrevidencia()) && TpSimNaoType.SIM.equals(item.getValidarTetoPrevidencia())) {
            return tetoPrevidenciaPorChave.get(chavePrevidencia(TpPrevidenciaType.RPPS, item.getNrPrevidencia()));
        }
        return null;
    }

    /**
     * Key format shared with whoever fills the ceiling map: the enum's string form, a pipe, then
     * the number, so a null number yields the text "null" after the pipe and must match the same
     * way on both sides.
     */
    public static String chavePrevidencia(TpPrevidenciaType tipoPrevidencia, String nrPrevidencia) {
        return tipoPrevidencia + "|" + nrPrevidencia;
    }

    /**
     * Sums the BASE_IRRF rows of the processing competence, with three skips. Rows whose verba
     * formula asks for a gross base are skipped. So are rows whose calculation type differs from
     * the verba's calculation type. When menorValorFaixaIR is given, rows below it are skipped:
     * with a threshold of 2000, a 1500 row is skipped and a 2000 row counts. Zero becomes null.
     */
    public static BigDecimal valorBaseIRRF(List<EsocialGeradorEnvios1210QueryView> itensCalculoView,
                                           Competencia competenciaProcessamento,
                                           BigDecimal menorValorFaixaIR) {
        List<EsocialGeradorEnvios1210QueryView> itensBaseIrrf = filtrarItensPorTipoBase(
                itensCalculoView, competenciaProcessamento, TpCodigoBaseComprovanteFolhaType.BASE_IRRF);

        BigDecimal valor = BigDecimal.ZERO;
        for (EsocialGeradorEnvios1210QueryView item : itensBaseIrrf) {
            if (isFormulaBaseBrutaIRRF(item.getDsVerbaFormula())) {
                continue;
            }
            if (!item.getTpCalculo().equals(item.getTpCalculoVerba())) {
                continue;
            }
            if (menorValorFaixaIR != null && item.getValor().compareTo(menorValorFaixaIR) < 0) {
                continue;
            }
            valor = valor.add(item.getValor());
        }

        return nuloSeZero(valor);
    }

    /**
     * Null formula counts as not gross. Upper-casing with Locale.ROOT keeps the match stable
     * whatever the default locale is.
     */
    private static boolean isFormulaBaseBrutaIRRF(String dsVerbaFormula) {
        if (dsVerbaFormula == null) {
            return false;
        }

        String formula = dsVerbaFormula.toUpperCase(Locale.ROOT);
        return formula.contains(FUNCAO_VLBASEIRRF) && formula.contains(PARAMETRO_TIPOBASEIRRF_BRUTA);
    }

    /**
     * Returns null right away when no BASE_FGTS row falls in the processing competence, so
     * leave-day amounts are only added to an existing base. The leave lookup uses the first
     * filtered row's matrícula, so all rows passed in should belong to one matrícula. Base rows
     * come from itensBaseCalculoView, while the pay used to value the leave days comes from
     * itensCalculoView.
     */
    public static BigDecimal valorBaseFGTS(List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoView,
                                           List<EsocialGeradorEnvios1210QueryView> itensCalculoView,
                                           Competencia competenciaProcessamento,
                                           Map<Integer, List<SrhAfastamentoModel>> afastamentosPorMatricula) {
        List<EsocialGeradorEnvios1210QueryView> itensBaseFgts = filtrarItensPorTipoBase(
                itensBaseCalculoView, competenciaProcessamento, TpCodigoBaseComprovanteFolhaType.BASE_FGTS);

        if (itensBaseFgts.isEmpty()) {
            return null;
        }

        Integer matricula = itensBaseFgts.get(0).getMatricula();
        BigDecimal valorBaseDiasAfastado = obterValorBaseFgtsDiasAfastado(
                matricula, competenciaProcessamento, itensCalculoView, afastamentosPorMatricula);

        BigDecimal valor = BigDecimal.ZERO;
        for (EsocialGeradorEnvios1210QueryView item : itensBaseFgts) {
            valor = valor.add(item.getValor());
        }
        // The leave-days amount is added once, whatever the number of base items. A null or
        // non-positive amount adds nothing. Null is what calcularValorBaseFgtsDiasAfastado returns
        // when no days remain to value.
        if (valorBaseDiasAfastado != null && valorBaseDiasAfastado.compareTo(BigDecimal.ZERO) > 0) {
            valor = valor.add(valorBaseDiasAfastado);
        }

        return nuloSeZero(valor);
    }

    /**
     * No leaves for the matrícula gives zero. Otherwise each leave is passed through
     * AfastamentosCalc's copy method, and the returned objects, not the ones in the map, are
     * unified across same-type leaves with no worked gap. The two day counts, paid by the employer
     * and total, are then taken for the processing year and month.
     */
    private static BigDecimal obterValorBaseFgtsDiasAfastado(Integer matricula,
                                                             Competencia competenciaProcessamento,
                                                             List<EsocialGeradorEnvios1210QueryView> itensCalculoView,
                                                             Map<Integer, List<SrhAfastamentoModel>> afastamentosPorMatricula) {
        List<SrhAfastamentoModel> afastamentos = afastamentosPorMatricula.get(matricula);
        if (afastamentos == null || afastamentos.isEmpty()) {
            return BigDecimal.ZERO;
        }

        AfastamentosCalc afastamentoCalc = new AfastamentosCalc();
        List<SrhAfastamentoModel> afastamentosCopiados = new ArrayList<>();
        for (SrhAfastamentoModel af : afastamentos) {
            afastamentosCopiados.add(afastamentoCalc
                    .copiarDadosParaNaoAlterarAListaEmMemoriaEvitandoPersistirAlteracoesNaDataFimDoAfastamento(af));
        }
        afastamentosCopiados = afastamentoCalc
                .unificarAfastamentoDoMesmoTipoAfastamentoSemIntervaloTrabalhado(afastamentosCopiados);

        Integer qtdeDiasPagosPelaEntidade = EsocialQuantidadeDiasAfastamento
                .obterQuantidadeDiasAfastamentoDoencaPorMatriculaPagosPelaEntidade(
                        competenciaProcessamento.getAno(),
                        competenciaProcessamento.getMes(),
                        afastamentosCopiados);
        Integer qtdeTotalDiasAfastamento = EsocialQuantidadeDiasAfastamento.obterQuantidadeDiasAfastamentoDoencaPorMatriculaTotal(
                competenciaProcessamento.getAno(),
                competenciaProcessamento.getMes(),
                afastamentosCopiados);

        return calcularValorBaseFgtsDiasAfastado(competenciaProcessamento,
                qtdeDiasPagosPelaEntidade, qtdeTotalDiasAfastamento, itensCalculoView);
    }

    /**
     * Worked example with base pay 3000 in a 30-day competence, 20 total leave days and 15 paid by
     * the employer: diasCalcular is 5. Each day is 3000/30 = 100, carried at 30 decimals, and 100
     * × 5 gives 500.00 after rounding half-up to cents. Fewer than 15 total days gives zero.
     * diasCalcular of 0 gives null, and diasCalcular equal to the number of days in the competence
     * gives zero.
     */
    private static BigDecimal calcularValorBaseFgtsDiasAfastado(Competencia competenciaProcessamento,
                                                                Integer qtdeDiasPagosPelaEntidade,
                                                                Integer qtdeTotalDiasAfastamento,
                                                                List<EsocialGeradorEnvios1210QueryView> itensCalculoView) {
        if (qtdeTotalDiasAfastamento < QTDE_MINIMA_DIAS_AFASTAMENTO_PARA_BASE_FGTS) {
            return BigDecimal.ZERO;
        }

        Integer qtdeDiasCompetencia = competenciaProcessamento.numeroDeDiasNaCompetencia();
        Integer diasCalcular = qtdeTotalDiasAfastamento - qtdeDiasPagosPelaEntidade;

        if (diasCalcular == 0) {
            return null;
        }
        if (diasCalcular.equals(qtdeDiasCompetencia)) {
            return BigDecimal.ZERO;
        }

        BigDecimal valorRemuneracaoBase = obterRemuneracaoBasica(itensCalculoView);
        // Dividing with scale 30 before multiplying keeps precision for pay that doesn't split
        // evenly by the day count; only the product is rounded to 2 places.
        BigDecimal valorProporcionalBaseCalculo = valorRemuneracaoBase.divide(
                new BigDecimal(qtdeDiasCompetencia), 30, RoundingMode.HALF_UP);
        BigDecimal produto = valorProporcionalBaseCalculo.multiply(new BigDecimal(diasCalcular));
        return produto.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Collects REMUNERACAO_BASE values keyed by the verba's calculation type; when two rows share
     * a type the later row overwrites the earlier. The priority list then picks one value, and
     * zero is returned when no listed type is present.
     */
    private static BigDecimal obterRemuneracaoBasica(List<EsocialGeradorEnvios1210QueryView> itensCalculoView) {
        Map<TpCalculoType, BigDecimal> mapRemuneracaoBase = new HashMap<>();
        for (EsocialGeradorEnvios1210QueryView item : itensCalculoView) {
            if (TpCodigoBaseComprovanteFolhaType.REMUNERACAO_BASE.equals(item.getTipoBaseComprovanteFolha())) {
                mapRemuneracaoBase.put(item.getTpCalculoVerba(), item.getValor());
            }
        }

        for (TpCalculoType tipoCalculo : ORDEM_PRIORIDADE_REMUNERACAO_BASICA) {
            if (mapRemuneracaoBase.containsKey(tipoCalculo)) {
                return mapRemuneracaoBase.get(tipoCalculo);
            }
        }

        return BigDecimal.ZERO;
    }

    /**
     * This and the next two methods expose the same row selection the base sums use, so a
     * composition log can show exactly which rows fed each base. The IRRF variant returns the rows
     * before valorBaseIRRF's gross-formula, type and threshold skips.
     */
    public static List<EsocialGeradorEnvios1210QueryView> itensDiagnosticoBasePrevidenciaRGPS(
            List<EsocialGeradorEnvios1210QueryView> itensCalculoView, Competencia competenciaProcessamento) {
        return filtrarItensPorTipoBase(itensCalculoView, competenciaProcessamento,
                TpCodigoBaseComprovanteFolhaType.BASE_PREVIDENCIA);
    }

    public static List<EsocialGeradorEnvios1210QueryView> itensDiagnosticoBaseIRRF(
            List<EsocialGeradorEnvios1210QueryView> itensCalculoView, Competencia competenciaProcessamento) {
        return filtrarItensPorTipoBase(itensCalculoView, competenciaProcessamento,
                TpCodigoBaseComprovanteFolhaType.BASE_IRRF);
    }

    public static List<EsocialGeradorEnvios1210QueryView> itensDiagnosticoBaseFGTS(
            List<EsocialGeradorEnvios1210QueryView> itensCalculoView, Competencia competenciaProcessamento) {
        return filtrarItensPorTipoBase(itensCalculoView, competenciaProcessamento,
                TpCodigoBaseComprovanteFolhaType.BASE_FGTS);
    }

    /**
     * Builds one log entry per filtered row. The shared fields (CPF, matrícula, processing
     * competence as year-MM, base type, calculation label) repeat on every entry. The row's verba
     * number, value, id and both of its competences are appended per entry.
     */
    public static List<LogComposicaoBaseCalculoS1210EntradaVO> entradasLogComposicaoBaseCalculo(
            String tipoBase,
            String cpf,
            Integer matricula,
            Competencia competenciaProcessamento,
            String calculo,
            List<EsocialGeradorEnvios1210QueryView> itensFiltrados) {

        List<LogComposicaoBaseCalculoS1210EntradaVO> entradas = new ArrayList<>();
        String competenciaProcessamentoFormatada = formatarCompetencia(competenciaProcessamento.getAno(), competenciaProcessamento.getMes());

        for (EsocialGeradorEnvios1210QueryView item : itensFiltrados) {
            entradas.add(new LogComposicaoBaseCalculoS1210EntradaVO(
                    cpf,
                    matricula,
                    competenciaProcessamentoFormatada,
                    tipoBase,
                    calculo,
                    Integer.valueOf(item.getNrVerba()),
                    item.getValor(),
                    item.getIdItemCalculo(),
                    formatarCompetencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia()),
                    formatarCompetencia(item.getNrAnoCompetenciaItemCalculo(), item.getNrMesCompetenciaItemCalculo())
            ));
        }

        return entradas;
    }

    /**
     * Adds the three bases computed from orphan vacation rows onto the monthly InfoPgto in place.
     * somarNulavel keeps a base null only when both sides are null or the sum is zero. The
     * base-calculation rows feed all three bases; the calculation rows are used only for the FGTS
     * leave-days pay.
     */
    public static void somarBaseFeriasOrfaNoInfoPgtoMensal(
            InfoPgto infoPgtoMensal,
            List<EsocialGeradorEnvios1210QueryView> itensBaseCalculoViewFeriasOrfaos,
            List<EsocialGeradorEnvios1210QueryView> itensCalculoViewFeriasOrfaos,
            Competencia competenciaProcessamento,
            Map<String, BigDecimal> tetoPrevidenciaPorChave,
            BigDecimal menorValorFaixaIR,
            Map<Integer, List<SrhAfastamentoModel>> afastamentosPorMatricula) {

        infoPgtoMensal.setBasePrevidenciaRGPS(somarNulavel(
                infoPgtoMensal.getBasePrevidenciaRGPS(),
                valorBasePrevidenciaRGPS(itensBaseCalculoViewFeriasOrfaos, competenciaProcessamento, tetoPrevidenciaPorChave)));
        infoPgtoMensal.setBaseIRRF(somarNulavel(
                infoPgtoMensal.getBaseIRRF(),
                valorBaseIRRF(itensBaseCalculoViewFeriasOrfaos, competenciaProcessamento, menorValorFaixaIR)));
        infoPgtoMensal.setBaseFGTS(somarNulavel(
                infoPgtoMensal.getBaseFGTS(),
                valorBaseFGTS(itensBaseCalculoViewFeriasOrfaos, itensCalculoViewFeriasOrfaos,
                        competenciaProcessamento, afastamentosPorMatricula)));
    }

    /**
     * Null counts as zero when the other side is present. Example: null + 150 gives 150, and 100 +
     * (-100) gives null because the zero sum passes through nuloSeZero.
     */
    private static BigDecimal somarNulavel(BigDecimal a, BigDecimal b) {
        if (a == null && b == null) {
            return null;
        }
        return nuloSeZero((a == null ? BigDecimal.ZERO : a).add(b == null ? BigDecimal.ZERO : b));
    }

    /**
     * Uses compareTo rather than equals, so zero at any scale (0, 0.00) is mapped to null too. The
     * argument must not be null.
     */
    private static BigDecimal nuloSeZero(BigDecimal valor) {
        return BigDecimal.ZERO.compareTo(valor) == 0 ? null : valor;
    }

    /**
     * Keeps rows of the given base type whose item-calculation year and month build a Competencia
     * that Competencia.equals matches to the processing competence. The order of the input rows is
     * kept.
     */
    private static List<EsocialGeradorEnvios1210QueryView> filtrarItensPorTipoBase(
            List<EsocialGeradorEnvios1210QueryView> itensCalculoView,
            Competencia competenciaProcessamento,
            TpCodigoBaseComprovanteFolhaType tipoBase) {

        List<EsocialGeradorEnvios1210QueryView> itensFiltrados = new ArrayList<>();
        for (EsocialGeradorEnvios1210QueryView itemCalculoView : itensCalculoView) {
            if (!tipoBase.equals(itemCalculoView.getTipoBaseComprovanteFolha())) {
                continue;
            }
            Competencia competenciaItemCalculo = new Competencia(
                    itemCalculoView.getNrAnoCompetenciaItemCalculo(),
                    itemCalculoView.getNrMesCompetenciaItemCalculo());
            if (!competenciaProcessamento.equals(competenciaItemCalculo)) {
                continue;
            }
            itensFiltrados.add(itemCalculoView);
        }
        return itensFiltrados;
    }

    /**
     * Pads the month to two digits: month 7 in year A yields "A-07". The month must not be null.
     */
    private static String formatarCompetencia(Integer ano, Integer mes) {
        return ano + "-" + TreatString.ajustaTamanhoAEsquerda(mes.toString(), 2, '0');
    }

    /**
     * Vantagens add and descontos subtract; rows of any other verba type do not change the total.
     * No rounding is applied, and an empty list gives zero.
     */
    public static BigDecimal valorLiquidoVantagemDesconto(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewDecimoTerceiro) {
        BigDecimal liquido = BigDecimal.ZERO;
        for (EsocialGeradorEnvios1210QueryView itemCalculoView : itensCalculoViewDecimoTerceiro) {
            if (TpVerbaType.VANTAGEM.equals(itemCalculoView.getTpVerba())) {
                liquido = liquido.add(itemCalculoView.getValor());
            }
            if (TpVerbaType.DESCONTO.equals(itemCalculoView.getTpVerba())) {
                liquido = liquido.subtract(itemCalculoView.getValor());
            }
        }
        return liquido;
    }

    /**
     * Same net calculation for RPA rows, reading the type from each row's alternative verba, which
     * must be present. No rounding, unlike the RRA variant further down.
     */
    public static BigDecimal valorLiquidoVantagemDescontoRpa(List<SrhItemCalculoRpaModel> itensCalculoRpa) {
        BigDecimal liquido = BigDecimal.ZERO;
        for (SrhItemCalculoRpaModel itemCalculoRpa : itensCalculoRpa) {
            if (TpVerbaAlternativaType.VANTAGEM.equals(itemCalculoRpa.getVerbaAlternativa().getTpVerbaAlternativa())) {
                liquido = liquido.add(itemCalculoRpa.getValor());
            }
            if (TpVerbaAlternativaType.DESCONTO.equals(itemCalculoRpa.getVerbaAlternativa().getTpVerbaAlternativa())) {
                liquido = liquido.subtract(itemCalculoRpa.getValor());
            }
        }
        return liquido;
    }

    /**
     * Uses the rescission date with its time set to midnight when one is recorded; otherwise falls
     * back to the last day of the given competence.
     */
    public static Date definirDtPgtoRescisao(Integer mes, Integer ano, SrhRescisaoModel rescisao) {
        if (rescisao != null && rescisao.getDtRescisao() != null) {
            return TreatDate.ajustaHoraParaZeroHoras(rescisao.getDtRescisao());
        } else {
            return new Competencia(ano, mes).getUltimoDia();
        }
    }

    /**
     * This and the next three readers take the first row only, so they assume every row in the
     * list shares the value. An empty list makes iterator().next() throw NoSuchElementException.
     */
    public static TipoPessoaPublicaType recuperarTipoPessoaPublica(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorMatricula) {
        return itensCalculoViewPorMatricula.iterator().next().getTipoPessoaPublica();
    }

    public static TpEsocialRegimeTrabalhistaType recuperarRegimeTrabalhista(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorMatricula) {
        return itensCalculoViewPorMatricula.iterator().next().getTpEsocialRegimeTrabalhista();
    }

    public static String recuperarCodCategoria(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorMatricula) {
        return itensCalculoViewPorMatricula.iterator().next().getCodCategoria();
    }

    public static TpPrevidenciaType recuperarTipoPrevidencia(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorMatricula) {
        return itensCalculoViewPorMatricula.iterator().next().getTpPrevidencia();
    }

    /**
     * Checks run in order and the first hit wins. Retirees and pensioners always get S_1207. With
     * no previdência, only interns get S_1200. RGPS: statutory gets S_1200; CLT gets S_1200
     * outside rescission, and in rescission only for a worker without bond and not in category
     * "721", or a worker with bond whose dismissal reason sends no verbas in S-2299. RPPS is the
     * same pattern giving S_1202, except the bond-related rescission branch is absent.
     */
    public static EsocialEventosPeriodicosType definirTpPgto(TipoPessoaPublicaType tipoPessoaPublica,
                                                             TpPrevidenciaType tpPrevidencia,
                                                             TpEsocialRegimeTrabalhistaType regimeTrabalhista,
                                                             String codigoCategoria,
                                                             TpCalculoType tpCalculo,
                                                             String motivoDesligamento) {
        if (TipoPessoaPublicaType.APOSENTADO.equals(tipoPessoaPublica)
                || TipoPessoaPublicaType.PENSIONISTA.equals(tipoPessoaPublica)) {
            return EsocialEventosPeriodicosType.S_1207;
        }
        if (tpPrevidencia == null) {
            if (TipoPessoaPublicaType.ESTAGIARIO.equals(tipoPessoaPublica)) {
                return EsocialEventosPeriodicosType.S_1200;
            }
            return null;
        }
        if (TpPrevidenciaType.RGPS.equals(tpPrevidencia)) {
            if (TpEsocialRegimeTrabalhistaType.ESTATUTARIO.equals(regimeTrabalhista)) {
                return EsocialEventosPeriodicosType.S_1200;
            }
            if (TpEsocialRegimeTrabalhistaType.CLT.equals(regimeTrabalhista)) {
                // The two checks are complementary, so a CLT RGPS row outside rescission stops
                // here; rescission rows drop into the category tests below.
                if (!tpCalculo.isRescisao() && !tpCalculo.isRescisaoComplementar()) {
                    return EsocialEventosPeriodicosType.S_1200;
                }
                if (tpCalculo.isRescisao() || tpCalculo.isRescisaoComplementar()) {
                    if (ehTrabalhadorSemVinculo(codigoCategoria) && !codigoCategoria.contentEquals("721")) {
                        return EsocialEventosPeriodicosType.S_1200;
                    } else if (ehTrabalhadorComVinculo(codigoCategoria) && EsocialUtils.motivoDesligamentoSemVerbasNoS2299(motivoDesligamento)) {
                        return EsocialEventosPeriodicosType.S_1200;
                    }
                }
            }
        }
        if (TpPrevidenciaType.RPPS.equals(tpPrevidencia)) {
            if (TpEsocialRegimeTrabalhistaType.ESTATUTARIO.equals(regimeTrabalhista)) {
                return EsocialEventosPeriodicosType.S_1202;
            }
            if (TpEsocialRegimeTrabalhistaType.CLT.equals(regimeTrabalhista)) {
                // Only isRescisao is tested here, so a complementary rescission under RPPS CLT
                // returns S_1202 on this line.
                if (!tpCalculo.isRescisao()) {
                    return EsocialEventosPeriodicosType.S_1202;
                }
                if (tpCalculo.isRescisao() && ehTrabalhadorSemVinculo(codigoCategoria) && !codigoCategoria.contentEquals("721")) {
                    return EsocialEventosPeriodicosType.S_1202;
                }
            }
        }
        // Reached by CLT rows left over from the branches above: workers with bond go to S_2299
        // and category "721" among workers without bond goes to S_2399. Anything else, including a
        // non-CLT regime that matched nothing, gives null.
        if (TpEsocialRegimeTrabalhistaType.CLT.equals(regimeTrabalhista) && ehTrabalhadorComVinculo(codigoCategoria)) {
            return EsocialEventosPeriodicosType.S_2299;
        }
        if (TpEsocialRegimeTrabalhistaType.CLT.equals(regimeTrabalhista)
                && ehTrabalhadorSemVinculo(codigoCategoria)
                && codigoCategoria.contentEquals("721")) {
            return EsocialEventosPeriodicosType.S_2399;
        }
        return null;
    }

    /**
     * Membership test against the category list held in EsocialUtils; the sibling method does the
     * same for workers without bond.
     */
    private static boolean ehTrabalhadorComVinculo(String codigoCategoria) {
        return EsocialUtils.possuiValor(codigoCategoria, EsocialUtils.CATEGORIAS_TRABALHADOR_COM_VINCULO);
    }

    private static boolean ehTrabalhadorSemVinculo(String codigoCategoria) {
        return EsocialUtils.possuiValor(codigoCategoria, EsocialUtils.CATEGORIAS_TRABALHADOR_SEM_VINCULO);
    }

    /**
     * December second installment of the 13th salary gives only the year string. Every other case
     * gives year, a hyphen and the two-digit month, such as month 3 becoming "-03".
     */
    public static String definirPerRef(TpCalculoType tpCalculo, Integer mes, Integer ano) {
        if (TpCalculoType.DECIMO_2A_PARCELA.equals(tpCalculo) && mes.equals(DEZEMBRO)) {
            return ano.toString();
        } else {
            return ano.toString() + "-" + TreatString.ajustaTamanhoAEsquerda(mes.toString(), 2, '0');
        }
    }

    /**
     * Always year-MM, with no 13th-salary special case.
     */
    public static String definirPerRefAutonomo(Integer mes, Integer ano) {
        return ano.toString() + "-" + TreatString.ajustaTamanhoAEsquerda(mes.toString(), 2, '0');
    }

    /**
     * Groups by category code with no duplicate check; a null code is a key like any other.
     */
    public static Map<String, List<EsocialGeradorEnvios1210QueryView>> agruparItensCalculoPorCodCategoria(List<EsocialGeradorEnvios1210QueryView> itensCalculoView) {
        Map<String, List<EsocialGeradorEnvios1210QueryView>> mapItensCalculoViewPorCodCategoria = new HashMap<>();
        for (EsocialGeradorEnvios1210QueryView itemCalculoView : itensCalculoView) {
            String codCategoria = itemCalculoView.getCodCategoria();
            if (!mapItensCalculoViewPorCodCategoria.containsKey(codCategoria)) {
                mapItensCalculoViewPorCodCategoria.put(codCategoria, new ArrayList<>());
            }
            mapItensCalculoViewPorCodCategoria.get(codCategoria).add(itemCalculoView);
        }
        return mapItensCalculoViewPorCodCategoria;
    }

    /**
     * Reads the category through the RPA calculation, autonomous contract, autonomous worker and
     * table-1 category chain; every link must be non-null, unlike obterClassificacaoTpCrPAutono,
     * which tolerates a missing category.
     */
    public static Map<String, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorCodCategoria(List<SrhItemCalculoRpaModel> itensCalculoRpaPorCpf) {
        Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculorPAPorCodCategoria = new HashMap<>();
        for (SrhItemCalculoRpaModel reg : itensCalculoRpaPorCpf) {
            String codCategoria = reg.getCalculoRpa().getAutonomoRpa().getAutonomo().getCategoriaTrabalhadorTabela1().getCodigo();
            if (!mapItensCalculorPAPorCodCategoria.containsKey(codCategoria)) {
                mapItensCalculorPAPorCodCategoria.put(codCategoria, new ArrayList<>());
            }
            mapItensCalculorPAPorCodCategoria.get(codCategoria).add(reg);
        }
        return mapItensCalculorPAPorCodCategoria;
    }

    /**
     * Groups RPA rows by the id of their RPA calculation, so each list holds the rows of one
     * calculation in input order.
     */
    public static Map<Integer, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorIdCalculo(List<SrhItemCalculoRpaModel> itensCalculoViewRpa) {
        Map<Integer, List<SrhItemCalculoRpaModel>> mapItensCalculoViewPorIdCalculoRpa = new HashMap<>();
        for (SrhItemCalculoRpaModel reg : itensCalculoViewRpa) {
            Integer idCalculoRpa = reg.getCalculoRpa().getIdCalculoRpa();
            if (!mapItensCalculoViewPorIdCalculoRpa.containsKey(idCalculoRpa)) {
                mapItensCalculoViewPorIdCalculoRpa.put(idCalculoRpa, new ArrayList<>());
            }
            mapItensCalculoViewPorIdCalculoRpa.get(idCalculoRpa).add(reg);
        }
        return mapItensCalculoViewPorIdCalculoRpa;
    }

    /**
     * CPF is read through the same RPA chain down to the natural person; each link must be
     * non-null.
     */
    public static Map<String, List<SrhItemCalculoRpaModel>> agruparItensCalculoRpaPorCpf(List<SrhItemCalculoRpaModel> itensCalculoRpa) {
        Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorCpf = new HashMap<>();
        for (SrhItemCalculoRpaModel reg : itensCalculoRpa) {
            String cpf = reg.getCalculoRpa().getAutonomoRpa().getAutonomo().getPessoaFisica().getCpf();
            if (!mapItensCalculoRpaPorCpf.containsKey(cpf)) {
                mapItensCalculoRpaPorCpf.put(cpf, new ArrayList<>());
            }
            mapItensCalculoRpaPorCpf.get(cpf).add(reg);
        }
        return mapItensCalculoRpaPorCpf;
    }

    /**
     * Groups the December 13th-salary rows by CPF, in input order, with no duplicate check.
     */
    public static Map<String, List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro>> agruparMatriculasComDecimoPagoAntesDezembroPorCpf(
            List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro> matriculasComDecimoTerceiroPagoAntesDeDezembro) {
        Map<String, List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro>> mapMatriculasComDecimoPagoAntesDezembroPorCpf = new HashMap<>();
        for (EsocialGeradorEnvios1210QueryViewDecimoTerceiro reg : matriculasComDecimoTerceiroPagoAntesDeDezembro) {
            if (!mapMatriculasComDecimoPagoAntesDezembroPorCpf.containsKey(reg.getCpf())) {
                mapMatriculasComDecimoPagoAntesDezembroPorCpf.put(reg.getCpf(), new ArrayList<>());
            }
            mapMatriculasComDecimoPagoAntesDezembroPorCpf.get(reg.getCpf()).add(reg);
        }
        return mapMatriculasComDecimoPagoAntesDezembroPorCpf;
    }

    /**
     * A null list means no matrícula matches. Compares with equals on the row's matrícula, so each
     * row's matrícula must be non-null.
     */
    public static boolean possuiMatricula(Integer matricula, List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro> matriculasComDecimoTerceiroPagoAntesDeDezembro) {
        if (matriculasComDecimoTerceiroPagoAntesDeDezembro != null) {
            for (EsocialGeradorEnvios1210QueryViewDecimoTerceiro reg : matriculasComDecimoTerceiroPagoAntesDeDezembro) {
                if (reg.getMatricula().equals(matricula)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Distinct matrículas present among the rows; used to tell which matrículas already have a
     * calculation.
     */
    public static Set<Integer> gerarSetMatriculasCalculadas(List<EsocialGeradorEnvios1210QueryView> itensCalculoView) {
        Set<Integer> setMatriculasCalculadas = new HashSet<>();

        for (EsocialGeradorEnvios1210QueryView reg : itensCalculoView) {
            setMatriculasCalculadas.add(reg.getMatricula());
        }
        return setMatriculasCalculadas;
    }

    /**
     * Keeps the 13th-salary rows whose matrícula is absent from the calculated set; every row of
     * an absent matrícula is kept, so duplicates survive.
     */
    public static List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro> recuperarMatriculasSemCalculoEmDezembroQueReceberamDecimoAntesDeDezembro(
            Set<Integer> setMatriculasCalculadasEmDezembro,
            List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro> matriculasComDecimoTerceiroPagoAntesDeDezembro) {
        List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro> listaMatriculasSemCalculoEmDezembroQueReceberamDecimoAntesDeDezembro = new ArrayList<>();

        for (EsocialGeradorEnvios1210QueryViewDecimoTerceiro matriculaView : matriculasComDecimoTerceiroPagoAntesDeDezembro) {
            if (!setMatriculasCalculadasEmDezembro.contains(matriculaView.getMatricula())) {
                listaMatriculasSemCalculoEmDezembroQueReceberamDecimoAntesDeDezembro.add(matriculaView);
            }
        }
        return listaMatriculasSemCalculoEmDezembroQueReceberamDecimoAntesDeDezembro;
    }

    /**
     * Deduplicates through the row class's equals and hashCode. The HashSet loses the input order,
     * so the returned list's order is unspecified.
     */
    public static List<EsocialGeradorEnvios1210QueryView> garantirQueNaoExisteItemDuplicado(List<EsocialGeradorEnvios1210QueryView> itensCalculoView) {
        Set<EsocialGeradorEnvios1210QueryView> setItensCalculoModelView = new HashSet<>(itensCalculoView);

        return new ArrayList<>(setItensCalculoModelView);
    }

    /**
     * True only when the beneficiary block has a non-null, non-empty InfoPgto list; the event and
     * beneficiary blocks themselves must be present.
     */
    public static boolean possuiInformacoesDePagamentos(S1210EnvioDTO dto) {
        if (dto.getEvtPgtos().getIdeBenef().getInfoPgto() != null
                && !dto.getEvtPgtos().getIdeBenef().getInfoPgto().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Merges listaS1210 into envios in place. For each envio, a listaS1210 DTO with the same CPF
     * has its InfoPgto entries appended, and its infoIRCR entries appended when both sides carry
     * that block. DTOs whose CPF matches no envio are then added to envios, and the same list is
     * returned. When listaS1210 holds several DTOs for one CPF, only the last one is merged.
     */
    public static List<S1210EnvioDTO> agruparPorCpfCasoNecessario(List<S1210EnvioDTO> envios,
                                                                List<S1210EnvioDTO> listaS1210) {
        List<S1210EnvioDTO> listaParaAgrupar = recuperarPorCpfParaAgrupar(envios, listaS1210);
        for (S1210EnvioDTO envio : envios) {
            for (S1210EnvioDTO itemDaLista : listaParaAgrupar) {
                if (envio.getCpf().equals(itemDaLista.getCpf())) {
                    envio.getEvtPgtos().getIdeBenef().getInfoPgto().addAll(itemDaLista.getEvtPgtos().getIdeBenef().getInfoPgto());

                    if (envio.getEvtPgtos().getIdeBenef() != null
                            && envio.getEvtPgtos().getIdeBenef().getInfoIRComplem() != null
                            && envio.getEvtPgtos().getIdeBenef().getInfoIRComplem().getInfoIRCR() != null
                            && itemDaLista.getEvtPgtos() != null
                            && itemDaLista.getEvtPgtos().getIdeBenef() != null
                            && itemDaLista.getEvtPgtos().getIdeBenef().getInfoIRComplem() != null
                            && itemDaLista.getEvtPgtos().getIdeBenef().getInfoIRComplem().getInfoIRCR() != null) {
                        envio.getEvtPgtos().getIdeBenef().getInfoIRComplem().getInfoIRCR().addAll(itemDaLista.getEvtPgtos().getIdeBenef().getInfoIRComplem().getInfoIRCR());

                    }
                }
            }

        }

        List<S1210EnvioDTO> listaPorCpfParaAdicionar = recuperarPorCpfParaAdicionar(envios, listaS1210);
        envios.addAll(listaPorCpfParaAdicionar);

        return envios;
    }

    /**
     * Returns, for each envio in order, the listaAutonomos DTO with the same CPF, so the list can
     * repeat a DTO when several envios share a CPF.
     */
    private static List<S1210EnvioDTO> recuperarPorCpfParaAgrupar(List<S1210EnvioDTO> envios, List<S1210EnvioDTO> listaAutonomos) {
        List<S1210EnvioDTO> listaParaAgrupar = new ArrayList<>();
        Map<String, S1210EnvioDTO> mapPorCpf = agruparPorCpf(listaAutonomos);
        for (S1210EnvioDTO envio : envios) {
            if (mapPorCpf.containsKey(envio.getCpf())) {
                listaParaAgrupar.add(mapPorCpf.get(envio.getCpf()));
            }
        }
        return listaParaAgrupar;
    }

    /**
     * Collects the listaS1210 entries whose CPF is absent from envios, keeping their order and any
     * repeats.
     */
    private static List<S1210EnvioDTO> recuperarPorCpfParaAdicionar(List<S1210EnvioDTO> envios, List<S1210EnvioDTO> listaS1210) {
        List<S1210EnvioDTO> listaPorCpfParaAdicionar = new ArrayList<>();
        Map<String, S1210EnvioDTO> mapEnviosPorCpf = agruparPorCpf(envios);
        for (S1210EnvioDTO itemLista : listaS1210) {
            if (!mapEnviosPorCpf.containsKey(itemLista.getCpf())) {
                listaPorCpfParaAdicionar.add(itemLista);
            }
        }
        return listaPorCpfParaAdicionar;
    }

    /**
     * One DTO per CPF; a later DTO with the same CPF replaces the earlier in the map.
     */
    private static Map<String, S1210EnvioDTO> agruparPorCpf(List<S1210EnvioDTO> dtos) {
        Map<String, S1210EnvioDTO> mapDtoPorCpf = new HashMap<>();
        for (S1210EnvioDTO dto : dtos) {
            mapDtoPorCpf.put(dto.getCpf(), dto);
        }
        return mapDtoPorCpf;
    }

    /**
     * Complementary-rescission date at midnight when recorded, otherwise the competence's last
     * day, as for a regular rescission.
     */
    public static Date definirDtPgtoRescisaoComplementar(Integer mes, Integer ano, SrhRescisaoCompModel srhRescisaoCompModel) {
        if (srhRescisaoCompModel != null && srhRescisaoCompModel.getDtRescisaoComp() != null) {
            return TreatDate.ajustaHoraParaZeroHoras(srhRescisaoCompModel.getDtRescisaoComp());
        } else {
            return new Competencia(ano, mes).getUltimoDia();
        }
    }

    public static Date definirDtPgto(Integer mes, Integer ano) {
        return new Competencia(ano, mes).getUltimoDia();
    }

    /**
     * Keeps rows whose verba calculation type equals tpCalculo; a row with a null verba type is
     * dropped. removerPorTipoCalculoVerba below is its exact complement.
     */
    public static List<EsocialGeradorEnvios1210QueryView> filtrarPorTipoCalculoVerba(TpCalculoType tpCalculo, List<EsocialGeradorEnvios1210QueryView> itensCalculoView) {
        return itensCalculoView.stream()
                .filter(item -> tpCalculo.equals(item.getTpCalculoVerba()))
                .collect(Collectors.toList());
    }

    /**
     * True only when the competence has a monthly calculation, no vacation calculation, and the
     * monthly rows carry at least one verba typed as vacation.
     */
    public static boolean possuiFeriasAdicionalNoMensal(Set<TpCalculoType> tiposCalculoNaCompetencia, List<EsocialGeradorEnvios1210QueryView> itensCalculoViewMensal) {
        if (possuiCalculoMensalSemCalculoFeriasNaCompetencia(tiposCalculoNaCompetencia)) {
            if (possuiVerbasDeFeriasNoCalculoMensal(itensCalculoViewMensal)) {
                return true;
            }


        }
        return false;
    }

    public static boolean possuiCalculoMensalSemCalculoFeriasNaCompetencia(Set<TpCalculoType> tiposCalculoNaCompetencia) {
        if (tiposCalculoNaCompetencia.contains(TpCalculoType.MENSAL)
                && !tiposCalculoNaCompetencia.contains(TpCalculoType.FERIAS)) {
            return true;
        }
        return false;
    }

    /**
     * A null list counts as having no vacation verbas.
     */
    public static boolean possuiVerbasDeFeriasNoCalculoMensal(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewMensal) {
        if (itensCalculoViewMensal != null) {
            for (EsocialGeradorEnvios1210QueryView itemCalculoView : itensCalculoViewMensal) {
                if (TpCalculoType.FERIAS.equals(itemCalculoView.getTpCalculoVerba())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Only in month 12, and only for a matrícula found among the rows of 13th salary paid before
     * December.
     */
    public static boolean deveGerarInfoPgtoParaMatriculasComDecimoTerceiroPagoAntesDeDezembro(Integer mes, Integer matricula, List<EsocialGeradorEnvios1210QueryViewDecimoTerceiro> matriculasComDecimoTerceiroPagoAntesDeDezembro) {
        if (DEZEMBRO.equals(mes)) {
            if (possuiMatricula(matricula, matriculasComDecimoTerceiroPagoAntesDeDezembro)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Keeps rows whose verba calculation type differs from tpCalculo, including rows with a null
     * verba type.
     */
    public static List<EsocialGeradorEnvios1210QueryView> removerPorTipoCalculoVerba(
            TpCalculoType tpCalculo,
            List<EsocialGeradorEnvios1210QueryView> itensCalculoView) {

        return itensCalculoView.stream()
                .filter(item -> !tpCalculo.equals(item.getTpCalculoVerba()))
                .collect(Collectors.toList());
    }


    /**
     * Compares each row's calculation competence (nrAno/nrMesCompetencia), not its
     * item-calculation competence. Returns false on the first mismatch, and true for an empty
     * list.
     */
    public static boolean possuiTodosItensNaCompetenciaProcessamento(
            List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorTpCalculo,
            Competencia cmpProcessamento) {

        for (EsocialGeradorEnvios1210QueryView item :
                itensCalculoViewPorTpCalculo) {
            if (!cmpProcessamento.equals(new Competencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia()))) {
                return false;
            }
        }
        return true;
    }


    /**
     * True as soon as one row's calculation competence equals the given month and year; an empty
     * list gives false.
     */
    public static boolean possuiItensComCompetenciaDoCalculoNaCompetenciaDeProcessamento(
            Integer mes,
            Integer ano,
            List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorTipoCalculo) {

        Competencia competenciaProcessamento = new Competencia(ano, mes);
        for (EsocialGeradorEnvios1210QueryView item :
                itensCalculoViewPorTipoCalculo) {
            Competencia competenciaCalculo = new Competencia(item.getNrAnoCompetencia(), item.getNrMesCompetencia());
            if (competenciaProcessamento.equals(competenciaCalculo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Category and person type come from the first row, while the benefit code comes from the
     * first row that has one. The row list must not be empty.
     */
    public static EsocialCodigoReceitaIRType obterClassificacaoTpCrPessoaPublica(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        final String codigoCategoria = recuperarCodCategoria(itensCalculoViewPorCpf);
        final TipoPessoaPublicaType tipoPessoaPublica = recuperarTipoPessoaPublica(itensCalculoViewPorCpf);
        final String codigoTipoBeneficio = recuperarCodigoBeneficioAposentadoPensionista(itensCalculoViewPorCpf);

        EsocialCodigoReceitaIRType tpCr = obterCodigoReceitaImpostoRenda(codigoCategoria, tipoPessoaPublica, codigoTipoBeneficio);
        return tpCr;
    }

    /**
     * Checks run in order. A retiree or pensioner whose benefit code starts with 01 through 12
     * gets COD_353301. Otherwise an empty or null category gives null. Then the COD_056107 list is
     * tried before COD_058806, and no match gives null. A retiree with a benefit code starting 13
     * falls through to the category checks.
     */
    private static EsocialCodigoReceitaIRType obterCodigoReceitaImpostoRenda(
            final String codigoCategoria,
            final TipoPessoaPublicaType tipoPessoaPublica,
            String coditoTipoBeneficio) {
        if (TipoPessoaPublicaType.APOSENTADO.equals(tipoPessoaPublica)
                ||
                TipoPessoaPublicaType.PENSIONISTA.equals(tipoPessoaPublica)) {

            if (!TreatNull.getString(coditoTipoBeneficio).isEmpty()) {
                // Takes the first two characters, so a non-empty code must have at least two
                // characters.
                final String prefixocCditoTipoBeneficio = coditoTipoBeneficio.substring(0, 2);
                if (Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
                        .contains(prefixocCditoTipoBeneficio)) {
                    return EsocialCodigoReceitaIRType.COD_353301;
                }
            }

        }

        if (TreatNull.getString(codigoCategoria).isEmpty()) {
            return null;
        }

        if (isCodigo056107(codigoCategoria, tipoPessoaPublica)) {
            return EsocialCodigoReceitaIRType.COD_056107;
        }

        if (isCodigo058806(codigoCategoria, tipoPessoaPublica)) {
            return EsocialCodigoReceitaIRType.COD_058806;
        }
        return null;
    }

    /**
     * Returns the value of the first row that has a benefit type, or null when none does.
     */
    private static String recuperarCodigoBeneficioAposentadoPensionista(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        for (EsocialGeradorEnvios1210QueryView item : itensCalculoViewPorCpf) {
            if (item.getTipoBeneficio() != null) {
                return item.getTipoBeneficio().getValor();
            }
        }
        return null;
    }

    /**
     * Only counsellors whose category is one of the four listed codes; these codes are absent from
     * the COD_056107 list, so the two checks never match the same pair.
     */
    private static boolean isCodigo058806(String codigoCategoria, TipoPessoaPublicaType tipoPessoaPublica) {
        if (isTipoPessoaValidaCodigoTpCr(tipoPessoaPublica, Arrays.asList(TipoPessoaPublicaType.CONSELHEIRO))
                && isCodigoCategoriaValidoCodigoTpCr(codigoCategoria, Arrays.asList("701", "711", "741", "771"))) {
            return true;
        }
        return false;
    }

    /**
     * Both the person type and the category must be in their lists. A counsellor appears here and
     * in the COD_058806 check, and the category decides between them.
     */
    private static boolean isCodigo056107(String codigoCategoria, TipoPessoaPublicaType tipoPessoaPublica) {
        if (isTipoPessoaValidaCodigoTpCr(
                tipoPessoaPublica,
                Arrays.asList(
                        TipoPessoaPublicaType.EFETIVO,
                        TipoPessoaPublicaType.COMISSIONADO,
                        TipoPessoaPublicaType.AGENTE_POLITICO,
                        TipoPessoaPublicaType.EMPREGADO_PUBLICO,
                        TipoPessoaPublicaType.CONSELHEIRO,
                        TipoPessoaPublicaType.ESTAGIARIO,
                        TipoPessoaPublicaType.JOVEM_APRENDIZ))
                && isCodigoCategoriaValidoCodigoTpCr(
                codigoCategoria,
                Arrays.asList("101",
                        "103",
                        "105",
                        "106",
                        "107",
                        "108",
                        "111",
                        "201",
                        "202",
                        "301",
                        "302",
                        "303",
                        "304",
                        "305",
                        "306",
                        "307",
                        "308",
                        "309",
                        "310",
                        "311",
                        "312",
                        "313",
                        "314",
                        "401",
                        "410",
                        "501",
                        "721",
                        "722",
                        "723",
                        "901",
                        "902",
                        "903",
                        "904"))) {
            return true;
        }
        return false;
    }

    private static boolean isCodigoCategoriaValidoCodigoTpCr(String codigoCategoria, List<String> listCodigoCategoria) {
        return listCodigoCategoria.contains(codigoCategoria);
    }

    private static boolean isTipoPessoaValidaCodigoTpCr(TipoPessoaPublicaType tipoPessoaPublica, List<TipoPessoaPublicaType> listTipoPessoaPublica) {
        return listTipoPessoaPublica.contains(tipoPessoaPublica);
    }

    /**
     * Valid when there is a report date, or any infoIRCR entry has a receipt code other than
     * NAO_ENUMERADO or a non-empty dependant, alimony or supplementary-pension list, or there is
     * at least one health-plan entry. The block itself must not be null.
     */
    public static boolean isInfoIRComplemValido(InfoIRComplem infoIRComplem) {
        if (infoIRComplem.getDtLaudo() != null) {
            return true;
        }
        if (infoIRComplem.getInfoIRCR() != null && infoIRComplem.getInfoIRCR().size() > 0) {
            for (InfoIRCR infoIrCr : infoIRComplem.getInfoIRCR()) {
                if (!EsocialCodigoReceitaIRType.NAO_ENUMERADO.equals(infoIrCr.getTpCR())) {
                    return true;
                }
                if (infoIrCr.getDedDepen() != null && infoIrCr.getDedDepen().size() > 0) {
                    return true;
                }
                if (infoIrCr.getPenAlim() != null && infoIrCr.getPenAlim().size() > 0) {
                    return true;
                }
                if (infoIrCr.getPrevidCompl() != null && infoIrCr.getPrevidCompl().size() > 0) {
                    return true;
                }
            }
        }

        if (infoIRComplem.getPlanSaude() != null && infoIRComplem.getPlanSaude().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Keyed by the CPF of each family member's linked person; a member already in that CPF's list,
     * by equals, is not added again.
     */
    public static Map<String, List<SrhPessoaFamiliaModel>> agruparDependentesPorCpf(List<SrhPessoaFamiliaModel> listSrhPessoaFamilia) {
        Map<String, List<SrhPessoaFamiliaModel>> mapDependentePorCpf = new HashMap<>();
        for (SrhPessoaFamiliaModel pessoaFamilia : listSrhPessoaFamilia) {
            String cpf = pessoaFamilia.getPessoa().getCpf();
            mapDependentePorCpf.computeIfAbsent(cpf, (key) -> {
                return new ArrayList<SrhPessoaFamiliaModel>();
            });
            List<SrhPessoaFamiliaModel> dependentes = mapDependentePorCpf.get(cpf);
            if (!dependentes.contains(pessoaFamilia)) {
                dependentes.add(pessoaFamilia);
            }
        }

        return mapDependentePorCpf;
    }

    /**
     * Keyed by the responsible person's CPF, with no duplicate check, in input order.
     */
    public static Map<String, List<SrhBeneficiarioPensaoAlimenticiaModel>> agruparBeneficiarios(List<SrhBeneficiarioPensaoAlimenticiaModel> listSrhBeneficiarioPensaoAlimenticia) {
        Map<String, List<SrhBeneficiarioPensaoAlimenticiaModel>> mapBeneficiarioPorCpf = new HashMap<>();
        for (SrhBeneficiarioPensaoAlimenticiaModel beneficiario : listSrhBeneficiarioPensaoAlimenticia) {
            String cpf = beneficiario.getResponsavel().getCpf();

            if (!mapBeneficiarioPorCpf.containsKey(cpf)) {
                mapBeneficiarioPorCpf.put(cpf, new ArrayList<SrhBeneficiarioPensaoAlimenticiaModel>());
            }
            mapBeneficiarioPorCpf.get(cpf).add(beneficiario);
        }

        return mapBeneficiarioPorCpf;
    }

    /**
     * Builds one view per plan validity row, holding the plan id, the CNPJ of the plan's legal
     * entity, its ANS registration number and the validity start date. The plan, its legal entity
     * and the person-plan link must all be present.
     */
    public static Map<Integer, List<EsocialPlanoSaudeModelView>> agruparPlanoSaudePorMatricula(List<SrhPessoaPlanoSaudeVigenciaModel> listPessoaPublicaPlanoSaude) {
        Map<Integer, List<EsocialPlanoSaudeModelView>> mapPlanoSaudePorMatricula = new HashMap<>();
        for (SrhPessoaPlanoSaudeVigenciaModel ppPlanoSaude : listPessoaPublicaPlanoSaude) {
            Integer matricula = ppPlanoSaude.getPessoaPublicaPlano().getMatricula();

            if (!mapPlanoSaudePorMatricula.containsKey(matricula)) {
                mapPlanoSaudePorMatricula.put(matricula, new ArrayList<EsocialPlanoSaudeModelView>());
            }
            Integer codigo = ppPlanoSaude.getPlanoDeSaude().getIdPlanoSaude();
            String cnpj = ppPlanoSaude.getPlanoDeSaude().getSrhPessoaJuridica().getCnpj();
            Integer registroAns = ppPlanoSaude.getPlanoDeSaude().getNrRegistroAns();
            Date data = ppPlanoSaude.getDataInicio();
            mapPlanoSaudePorMatricula.get(matricula).add(new EsocialPlanoSaudeModelView(codigo, cnpj, registroAns, data));
        }

        return mapPlanoSaudePorMatricula;
    }

    /**
     * Classifies each row on its own with obterCodigoReceitaImpostoRenda, so rows of one CPF can
     * land under different codes. A row that matches no rule goes under the null key.
     */
    public static Map<EsocialCodigoReceitaIRType, List<EsocialGeradorEnvios1210QueryView>> agruparItensPorTpCR(List<EsocialGeradorEnvios1210QueryView> itensCalculoViewPorCpf) {
        Map<EsocialCodigoReceitaIRType, List<EsocialGeradorEnvios1210QueryView>> mapItensPorTpCR = new HashMap<>();
        for (EsocialGeradorEnvios1210QueryView itemCalculo : itensCalculoViewPorCpf) {
            EsocialCodigoReceitaIRType tpcr = obterClassificacaoTpCR(itemCalculo);
            if (!mapItensPorTpCR.containsKey(tpcr)) {
                mapItensPorTpCR.put(tpcr, new ArrayList<EsocialGeradorEnvios1210QueryView>());
            }
            mapItensPorTpCR.get(tpcr).add(itemCalculo);
        }

        return mapItensPorTpCR;
    }

    /**
     * A missing benefit type becomes an empty string, which skips the retiree and pensioner rule
     * and goes straight to the category checks.
     */
    private static EsocialCodigoReceitaIRType obterClassificacaoTpCR(
            EsocialGeradorEnvios1210QueryView itemCalculo) {
        String codigoCategoria = itemCalculo.getCodCategoria();
        TipoPessoaPublicaType tipoPessoaPublica = itemCalculo.getTipoPessoaPublica();
        String codigoTipoBeneficio = "";
        if (itemCalculo.getTipoBeneficio() != null) {
            codigoTipoBeneficio = itemCalculo.getTipoBeneficio().getValor();
        }
        EsocialCodigoReceitaIRType tpCr = obterCodigoReceitaImpostoRenda(codigoCategoria, tipoPessoaPublica, codigoTipoBeneficio);

        return tpCr;
    }

    /**
     * Classifies each RPA row by passing a one-item list, so the foreign-address test for category
     * 712 sees only that row.
     */
    public static Map<EsocialCodigoReceitaIRType, List<SrhItemCalculoRpaModel>> agruparItemCalculoPorTpCR(List<SrhItemCalculoRpaModel> itensCalculoRpaPorCpf) {
        Map<EsocialCodigoReceitaIRType, List<SrhItemCalculoRpaModel>> mapItensPorTpCR = new HashMap<>();
        for (SrhItemCalculoRpaModel itemCalculo : itensCalculoRpaPorCpf) {
            EsocialCodigoReceitaIRType tpcr = obterClassificacaoTpCrPAutono(Arrays.asList(itemCalculo));
            if (!mapItensPorTpCR.containsKey(tpcr)) {
                mapItensPorTpCR.put(tpcr, new ArrayList<SrhItemCalculoRpaModel>());
            }
            mapItensPorTpCR.get(tpcr).add(itemCalculo);
        }

        return mapItensPorTpCR;
    }

    /**
     * Decides from the first row's category only. Categories 701, 711 and 741 give COD_058806.
     * Category 712 gives COD_061001 when any row's natural person has a foreign address, else
     * COD_058806. A missing category or any other code gives null. The list must not be empty.
     */
    public static EsocialCodigoReceitaIRType obterClassificacaoTpCrPAutono(List<SrhItemCalculoRpaModel> itensCalculoRpaPorCpf) {
        String codigoCategoria = "";
        if (itensCalculoRpaPorCpf.iterator().next().getCalculoRpa().getAutonomoRpa().getAutonomo().getCategoriaTrabalhadorTabela1() != null) {
            codigoCategoria = itensCalculoRpaPorCpf.iterator().next().getCalculoRpa().getAutonomoRpa().getAutonomo().getCategoriaTrabalhadorTabela1().getCodigo();

            if (codigoCategoria.equals(("701"))
                    || codigoCategoria.equals("711")
                    || codigoCategoria.equals("741")) {
                return EsocialCodigoReceitaIRType.COD_058806;
            }

            if (codigoCategoria.equals("712")) {
                if (isPessoaContemEnderecoExterior(itensCalculoRpaPorCpf)) {
                    return EsocialCodigoReceitaIRType.COD_061001;
                } else {
                    return EsocialCodigoReceitaIRType.COD_058806;
                }
            }
        }
        return null;
    }

    /**
     * Null-safe walk of the RPA chain for each row; the first row with a foreign address returns
     * true.
     */
    private static boolean isPessoaContemEnderecoExterior(List<SrhItemCalculoRpaModel> itensCalculoRpaPorCpf) {
        for (SrhItemCalculoRpaModel item : itensCalculoRpaPorCpf) {
            if (item.getCalculoRpa() != null
                    && item.getCalculoRpa().getAutonomoRpa() != null
                    && item.getCalculoRpa().getAutonomoRpa().getAutonomo() != null
                    && item.getCalculoRpa().getAutonomoRpa().getAutonomo().getPessoaFisica() != null
                    && item.getCalculoRpa().getAutonomoRpa().getAutonomo().getPessoaFisica().getEnderecoExterior() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * POR_COMPETENCIA: valid with no limit, or while the limit competence, as a single int, is at
     * or after the processing one. POR_IDADE: valid while the dependant's age on the competence's
     * last day is at most the limit; with a limit of 21, age 21 passes and 22 fails. Any other
     * limit type is not valid.
     */
    public static boolean isRegistroBeneficioValidoNaCompetenciaDeGeracao(SrhBeneficiarioPensaoAlimenticiaModel beneficioPensaoAlimenticia,
                                                                          SrhCompetenciaModel competenciaProcessamento) {
        if (TpLimitePagPensaoAlimenticiaType.POR_COMPETENCIA.equals(beneficioPensaoAlimenticia.getTpLimitePag())) {
            if (beneficioPensaoAlimenticia.getCompetenciaLimitePag() == null) {
                return true;
            } else if (beneficioPensaoAlimenticia.getCompetenciaLimitePag().getCompetenciaComoUnicoInt() >= competenciaProcessamento.getCompetenciaComoUnicoInt()) {
                return true;
            }
        } else if (TpLimitePagPensaoAlimenticiaType.POR_IDADE.equals(beneficioPensaoAlimenticia.getTpLimitePag())) {
            Integer idadeDep = beneficioPensaoAlimenticia.getPessoa().getIdadeEm(competenciaProcessamento.getUltimoDia());
            Integer idadeLimite = beneficioPensaoAlimenticia.getIdadeLimite();
            if (idadeDep <= idadeLimite) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips co-participation entries whose verba is a vantagem and wraps the rest; a null or empty
     * input gives an empty list.
     */
    public static List<MovimentoCoparticipacaoEsocialModelView> obterListaModelViewCoparticipacaoPlanoSaude(
            List<SrhMovimentoCoparticipacaoModel> listMovimentoCoparticipacao) {
        List<MovimentoCoparticipacaoEsocialModelView> lista = new ArrayList<>();
        if (listMovimentoCoparticipacao != null && listMovimentoCoparticipacao.size() > 0) {
            for (SrhMovimentoCoparticipacaoModel coparticipacao : listMovimentoCoparticipacao) {
                if (TpVerbaType.VANTAGEM.equals(coparticipacao.getVerba().getTpVerba())) {
                    continue;
                }
                lista.add(new MovimentoCoparticipacaoEsocialModelView(coparticipacao));
            }
        }
        return lista;
    }

    /**
     * Returns the same list after merging InfoPgto entries whose ideDmDev contains "FERIAS" and
     * repeats. Each repeated group is summed, removed, and replaced by one copy of the group's
     * first entry, added at the end. Example: two entries with liquid 100 and 50, IRRF null and
     * 30, become one entry with liquid 150 and IRRF 30. A null or empty list is returned
     * unchanged.
     */
    public static List<InfoPgto> removerIdeDmDevFeriasDuplicado(List<InfoPgto> listaInfoPgto) {
        if (listaInfoPgto == null || listaInfoPgto.size() == 0) {
            return listaInfoPgto;
        }

        // This pre-check counts every vacation entry, not entries sharing a key, so two vacation
        // entries with different keys still enter the block; those groups have size one and stay
        // untouched.
        if (isExisteIdeDmDevFeriasDuplicado(listaInfoPgto)) {
            Map<String, List<InfoPgto>> mapIdeDmDevFerias = agruparIdeDmDevFerias(listaInfoPgto);

            for (List<InfoPgto> listIdeDmFerias : mapIdeDmDevFerias.values()) {
                if (listIdeDmFerias.size() > 1) {
                    BigDecimal vrLiq = BigDecimal.ZERO;
                    BigDecimal basePrevidenciaRGPS = BigDecimal.ZERO;
                    BigDecimal baseIRRF = BigDecimal.ZERO;
                    BigDecimal baseFGTS = BigDecimal.ZERO;
                    // ATENCAO - SOMA OS VALORES DE TODOS OS REGISTROS ANTES DE REMOVE-LOS DA LISTA
                    for (InfoPgto info : listIdeDmFerias) {
                        // Liquid values are added without a null guard, unlike the three bases,
                        // which treat null as zero and go back to null when their sum is zero.
                        vrLiq = vrLiq.add(info.getVrLiq());
                        basePrevidenciaRGPS = basePrevidenciaRGPS.add(TreatNull.getBigDecimal(info.getBasePrevidenciaRGPS()));
                        baseIRRF = baseIRRF.add(TreatNull.getBigDecimal(info.getBaseIRRF()));
                        baseFGTS = baseFGTS.add(TreatNull.getBigDecimal(info.getBaseFGTS()));
                    }

                    // ATENCAO - REMOVE OS REGISTROS DUPLICADOS PARA SER GERADO APENAS UM
                    listaInfoPgto.removeAll(listIdeDmFerias);

                    InfoPgto novoInfoPgto = new InfoPgto();
                    // The merged entry takes every other field from the group's first entry
                    // through CopiaDados before the summed values overwrite the four totals.
                    new CopiaDados().copiaDados(novoInfoPgto, listIdeDmFerias.iterator().next());

                    novoInfoPgto.setVrLiq(vrLiq);
                    novoInfoPgto.setBasePrevidenciaRGPS(nuloSeZero(basePrevidenciaRGPS));
                    novoInfoPgto.setBaseIRRF(nuloSeZero(baseIRRF));
                    novoInfoPgto.setBaseFGTS(nuloSeZero(baseFGTS));

                    listaInfoPgto.add(novoInfoPgto);
                }
            }
        }

        return listaInfoPgto;
    }

    /**
     * Groups only vacation entries by their exact ideDmDev, in list order.
     */
    private static Map<String, List<InfoPgto>> agruparIdeDmDevFerias(List<InfoPgto> listaInfoPgto) {
        Map<String, List<InfoPgto>> mapIdeDmDevFerias = new HashMap<>();
        for (InfoPgto infoPgto : listaInfoPgto) {
            if (!isIdeDmDevFerias(infoPgto)) {
                continue;
            }
            String chave = infoPgto.getIdeDmDev();
            if (!mapIdeDmDevFerias.containsKey(chave)) {
                mapIdeDmDevFerias.put(chave, new ArrayList<InfoPgto>());
            }
            mapIdeDmDevFerias.get(chave).add(infoPgto);
        }

        return mapIdeDmDevFerias;
    }

    private static boolean isExisteIdeDmDevFeriasDuplicado(List<InfoPgto> listaInfoPgto) {
        int contador = 0;
        for (InfoPgto infoPgto : listaInfoPgto) {
            if (isIdeDmDevFerias(infoPgto)) {
                contador++;
            }
        }
        return contador > 1;
    }

    /**
     * Upper-cases with the default locale before the match, so the stored ideDmDev may use any
     * case; a null ideDmDev is not handled.
     */
    private static boolean isIdeDmDevFerias(InfoPgto infoPgto) {
        return infoPgto.getIdeDmDev().toUpperCase().contains("FERIAS");
    }

    /**
     * Wraps every reimbursement entry in its eSocial view; a null or empty input gives an empty
     * list.
     */
    public static List<MovimentoReembolsoEsocialModelView> obterListaModelViewReembolsoPlanoSaude(
            List<SrhMovimentoReembolsoModel> buscarListaMovimentoReembolsoPlanoSaude) {
        List<MovimentoReembolsoEsocialModelView> lista = new ArrayList<>();
        if (buscarListaMovimentoReembolsoPlanoSaude != null && buscarListaMovimentoReembolsoPlanoSaude.size() > 0) {
            for (SrhMovimentoReembolsoModel reembolso : buscarListaMovimentoReembolsoPlanoSaude) {
                lista.add(new MovimentoReembolsoEsocialModelView(reembolso));
            }
        }
        return lista;
    }

    /**
     * Considers only the given matrícula's reimbursements and groups them by the export code of
     * their origin indicator. Each reimbursement's matrícula must be non-null.
     */
    public static Map<Integer, List<MovimentoReembolsoEsocialModelView>> agruparMovReembolsoPorTipoIndicativo(Integer matricula,
                                                                                                              List<MovimentoReembolsoEsocialModelView> listMovimentoReembolsoPlanoSaude) {
        Map<Integer, List<MovimentoReembolsoEsocialModelView>> mapMovimentoReembolso = new HashMap<>();
        for (MovimentoReembolsoEsocialModelView movReemb : listMovimentoReembolsoPlanoSaude) {
            if (!movReemb.getMatricula().equals(matricula)) {
                continue;
            }
            Integer tpIndicativo = movReemb.getTpIndicativoOrigem().getCodigoExportacao();
            if (!mapMovimentoReembolso.containsKey(tpIndicativo)) {
                mapMovimentoReembolso.put(tpIndicativo, new ArrayList<MovimentoReembolsoEsocialModelView>());
            }
            mapMovimentoReembolso.get(tpIndicativo).add(movReemb);
        }
        return mapMovimentoReembolso;
    }

    /**
     * Retirees and pensioners go under category "0"; other persons use their table-1 category
     * code, which must be present.
     */
    public static Map<String, List<SrhItemCalculoRraModel>> agruparItensCalculoRraPorCodCategoria(
            List<SrhItemCalculoRraModel> itensCalculoRraPorCpf) {
        Map<String, List<SrhItemCalculoRraModel>> mapItensCalculorPAPorCodCategoria = new HashMap<>();
        for (SrhItemCalculoRraModel reg : itensCalculoRraPorCpf) {
            String codCategoria = "0";
            if (!reg.getCalculoRra().getRra().getPessoaPublica().isAposentado()
                    && !reg.getCalculoRra().getRra().getPessoaPublica().isPensionista()) {
                codCategoria = reg.getCalculoRra().getRra().getPessoaPublica().getCategoriaTrabalhadorTabela1().getCodigo();
            }
            if (!mapItensCalculorPAPorCodCategoria.containsKey(codCategoria)) {
                mapItensCalculorPAPorCodCategoria.put(codCategoria, new ArrayList<SrhItemCalculoRraModel>());
            }
            mapItensCalculorPAPorCodCategoria.get(codCategoria).add(reg);
        }
        return mapItensCalculorPAPorCodCategoria;
    }

    /**
     * Groups RRA rows by the id of their RRA calculation, in input order.
     */
    public static Map<Integer, List<SrhItemCalculoRraModel>> agruparItensCalculoRraPorIdCalculo(
            List<SrhItemCalculoRraModel> itensCalculoRpaPorCategoria) {
        Map<Integer, List<SrhItemCalculoRraModel>> mapItensCalculoViewPorIdCalculoRpa = new HashMap<>();
        for (SrhItemCalculoRraModel reg : itensCalculoRpaPorCategoria) {
            Integer idCalculoRra = reg.getCalculoRra().getIdCalculoRra();
            if (!mapItensCalculoViewPorIdCalculoRpa.containsKey(idCalculoRra)) {
                mapItensCalculoViewPorIdCalculoRpa.put(idCalculoRra, new ArrayList<SrhItemCalculoRraModel>());
            }
            mapItensCalculoViewPorIdCalculoRpa.get(idCalculoRra).add(reg);
        }
        return mapItensCalculoViewPorIdCalculoRpa;
    }

    /**
     * Same vantagem-minus-desconto net as the RPA version, but rounded half-up to two decimals, so
     * 10.005 becomes 10.01.
     */
    public static BigDecimal valorLiquidoVantagemDescontoRra(List<SrhItemCalculoRraModel> itensCalculoRra) {
        BigDecimal liquido = BigDecimal.ZERO;
        for (SrhItemCalculoRraModel itemCalculoRpa : itensCalculoRra) {
            if (TpVerbaAlternativaType.VANTAGEM.equals(itemCalculoRpa.getVerbaAlternativa().getTpVerbaAlternativa())) {
                liquido = liquido.add(itemCalculoRpa.getValor());
            }
            if (TpVerbaAlternativaType.DESCONTO.equals(itemCalculoRpa.getVerbaAlternativa().getTpVerbaAlternativa())) {
                liquido = liquido.subtract(itemCalculoRpa.getValor());
            }
        }
        return liquido.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Keyed by the CPF of the RRA's public person, not of the alimony dependant, with no duplicate
     * check.
     */
    public static Map<String, List<SrhRRAPensaoAlimenticiaModel>> agruparPorCpfDependentePensaoAlimenticiaRra(
            List<SrhRRAPensaoAlimenticiaModel> listRRAPensaoAlimenticia) {
        Map<String, List<SrhRRAPensaoAlimenticiaModel>> mapItensCalculoRraPorCpf = new HashMap<>();
        for (SrhRRAPensaoAlimenticiaModel pensaoAlimenticiaRra : listRRAPensaoAlimenticia) {
            String cpf = pensaoAlimenticiaRra.getRra().getPessoaPublica().getPessoaFisica().getCpf();
            if (!mapItensCalculoRraPorCpf.containsKey(cpf)) {
                mapItensCalculoRraPorCpf.put(cpf, new ArrayList<SrhRRAPensaoAlimenticiaModel>());
            }
            mapItensCalculoRraPorCpf.get(cpf).add(pensaoAlimenticiaRra);
        }
        return mapItensCalculoRraPorCpf;
    }

    /**
     * Groups alternative-verba entries by the matrícula of their public person, in input order.
     */
    public static Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> agruparLancamentosVerbasAlternativasDiariaasPorMatricula(
            List<SrhMovimentoVerbaAlternativaModel> listaLancamentoVerbasAlternativas) {
        Map<Integer, List<SrhMovimentoVerbaAlternativaModel>> mapDiarias = new HashMap<>();
        for (SrhMovimentoVerbaAlternativaModel diarias : listaLancamentoVerbasAlternativas) {
            Integer matricula = diarias.getPessoaPublica().getMatricula();
            if (!mapDiarias.containsKey(matricula)) {
                mapDiarias.put(matricula, new ArrayList<SrhMovimentoVerbaAlternativaModel>());
            }
            mapDiarias.get(matricula).add(diarias);
        }
        return mapDiarias;
    }

    /**
     * Always returns exactly two lists, even for null or empty input: index 0 holds rows whose
     * natureza is not COD_1650, index 1 those whose natureza is COD_1650. A row with a null
     * natureza goes to index 0.
     */
    public static List<List<EsocialGeradorEnvios1210QueryView>> separarVerbasNaoDiariasEDiarias(
            List<EsocialGeradorEnvios1210QueryView> listaVerbas) {
        if (listaVerbas == null || listaVerbas.isEmpty()) {
            List<List<EsocialGeradorEnvios1210QueryView>> lista = new ArrayList<>();
            lista.add(new ArrayList<EsocialGeradorEnvios1210QueryView>());
            lista.add(new ArrayList<EsocialGeradorEnvios1210QueryView>());
            return lista;
        }
        List<EsocialGeradorEnvios1210QueryView> verbasSemDiarias = new ArrayList<>();
        List<EsocialGeradorEnvios1210QueryView> verbasComDiarias = new ArrayList<>();
        for (EsocialGeradorEnvios1210QueryView verba : listaVerbas) {
            if (!EsocialNaturezaRubrica.COD_1650.equals(verba.getNaturezaRubrica())) {
                verbasSemDiarias.add(verba);
            } else {
                verbasComDiarias.add(verba);
            }
        }
        List<List<EsocialGeradorEnvios1210QueryView>> lista = new ArrayList<>();
        lista.add(verbasSemDiarias);
        lista.add(verbasComDiarias);
        return lista;
    }

}
