/*
 * Recomputes alimony (pensão alimentícia) deductions and income tax (IRRF) for a person with
 * several matrículas, each with its own SrhCalculoModel. processar collects the pension verbas of
 * all cálculos and stops if there are none. Otherwise it reads the qualification type of the IRRF
 * discount verba and of the first pension verba to pick a case. When IRRF is charged once per
 * pessoa física and pensions per pessoa pública, tax is computed on the summed bases, and pension
 * and tax are iterated in ten passes, each pass feeding the previous pass's tax into every
 * matrícula's pension. When both are per pessoa pública, each cálculo goes to the single-matrícula
 * loop, and results are written into the given cálculos' items and summary text in place.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.loop;

import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.irrf.VlDescontoIRRFService;
import es.solbetra.business.calculo.function.type.TpFunctionType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.util.lei152702025.ImpostoRendaPessoaFisicaLei152702025;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.tipocodigo.TpCodigoQualificacaoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LoopCalculoImpostoRendaPensaoAlimenticiaCombinacaoMatriculas {

    /**
     * Searched by matrícula to pair each cálculo with its MatriculaCalc; the cálculos below are
     * read and also overwritten by this class.
     */
    private List<MatriculaCalc> matriculasCalc;
    private List<SrhCalculoModel> calculos;
    private Contexto contexto;

    public LoopCalculoImpostoRendaPensaoAlimenticiaCombinacaoMatriculas(List<MatriculaCalc> matriculasCalc, List<SrhCalculoModel> calculos, Contexto contexto) {
        this.matriculasCalc = matriculasCalc;
        this.calculos = calculos;
        this.contexto = contexto;
    }

    /**
     * Case 1 reads the first cálculo directly, so it needs a non-empty calculos list, which holds
     * whenever a pension verba was found.
     */
    public void processar() {
        LoopPensaoAlimenticiaImpostoRendaUtil util = new LoopPensaoAlimenticiaImpostoRendaUtil();

        List<LoopItemCalculoPensaoAlimenticiaModelView> listVerbaPensaoALimenticia = new ArrayList<LoopItemCalculoPensaoAlimenticiaModelView>();
        for (SrhCalculoModel calc : calculos) {
            // Each cálculo is paired with its MatriculaCalc; obterMatriculaCalc yields null when
            // no matrícula matches, and that null is passed on to the util as is.
            listVerbaPensaoALimenticia.addAll(util.obterVerbasPensaoAlimenticia(contexto, calc.getTpCalculo(), obterMatriculaCalc(calc.getPessoaPublica().getMatricula(), matriculasCalc), calc.getItens()));
        }

        // se não existe verba de pensão alimentícia nos cálculos o processo deve ser encerrado
        if (listVerbaPensaoALimenticia.isEmpty()) {
            return;
        }

        // The aliquota and base líquida verba numbers are resolved again per cálculo when case 1
        // writes its results back.
        Integer nrVerbaDescontoImpostoRenda = 0;
        Integer nrVerbaAliquotaImpostoRenda = 0;
        Integer nrVerbaBaseLiquidaIrrf = 0;
        TpCodigoQualificacaoType tipoQualificacaoVerbaImpostoRenda = null;
        // The case is chosen from the first pension verba collected only; the qualification of the
        // other pension verbas is not checked.
        Integer nrVerbaPensaoAlimenticia = listVerbaPensaoALimenticia.iterator().next().getNrVerba();

        TpCodigoQualificacaoType tipoQualificacaoVerbaPensaoAlimenticia = null;

        // The first cálculo whose VLDESCONTOIRRF verba number is positive wins; if none is
        // positive, the value returned for the last cálculo is kept.
        for (SrhCalculoModel calculo : calculos) {
            nrVerbaDescontoImpostoRenda = util.obterNrVerba(calculo.getTpCalculo(), calculo.getItens(), TpFunctionType.VLDESCONTOIRRF.name());
            if (TreatNull.getInteger(nrVerbaDescontoImpostoRenda) > 0) {
                break;
            }
        }

        // Items are scanned without a break, so when a verba number appears in several cálculos
        // the qualification of the last item seen is kept.
        for (SrhCalculoModel calculo : calculos) {
            for (SrhItemCalculoModel itemCalculo : calculo.getItens()) {
                if (itemCalculo.getVerba().getNrVerba().equals(nrVerbaDescontoImpostoRenda)) {
                    tipoQualificacaoVerbaImpostoRenda = itemCalculo.getVerba().getTipoQualificacao();
                }

                if (itemCalculo.getVerba().getNrVerba().equals(nrVerbaPensaoAlimenticia)) {
                    tipoQualificacaoVerbaPensaoAlimenticia = itemCalculo.getVerba().getTipoQualificacao();
                }
            }
        }

        // If neither case matches, for instance because a verba was not found and its type stayed
        // null, processar ends without changing any cálculo.
        if (ehImpostoRendaPorPessoaFisicaEPensaoPorPessoaPublica(tipoQualificacaoVerbaImpostoRenda, tipoQualificacaoVerbaPensaoAlimenticia)) {
            /*
             * CASO 1: Imposto de renda configurado "Por Pessoa Física" e verbas de pensão alimentícia configuradas "Por Pessoa Pública".
             *
             * O imposto de renda é calculado uma única vez sobre a soma das bases de todas as matrículas e a pensão
             * de cada matrícula é recalculada em loop a partir do imposto de renda líquido.
             */
            calcularPensaoPorPessoaPublicaIRRFPorPessoaFisica(util, listVerbaPensaoALimenticia, nrVerbaDescontoImpostoRenda, nrVerbaAliquotaImpostoRenda, nrVerbaBaseLiquidaIrrf);

        } else if (ehImpostoRendaEPensaoPorPessoaPublica(tipoQualificacaoVerbaImpostoRenda, tipoQualificacaoVerbaPensaoAlimenticia)) {
            /*
             * CASO 2: Imposto de renda configurado "Por Pessoa Pública" e verbas de pensão alimentícia configuradas "Por Pessoa Pública".
             *
             * Cada matrícula é calculada independentemente pelo cálculo de imposto de renda e pensão de uma matrícula.
             */
            for (SrhCalculoModel calculo : calculos) {
                // Matrículas are delegated in list order, each with its matching MatriculaCalc or
                // null and the shared contexto.
                new LoopCalculoImpostoRendaPensaoAlimenticiaUmaMatricula().processarSemValidarDiversasMatriculas(obterMatriculaCalc(calculo.getPessoaPublica().getMatricula(), matriculasCalc), calculo, contexto);
            }
        }
    }

    /**
     * Both types must equal VERBA_POR_PESSOA_PUBLICA; equals is called on the constant, so a null
     * type gives false.
     */
    private boolean ehImpostoRendaEPensaoPorPessoaPublica(TpCodigoQualificacaoType tipoQualificacaoVerbaImpostoRenda, TpCodigoQualificacaoType tipoQualificacaoVerbaPensaoAlimenticia) {
        return TpCodigoQualificacaoType.VERBA_POR_PESSOA_PUBLICA.equals(tipoQualificacaoVerbaImpostoRenda) && TpCodigoQualificacaoType.VERBA_POR_PESSOA_PUBLICA.equals(tipoQualificacaoVerbaPensaoAlimenticia);
    }

    /**
     * True only for IRRF qualified VERBA_SOMENTE_UMA_VEZ_POR_PESSOA_FISICA together with pensions
     * VERBA_POR_PESSOA_PUBLICA; null types give false.
     */
    private boolean ehImpostoRendaPorPessoaFisicaEPensaoPorPessoaPublica(TpCodigoQualificacaoType tipoQualificacaoVerbaImpostoRenda, TpCodigoQualificacaoType tipoQualificacaoVerbaPensaoAlimenticia) {
        return TpCodigoQualificacaoType.VERBA_SOMENTE_UMA_VEZ_POR_PESSOA_FISICA.equals(tipoQualificacaoVerbaImpostoRenda) && TpCodigoQualificacaoType.VERBA_POR_PESSOA_PUBLICA.equals(tipoQualificacaoVerbaPensaoAlimenticia);
    }

    /**
     * Works in three phases: combine the bases of all matrículas, run ten pension-versus-tax
     * passes, then write each matrícula's last pass into its items and summary.
     */
    private void calcularPensaoPorPessoaPublicaIRRFPorPessoaFisica(LoopPensaoAlimenticiaImpostoRendaUtil util, List<LoopItemCalculoPensaoAlimenticiaModelView> listVerbaPensaoALimenticia,
                                                                   Integer nrVerbaDescontoImpostoRenda, Integer nrVerbaAliquotaImpostoRenda, Integer nrVerbaBaseLiquidaIrrf) {

        BigDecimal valorBaseBrutaIrrf = BigDecimal.ZERO;
        BigDecimal valorDescontoPrevidencia = BigDecimal.ZERO;
        BigDecimal valorDeducaoDependenteIrrf = BigDecimal.ZERO;
        BigDecimal valorBaseLiquidaIrrf = BigDecimal.ZERO;
        BigDecimal aliquotaIrrf = BigDecimal.ZERO;
        BigDecimal valorDeducaoIrrf = BigDecimal.ZERO;
        BigDecimal valorIrrfCalculadoSemPensao = BigDecimal.ZERO;
        SrhCompetenciaModel competencia = null;

        // Gross bases and previdência of all cálculos are summed; competência ends as the last
        // cálculo's.
        for (SrhCalculoModel calculo : calculos) {
            valorBaseBrutaIrrf = valorBaseBrutaIrrf.add(util.obterValorBaseBrutaIrrf(calculo.getTpCalculo(), calculo.getItens()));
            valorDescontoPrevidencia = valorDescontoPrevidencia.add(util.obterValorDescontoPrevidencia(calculo.getTpCalculo(), calculo.getItens()));
            competencia = calculo.getCompetencia();
        }

        // The dependent deduction is taken once, from the first cálculo's pessoa física. Example:
        // gross 4000.00 + 3000.00, previdência 400.00 + 300.00, dependents 189.59 give a base
        // líquida of 7000.00 − 700.00 − 189.59 = 6110.41.
        valorDeducaoDependenteIrrf = valorDeducaoDependenteIrrf.add(util.calcularValorDeducaoDependenteIrrf(contexto, calculos.iterator().next().getPessoaPublica().getPessoaFisica()));
        valorBaseLiquidaIrrf = valorBaseBrutaIrrf.subtract(valorDescontoPrevidencia).subtract(valorDeducaoDependenteIrrf);

        // Exemption is judged on the summed gross base; when exempt, aliquota, dedução, the
        // pension-free tax and the Lei 15.270/2025 deduction all stay zero.
        boolean isentoImpostoRenda = util.isIsentoImpostoRendaLei152702025(contexto, valorBaseBrutaIrrf);

        BigDecimal valorDeducaoLei152702025 = BigDecimal.ZERO;

        if (!isentoImpostoRenda) {
            aliquotaIrrf = contexto.getTabelaIRRF().getAliquotaPorValorBase(valorBaseLiquidaIrrf);
            valorDeducaoIrrf = contexto.getTabelaIRRF().getVlDeducaoPorValorBase(valorBaseLiquidaIrrf);

            // The tax without pension comes from the net base and is rounded to two places; pass 1
            // starts from it.
            valorIrrfCalculadoSemPensao = BigDecimalUtil.setScale2(new VlDescontoIRRFService().calcular(contexto.getTabelaIRRF(), valorBaseLiquidaIrrf, valorDeducaoIrrf, aliquotaIrrf));

            if (competencia != null) {
                // The Lei 15.270/2025 deduction is computed once from the gross base and
                // competência and subtracted from every pass's tax; it stays zero when no
                // competência was found.
                valorDeducaoLei152702025 = ImpostoRendaPessoaFisicaLei152702025.calcularDeducao(valorBaseBrutaIrrf, contexto.getTabelaIRRF(), competencia);
            }
        }

        // Serves as both the pass number and the indice of every entry created in that pass.
        Integer contadorLoopCalculoPensaoIrrf = 1;

        List<LoopValoresPensaoAlimenticiaImpostoRenda> listLoopValoresCalculados = new ArrayList<LoopValoresPensaoAlimenticiaImpostoRenda>();

        LoopValoresPensaoAlimenticiaImpostoRenda loopCalculoValorInicial = new LoopValoresPensaoAlimenticiaImpostoRenda();
        loopCalculoValorInicial.setIndice(0);
        loopCalculoValorInicial.setNrVerbaIrrf(nrVerbaDescontoImpostoRenda);
        loopCalculoValorInicial.setValorBaseLiquidaIrrf(valorBaseLiquidaIrrf);
        loopCalculoValorInicial.setValorDescontoIrrf(valorIrrfCalculadoSemPensao.subtract(valorDeducaoLei152702025));
        loopCalculoValorInicial.setAliquotaIrrf(aliquotaIrrf);
        loopCalculoValorInicial.setValorDeducaoIrrf(valorDeducaoIrrf);

        // Loop para Calcular Pensão X Imposto de Renda
        while (contadorLoopCalculoPensaoIrrf <= 10) {

            // Matrículas are handled in ascending order in every pass, so entries are grouped by
            // pass and then by matrícula.
            for (SrhCalculoModel calculo : Ordenador.ordenarAsc(calculos, "pessoaPublica.matricula")) {
                LoopValoresPensaoAlimenticiaImpostoRenda loopCalculoValor = new LoopValoresPensaoAlimenticiaImpostoRenda();
                loopCalculoValor.setIndice(contadorLoopCalculoPensaoIrrf);
                loopCalculoValor.setNrVerbaIrrf(nrVerbaDescontoImpostoRenda);
                loopCalculoValor.setMatricula(calculo.getPessoaPublica().getMatricula());

                // Pass 1 has no earlier entries, so the list is not read here.
                if (contadorLoopCalculoPensaoIrrf == 1) {
                    // valor do imposto de renda calculado sem pensão
                    loopCalculoValor.setValorDescontoIrrf(valorIrrfCalculadoSemPensao.subtract(valorDeducaoLei152702025));
                } else {
                    // configurar valor do imposto de renda do loop imediatamente anterior
                    loopCalculoValor.setValorDescontoIrrf(Ordenador.ordenarDesc(listLoopValoresCalculados, "indice").iterator().next().getValorDescontoIrrf());
                }

                // calcular pensão alimentícia desta matrícula
                TpCalculoType tpCalculo = calculo.getTpCalculo();
                BigDecimal valorDescontoPrevidenciaMatricula = util.obterValorDescontoPrevidencia(calculo.getTpCalculo(), calculo.getItens());
                MatriculaCalc matriculaCalcular = obterMatriculaCalc(calculo.getPessoaPublica().getMatricula(), matriculasCalc);
                // Up to ten pension sequences are tried and missing ones are skipped; the view
                // objects are shared, so their matrícula is overwritten on each visit and ends as
                // the last matrícula of the last pass.
                for (int sequencia = 1; sequencia <= 10; sequencia++) {
                    LoopItemCalculoPensaoAlimenticiaModelView pensao = util.obterPensao(listVerbaPensaoALimenticia, sequencia);
                    if (pensao != null) {
                        pensao.setMatricula(calculo.getPessoaPublica().getMatricula());
                        processarPensao(loopCalculoValor, contexto, util, tpCalculo, matriculaCalcular, calculo, pensao, valorDescontoPrevidenciaMatricula);
                    }
                }
                // Added only after all its pensions are registered, so the total read below covers
                // every matrícula of this pass.
                listLoopValoresCalculados.add(loopCalculoValor);
            }

            // Recalcula base liquida imposto de renda diminuindo valor da pensão
            BigDecimal valorBaseLiquidaIrrfLoop = valorBaseLiquidaIrrf;
            // Each pass rebuilds the net base from the pension-free base, so pensions are not
            // subtracted twice; e.g. 6110.41 minus pensions totalling 1500.00 gives 4610.41 for
            // the tax table.
            valorBaseLiquidaIrrfLoop = valorBaseLiquidaIrrfLoop.subtract(util.obterValorTotalDescontoPensaoMatriculas(matriculasCalc, listLoopValoresCalculados));

            BigDecimal aliquotaIrrfLoop = isentoImpostoRenda ? BigDecimal.ZERO : contexto.getTabelaIRRF().getAliquotaPorValorBase(valorBaseLiquidaIrrfLoop);
            BigDecimal valorDeducaoIrrfLoop = isentoImpostoRenda ? BigDecimal.ZERO : contexto.getTabelaIRRF().getVlDeducaoPorValorBase(valorBaseLiquidaIrrfLoop);

            // recalcular I.R.R.F.
            BigDecimal valorIrrfCalculadoLoop = isentoImpostoRenda ? BigDecimal.ZERO : BigDecimalUtil.setScale2(new VlDescontoIRRFService().calcular(contexto.getTabelaIRRF(), valorBaseLiquidaIrrfLoop, valorDeducaoIrrfLoop, aliquotaIrrfLoop));
            // The Lei deduction is subtracted after rounding and the result floored at zero:
            // 120.00 − 150.00 gives 0.
            valorIrrfCalculadoLoop = valorIrrfCalculadoLoop.subtract(valorDeducaoLei152702025);
            if (valorIrrfCalculadoLoop.compareTo(BigDecimal.ZERO) < 0) {
                valorIrrfCalculadoLoop = BigDecimal.ZERO;
            }

            // setar informações recalculadas do i.r.r.f. do loop atual para a regra futura.
            for (LoopValoresPensaoAlimenticiaImpostoRenda loopValor : Ordenador.ordenarAsc(listLoopValoresCalculados, "indice")) {
                if (loopValor.getIndice() == contadorLoopCalculoPensaoIrrf) {
                    loopValor.setAliquotaIrrf(aliquotaIrrfLoop);
                    loopValor.setValorDeducaoIrrf(valorDeducaoIrrfLoop);
                    loopValor.setValorBaseBrutaIrrf(valorBaseBrutaIrrf);
                    loopValor.setValorBaseLiquidaIrrf(valorBaseLiquidaIrrfLoop);
                    loopValor.setValorTotalDescontoPensaoAlimenticia(util.obterValorTotalDescontoPensaoMatriculas(matriculasCalc, listLoopValoresCalculados));
                    loopValor.setValorDescontoIrrf(valorIrrfCalculadoLoop);
                }
            }

            contadorLoopCalculoPensaoIrrf++;
        }

        // depois que o loop terminar, atualiza os calculos principais com o valor resultante do loop final.
        for (SrhCalculoModel calculo : calculos) {
            Integer matricula = calculo.getPessoaPublica().getMatricula();

            String resumo = calculo.getResumo().getConteudo();
            // Text is appended to the existing summary with CRLF breaks: the header, every
            // collected pension verba, then this matrícula's pass entries in indice order.
            resumo = resumo + "\r\n\r\n**** Cálculo da Pensão Alimentícia com Base no Valor Líquido do Imposto de Renda - Fórmula Aplicável conforme orientações da RFB. ****\r\n\r\n";

            for (LoopItemCalculoPensaoAlimenticiaModelView verbaPensao : listVerbaPensaoALimenticia) {
                resumo = resumo + verbaPensao.toString() + "\r\n";
            }
            resumo = resumo + "\r\n";

            for (LoopValoresPensaoAlimenticiaImpostoRenda loop : Ordenador.ordenarAsc(listLoopValoresCalculados, "indice")) {
                if (loop.getMatricula().equals(matricula)) {
                    resumo = resumo + (loop.toString() + "\r\n");
                }
            }

            calculo.getResumo().setConteudo(resumo);

            LoopValoresPensaoAlimenticiaImpostoRenda ultimoLoopCalculo = util.obterUltimoLoopValoresCalculadoPorMatricula(matricula, listLoopValoresCalculados);

            // Without any entry for this matrícula only the summary changes and its items keep
            // their values.
            if (ultimoLoopCalculo == null) {
                continue;
            }

            for (SrhItemCalculoModel itemCalculo : calculo.getItens()) {
                TpCalculoType tpCalculo = calculo.getTpCalculo();
                // Items whose verba belongs to another calculation type are left untouched.
                if (!itemCalculo.getVerba().getTpCalculo().equals(tpCalculo)) {
                    continue;
                }
                // Verba numbers are resolved from this cálculo's own items, replacing the
                // parameter values, so each matrícula writes into its own IRRF verbas.
                nrVerbaDescontoImpostoRenda = util.obterNrVerba(tpCalculo, calculo.getItens(), TpFunctionType.VLDESCONTOIRRF.name());
                nrVerbaAliquotaImpostoRenda = util.obterNrVerba(tpCalculo, calculo.getItens(), TpFunctionType.ALIQUOTAIRRF.name());
                nrVerbaBaseLiquidaIrrf = util.obterNrVerbaBaseLiquidaIrrf(tpCalculo, calculo.getItens());

                if (itemCalculo.getVerba().getNrVerba().equals(nrVerbaDescontoImpostoRenda)) {
                    // Every matrícula's IRRF discount item receives the same combined tax, since
                    // all entries of the final pass share it.
                    itemCalculo.setValor(ultimoLoopCalculo.getValorDescontoIrrf());
                } else if (itemCalculo.getVerba().getNrVerba().equals(nrVerbaAliquotaImpostoRenda)) {
                    itemCalculo.setValor(ultimoLoopCalculo.getAliquotaIrrf());
                } else if (itemCalculo.getVerba().getNrVerba().equals(nrVerbaBaseLiquidaIrrf)) {
                    itemCalculo.setValor(ultimoLoopCalculo.getValorBaseLiquidaIrrf());
                } else {
                    // Any other item takes the final pension registered for its verba number and
                    // keeps its value when the util returns null.
                    BigDecimal valorPensao = util.obterValorPensaoCalculada(itemCalculo.getVerba().getNrVerba(), ultimoLoopCalculo);
                    if (valorPensao != null) {
                        itemCalculo.setValor(valorPensao);
                    }
                }
            }
        }
    }

    /**
     * Base líquida is base bruta minus the pass's tax minus this matrícula's previdência, e.g.
     * 5000.00 − 500.00 − 550.00 = 3950.00; it is multiplied by the percentual, rounded to two
     * places and registered on the pass entry.
     */
    private void processarPensao(LoopValoresPensaoAlimenticiaImpostoRenda loopCalculoValor, Contexto contexto, LoopPensaoAlimenticiaImpostoRendaUtil util, TpCalculoType tpCalculo, MatriculaCalc matriculaCalcular, SrhCalculoModel calculo, LoopItemCalculoPensaoAlimenticiaModelView pensao, BigDecimal valorDescontoPrevidenciaMatricula) {
        BigDecimal valorBaseBrutaPensao = util.calcularValorBasePensaoAlimenticia(contexto, tpCalculo, matriculaCalcular, pensao, calculo.getItens());
        BigDecimal valorBaseLiquidaPensao = valorBaseBrutaPensao.subtract(loopCalculoValor.getValorDescontoIrrf()).subtract(valorDescontoPrevidenciaMatricula);
        BigDecimal valorPensaoRecalculado = BigDecimalUtil.setScale2(Matematica.multiplicar(valorBaseLiquidaPensao, pensao.getPercentual()));

        loopCalculoValor.registrarPensao(pensao.getSequencia(), pensao.getNrVerba(), valorBaseBrutaPensao, valorBaseLiquidaPensao, valorPensaoRecalculado, pensao.getPercentual());
    }

    /**
     * Linear search returning the first MatriculaCalc with that matrícula, or null when none has
     * it.
     */
    private MatriculaCalc obterMatriculaCalc(Integer matricula, List<MatriculaCalc> matriculasCalc) {
        for (MatriculaCalc matriculaCalc : matriculasCalc) {
            if (matriculaCalc.getPessoaPublica().getMatricula().equals(matricula)) {
                return matriculaCalc;
            }
        }
        return null;
    }

    /**
     * Returns ehPorPessoaFisica of the first item with that verba number, searching cálculos and
     * items in list order; false when nothing matches or the list is empty.
     */
    public static boolean isCodigoConfiguradoPorPessoaFisica(List<SrhCalculoModel> calculos, Integer nrVerba) {
        for (SrhCalculoModel calculo : calculos) {
            for (SrhItemCalculoModel itemCalculo : calculo.getItens()) {
                if (itemCalculo.getVerba().getNrVerba().equals(nrVerba)) {
                    return itemCalculo.getVerba().ehPorPessoaFisica();
                }
            }
        }
        return false;
    }
}
