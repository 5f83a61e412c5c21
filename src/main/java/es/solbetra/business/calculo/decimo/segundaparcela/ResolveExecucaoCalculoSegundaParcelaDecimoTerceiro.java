/*
 * Builds the DECIMO_2A_PARCELA calculations for the registrations (matrículas) of one set of
 * people and returns them ready to run. instanciarCalculo tests the input against a fixed sequence
 * of cases: all beneficiaries, a single registration, then combinations reported by
 * MatriculasCalc. The first case that matches builds the whole result, so the order of the tests
 * is part of the behaviour. For each registration it pairs the person with verbas fetched from
 * VerbasCalculo, normally MENSAL followed by DECIMO_2A_PARCELA, and wraps them in a MatriculaCalc.
 * It then hands them, with the shared Contexto, to one of the ExecucaoCalculoSegParDecimo* types;
 * an unmatched combination ends in an ExceptionBusiness.
 */
package es.solbetra.business.calculo.decimo.segundaparcela;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.EfetivoAgentePoliticoComissionadoConselheiro;
import es.solbetra.business.calculo.function.ListMatriculasInstance;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.util.MatriculasAsString;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

public class ResolveExecucaoCalculoSegundaParcelaDecimoTerceiro {

    /**
     * Passed unchanged to every calculation this resolver builds; the resolver itself never reads
     * anything from it.
     */
    private Contexto contexto;
    /**
     * Sole source of verbas: every lookup is keyed by the person cast to its concrete model plus a
     * TpCalculoType, and the returned lists are extended in place with addAll.
     */
    private VerbasCalculo verbasCalculo;

    /**
     * Stores both collaborators as given, with no null check; a null verbasCalculo shows up only
     * when instanciarCalculo first calls a lookup on it.
     */
    public ResolveExecucaoCalculoSegundaParcelaDecimoTerceiro(Contexto contexto, VerbasCalculo verbasCalculo) {
        this.contexto = contexto;
        this.verbasCalculo = verbasCalculo;
    }

    public Contexto getContexto() {
        return contexto;
    }

    public VerbasCalculo getVerbasCalculo() {
        return verbasCalculo;
    }

    /**
     * Returns the calculations for the given registrations in the order they are to be run. The
     * per-registration branch and the two agente político/comissionado with efetivo branches
     * return several elements; every other branch returns exactly one. Throws ExceptionBusiness
     * for a lone estagiário or for a combination no branch handles.
     */
    @SuppressWarnings("unused")
    public List<ExecucaoCalculo> instanciarCalculo(List<? extends SrhPessoaPublicaModel> pessoasPublicas) {

        // Each branch fills this list and returns at once, so only one branch ever contributes to
        // the result.
        List<ExecucaoCalculo> calculos = new ArrayList<ExecucaoCalculo>();

        // Tested before the size and combination checks, so a list made only of beneficiaries
        // never reaches them. An empty list also passes, because isSomenteBeneficiarios finds
        // nothing to reject; it yields one combined calculation over zero registrations.
        if (isSomenteBeneficiarios(pessoasPublicas)) {
            List<MatriculaCalc> listaMatriculasComSuasVerbas = new ArrayList<MatriculaCalc>();
            for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
                // Unlike every other branch, beneficiaries on their own get only their
                // DECIMO_2A_PARCELA verbas, with no MENSAL verbas in front.
                listaMatriculasComSuasVerbas
                        .add(new MatriculaCalc(pessoaPublica, verbasCalculo.getVerbasBeneficiarioPorTipoCalculo(
                                (SrhBeneficiarioModel) pessoaPublica, TpCalculoType.DECIMO_2A_PARCELA)));
            }
            // All beneficiaries share one combined calculation rather than one calculation per
            // registration.
            ExecucaoCalculoSegParDecimoDiversasMatriculas calculoDefault = new ExecucaoCalculoSegParDecimoDiversasMatriculas(
                    getContexto(), listaMatriculasComSuasVerbas);
            calculos.add(calculoDefault);
            return calculos;            
        }
        
        // Individual
        if (pessoasPublicas.size() == 1) {
            // Reached only with exactly one registration that is not a beneficiary, since that
            // case has already returned.
            SrhPessoaPublicaModel pessoaPublica = pessoasPublicas.get(0);

            // A lone estagiário is the only single-registration type refused outright; the message
            // is raised before any verbas are fetched.
            if (pessoaPublica instanceof SrhEstagiarioModel) {
                throw new ExceptionBusiness("Cálculo da segunda parcela décimo não suporta o estagiário");
            }

            // The four instanceof tests below are separate ifs, not an else-if chain, so a model
            // matching more than one collects verbas from each. A model matching none keeps an
            // empty list and still gets a calculation.
            List<SrhVerbaModel> verbas = new ArrayList<SrhVerbaModel>();

            // MENSAL verbas are added before DECIMO_2A_PARCELA verbas, and every branch below
            // keeps that same order.
            if (pessoaPublica instanceof SrhServidorModel) {
                verbas.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) pessoaPublica,
                        TpCalculoType.MENSAL));
                verbas.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) pessoaPublica,
                        TpCalculoType.DECIMO_2A_PARCELA));
            }
            if (pessoaPublica instanceof SrhAposentadoModel) {
                verbas.addAll(verbasCalculo.getVerbasAposentadoPorTipoCalculo((SrhAposentadoModel) pessoaPublica,
                        TpCalculoType.MENSAL));
                verbas.addAll(verbasCalculo.getVerbasAposentadoPorTipoCalculo((SrhAposentadoModel) pessoaPublica,
                        TpCalculoType.DECIMO_2A_PARCELA));

            }
            if (pessoaPublica instanceof SrhPensionistaModel) {
                verbas.addAll(verbasCalculo.getVerbasPensionistaPorTipoCalculo((SrhPensionistaModel) pessoaPublica,
                        TpCalculoType.MENSAL));
                verbas.addAll(verbasCalculo.getVerbasPensionistaPorTipoCalculo((SrhPensionistaModel) pessoaPublica,
                        TpCalculoType.DECIMO_2A_PARCELA));

            }
            if (pessoaPublica instanceof SrhConselheiroTutelarModel) {
                verbas.addAll(verbasCalculo.getVerbasConselheiroPorTipoCalculo((SrhConselheiroTutelarModel) pessoaPublica,
                        TpCalculoType.MENSAL));
                verbas.addAll(verbasCalculo.getVerbasConselheiroPorTipoCalculo((SrhConselheiroTutelarModel) pessoaPublica,
                        TpCalculoType.DECIMO_2A_PARCELA));

            }

            MatriculaCalc servidorPP = new MatriculaCalc(pessoaPublica, verbas);
            // A single registration always runs through the per-matricula calculation, whatever
            // its type.
            ExecucaoCalculoSegParDecimoMatricula calculoDefault = new ExecucaoCalculoSegParDecimoMatricula(
                    contexto, servidorPP);
            calculos.add(calculoDefault);
            return calculos;
        }

        // Lista
        MatriculasCalc matriculas = new MatriculasCalc(pessoasPublicas);

        // Calculos da Segunda Parcela separados por matrícula
        if (matriculas.isEmpregadoPublicoAgentePolitico() || matriculas.isEmpregadoPublicoComissionado()
                || matriculas.isEmpregadoPublicoEfetivoPensionista() || matriculas.isAgentePoliticoAgentePolitico()
                || matriculas.isEmpregadoPublicoPensionista()) {
            // Reached for the five empregado público or agente político mixes tested above. Each
            // registration gets its own ExecucaoCalculoSegParDecimoMatricula, so the result has
            // one element per input entry, in input order.
            for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
                List<SrhVerbaModel> verbas = new ArrayList<SrhVerbaModel>();
                // Only servidores and pensionistas receive verbas here, chosen by
                // isServidor/isPensionista rather than instanceof; any other type is wrapped with
                // an empty list.
                if (pessoaPublica.isServidor()) {
                    verbas.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) pessoaPublica,
                            TpCalculoType.MENSAL));
                    verbas.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) pessoaPublica,
                            TpCalculoType.DECIMO_2A_PARCELA));
                } else if (pessoaPublica.isPensionista()) {
                    verbas.addAll(verbasCalculo.getVerbasPensionistaPorTipoCalculo((SrhPensionistaModel) pessoaPublica,
                            TpCalculoType.MENSAL));
                    verbas.addAll(verbasCalculo.getVerbasPensionistaPorTipoCalculo((SrhPensionistaModel) pessoaPublica,
                            TpCalculoType.DECIMO_2A_PARCELA));
                }
                MatriculaCalc matriculaCalc = new MatriculaCalc(pessoaPublica, verbas);
                calculos.add(new ExecucaoCalculoSegParDecimoMatricula(contexto, matriculaCalc));
            }
            return calculos;
        }
        
        // Calculos da Segunda Parcela individualmente
        else if (isCombinacoesCalculadasIndividualmente(matriculas)) {
            // Each registration gets its own verbas list, but all of them end up in a single
            // combined calculation.
            List<MatriculaCalc> matriculasCalc = new ArrayList<MatriculaCalc>();

            // Declared outside the loop but replaced by a fresh list at the start of every pass,
            // so no verbas carry over from one registration to the next.
            List<SrhVerbaModel> verbas = null;
            for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
                verbas = new ArrayList<SrhVerbaModel>();

                // This else-if chain stops at the first matching type. Beneficiaries are matched
                // by isBeneficiario, not instanceof, and a registration of any other type is added
                // with an empty list.
                if (pessoaPublica instanceof SrhServidorModel) {
                    verbas.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) pessoaPublica,
                            TpCalculoType.MENSAL));
                    verbas.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) pessoaPublica,
                            TpCalculoType.DECIMO_2A_PARCELA));
                } else if (pessoaPublica instanceof SrhAposentadoModel) {
                    verbas.addAll(verbasCalculo.getVerbasAposentadoPorTipoCalculo((SrhAposentadoModel) pessoaPublica,
                            TpCalculoType.MENSAL));
                    verbas.addAll(verbasCalculo.getVerbasAposentadoPorTipoCalculo((SrhAposentadoModel) pessoaPublica,
                            TpCalculoType.DECIMO_2A_PARCELA));
                } else if (pessoaPublica instanceof SrhPensionistaModel) {
                    verbas.addAll(verbasCalculo.getVerbasPensionistaPorTipoCalculo((SrhPensionistaModel) pessoaPublica,
                            TpCalculoType.MENSAL));
                    verbas.addAll(verbasCalculo.getVerbasPensionistaPorTipoCalculo((SrhPensionistaModel) pessoaPublica,
                            TpCalculoType.DECIMO_2A_PARCELA));
                } else if (pessoaPublica.isBeneficiario()) {
                    verbas.addAll(verbasCalculo.getVerbasBeneficiarioPorTipoCalculo(
                            (SrhBeneficiarioModel) pessoaPublica, TpCalculoType.MENSAL));
                    verbas.addAll(verbasCalculo.getVerbasBeneficiarioPorTipoCalculo(
                            (SrhBeneficiarioModel) pessoaPublica, TpCalculoType.DECIMO_2A_PARCELA));
                }

                matriculasCalc.add(new MatriculaCalc(pessoaPublica, verbas));
            }

            ExecucaoCalculoSegParDecimoDiversasMatriculas calculoDefault = new ExecucaoCalculoSegParDecimoDiversasMatriculas(
                    getContexto(), matriculasCalc);
            calculos.add(calculoDefault);
            return calculos;
        }

        // Calculo da Segunda Parcela consolidado
        else if (matriculas.isConselheiroAposentado()) {

            // Builds exactly two entries, aposentado first and conselheiro second, whatever their
            // order in the input; each getter runs on a fresh MatriculasCalc built from the same
            // list.
            List<MatriculaCalc> matriculasCalc = new ArrayList<MatriculaCalc>();

            SrhPessoaPublicaModel aposentado = new MatriculasCalc(pessoasPublicas).getAposentado();
            // The MENSAL list returned for the aposentado is extended in place with the
            // DECIMO_2A_PARCELA verbas, and that same list object goes into the MatriculaCalc.
            List<SrhVerbaModel> listVerbasMensalAposentado = verbasCalculo.getVerbasAposentadoPorTipoCalculo(
                    aposentado.getAsAposentado(), TpCalculoType.MENSAL);
            listVerbasMensalAposentado.addAll(verbasCalculo.getVerbasAposentadoPorTipoCalculo(
                    aposentado.getAsAposentado(), TpCalculoType.DECIMO_2A_PARCELA));

            matriculasCalc.add(new MatriculaCalc(aposentado, listVerbasMensalAposentado));

            SrhConselheiroTutelarModel conselheiro = new MatriculasCalc(pessoasPublicas).getConselheiro();
            List<SrhVerbaModel> verbasConselheiro = verbasCalculo.getVerbasConselheiroPorTipoCalculo(conselheiro,
                    TpCalculoType.MENSAL);
            verbasConselheiro.addAll(verbasCalculo.getVerbasConselheiroPorTipoCalculo(conselheiro,
                    TpCalculoType.DECIMO_2A_PARCELA));

            matriculasCalc.add(new MatriculaCalc(conselheiro, verbasConselheiro));

            calculos.add(new ExecucaoCalculoSegParDecimoDiversasMatriculas(getContexto(), matriculasCalc));
            return calculos;
        }

        // Calculos FUNCIONAL AGENTE/COMISSIONADO + EFETIVO
        else if (matriculas.isAgentePoliticoEfetivo()) {

            // EfetivoAgentePoliticoComissionadoConselheiro separates the agente político or
            // comissionado registration from the efetivo one. Both are cast to SrhServidorModel
            // below, so this branch expects servidor models on both sides.
            EfetivoAgentePoliticoComissionadoConselheiro ace = new EfetivoAgentePoliticoComissionadoConselheiro(
                    pessoasPublicas);

            SrhPessoaPublicaModel comissionado = ace.obterAgentePoliticoComissionadoConselheiro();
            SrhPessoaPublicaModel efetivo = ace.obterEfetivo();

            // The comissionado side is fetched first, then the efetivo side, each as MENSAL
            // followed by DECIMO_2A_PARCELA.
            List<SrhVerbaModel> verbasComissionado = verbasCalculo.getVerbasServidorPorTipoCalculo(
                    (SrhServidorModel) comissionado, TpCalculoType.MENSAL);
            verbasComissionado.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) comissionado,
                    TpCalculoType.DECIMO_2A_PARCELA));
            List<SrhVerbaModel> verbasEfetivo = verbasCalculo.getVerbasServidorPorTipoCalculo(
                    (SrhServidorModel) efetivo, TpCalculoType.MENSAL);
            verbasEfetivo.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) efetivo,
                    TpCalculoType.DECIMO_2A_PARCELA));

            MatriculaCalc comissionadoPP = new MatriculaCalc(comissionado, verbasComissionado);
            MatriculaCalc efetivoPP = new MatriculaCalc(efetivo, verbasEfetivo);

            // Yields two calculations in this order: the ACE one, which receives both
            // registrations, then a per-matricula one for the efetivo alone. Both receive the same
            // efetivoPP instance.
            ExecucaoCalculoSegParDecimoACE calculoRemuneracaoParticionada = new ExecucaoCalculoSegParDecimoACE(
                    contexto, comissionadoPP, efetivoPP);
            ExecucaoCalculoSegParDecimoMatricula calculoEfetivo = new ExecucaoCalculoSegParDecimoMatricula(
                    contexto, efetivoPP);

            
            
            calculos.add(calculoRemuneracaoParticionada);
            calculos.add(calculoEfetivo);
            return calculos;
        
        }

        // Calculo da Segunda Parcela - Todas as Combinações entre
        // APOSENTADO/PENSIONISTA
        else if (ehMatriculaAposentadoOuPensinistasOuCombinacoesEntreAponsetadoEPensinista(matriculas)) {

            // Two passes over the input place every aposentado before every pensionista: for input
            // [pensionista P, aposentado A] the list becomes [A, P]. Registrations that are
            // neither are skipped.
            List<MatriculaCalc> matriculasCalc = new ArrayList<MatriculaCalc>();
            for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
                if (pessoaPublica.isAposentado()) {
                    List<SrhVerbaModel> listVerbasMensalAposentado = verbasCalculo.getVerbasAposentadoPorTipoCalculo(
                            pessoaPublica.getAsAposentado(), TpCalculoType.MENSAL);
                    listVerbasMensalAposentado.addAll(verbasCalculo.getVerbasAposentadoPorTipoCalculo(
                            pessoaPublica.getAsAposentado(), TpCalculoType.DECIMO_2A_PARCELA));
                    matriculasCalc.add(new MatriculaCalc(pessoaPublica, listVerbasMensalAposentado));
                }
            }
            for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
                if (pessoaPublica.isPensionista()) {
                    List<SrhVerbaModel> listVerbasMensalPensionista = verbasCalculo.getVerbasPensionistaPorTipoCalculo(
                            pessoaPublica.getAsPensionista(), TpCalculoType.MENSAL);
                    listVerbasMensalPensionista.addAll(verbasCalculo.getVerbasPensionistaPorTipoCalculo(
                            pessoaPublica.getAsPensionista(), TpCalculoType.DECIMO_2A_PARCELA));
                    matriculasCalc.add(new MatriculaCalc(pessoaPublica, listVerbasMensalPensionista));
                }
            }

            calculos.add(new ExecucaoCalculoSegParDecimoDiversasMatriculas(getContexto(), matriculasCalc));
            return calculos;

        }

        // Calculo da Segunda Parcela - EFETIVO/APOSENTADO
        else if (matriculas.isEfetivoAposentado()) {

            // Exactly one efetivo and one aposentado, each taken from a fresh MatriculasCalc; the
            // efetivo is listed first in the combined calculation.
            List<MatriculaCalc> matriculasCalcMensal = new ArrayList<MatriculaCalc>();

            SrhServidorModel efetivo = new MatriculasCalc(pessoasPublicas).getEfetivo();
            List<SrhVerbaModel> listVerbasMensalEfetivo = verbasCalculo.getVerbasServidorPorTipoCalculo(efetivo,
                    TpCalculoType.MENSAL);
            listVerbasMensalEfetivo.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo(efetivo,
                    TpCalculoType.DECIMO_2A_PARCELA));

            matriculasCalcMensal.add(new MatriculaCalc(efetivo, listVerbasMensalEfetivo));

            SrhAposentadoModel aposentado = new MatriculasCalc(pessoasPublicas).getAposentado();
            List<SrhVerbaModel> listVerbasMensalAposentado = verbasCalculo.getVerbasAposentadoPorTipoCalculo(
                    aposentado, TpCalculoType.MENSAL);
            listVerbasMensalAposentado.addAll(verbasCalculo.getVerbasAposentadoPorTipoCalculo(aposentado,
                    TpCalculoType.DECIMO_2A_PARCELA));

            matriculasCalcMensal.add(new MatriculaCalc(aposentado, listVerbasMensalAposentado));

            calculos.add(new ExecucaoCalculoSegParDecimoDiversasMatriculas(contexto, matriculasCalcMensal));
            return calculos;

        }

        // Calculo da Segunda Parcela - Todas as Combinações entre
        // EFETIVO/PENSIONISTA
        else if (matriculas.isEfetivoPensionista()) {

            // Same shape as the efetivo with aposentado case: the efetivo goes first, then the
            // pensionista, both with MENSAL verbas followed by DECIMO_2A_PARCELA verbas.
            List<MatriculaCalc> matriculasCalcMensal = new ArrayList<MatriculaCalc>();

            SrhServidorModel efetivo = new MatriculasCalc(pessoasPublicas).getEfetivo();
            List<SrhVerbaModel> listVerbasMensalEfetivo = verbasCalculo.getVerbasServidorPorTipoCalculo(efetivo,
                    TpCalculoType.MENSAL);
            listVerbasMensalEfetivo.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo(efetivo,
                    TpCalculoType.DECIMO_2A_PARCELA));
            matriculasCalcMensal.add(new MatriculaCalc(efetivo, listVerbasMensalEfetivo));

            SrhPensionistaModel pensionista = new MatriculasCalc(pessoasPublicas).getPensionista();
            List<SrhVerbaModel> listVerbasMensalPensionista = verbasCalculo.getVerbasPensionistaPorTipoCalculo(
                    pensionista, TpCalculoType.MENSAL);
            listVerbasMensalPensionista.addAll(verbasCalculo.getVerbasPensionistaPorTipoCalculo(pensionista,
                    TpCalculoType.DECIMO_2A_PARCELA));
            matriculasCalcMensal.add(new MatriculaCalc(pensionista, listVerbasMensalPensionista));

            calculos.add(new ExecucaoCalculoSegParDecimoDiversasMatriculas(contexto, matriculasCalcMensal));
            return calculos;
        }

        // Calculo da Segunda Parcela - Combinações entre
        // COMISSIONADO/AGENTE POLITICO e APOSENTADO
        else if (matriculas.isComissionadoAposentado() || matriculas.isAgentePoliticoAposentado()) {

            // Picks the servidor side by scanning the input. A comissionado entry asks
            // MatriculasCalc for the comissionado and an agente político entry asks for the agente
            // político, so if both kinds appear, the one later in the list decides.
            SrhServidorModel agentePolitcoOuComissionado = null;
            for (SrhPessoaPublicaModel pp : pessoasPublicas) {
                if (pp.ehComissionado()) {
                    agentePolitcoOuComissionado = new MatriculasCalc(pessoasPublicas).getComissionado();
                } else if (pp.ehAgentePolitico()) {
                    agentePolitcoOuComissionado = new MatriculasCalc(pessoasPublicas).getAgentePolitico();
                }
            }

            List<MatriculaCalc> matriculasCalcMensal = new ArrayList<MatriculaCalc>();

            List<SrhVerbaModel> listVerbasMensalEfetivo = verbasCalculo.getVerbasServidorPorTipoCalculo(
                    agentePolitcoOuComissionado, TpCalculoType.MENSAL);
            listVerbasMensalEfetivo.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo(
                    agentePolitcoOuComissionado, TpCalculoType.DECIMO_2A_PARCELA));

            matriculasCalcMensal.add(new MatriculaCalc(agentePolitcoOuComissionado, listVerbasMensalEfetivo));

            // The aposentado is listed after the comissionado or agente político, and both share
            // one combined calculation.
            SrhAposentadoModel aposentado = new MatriculasCalc(pessoasPublicas).getAposentado();
            List<SrhVerbaModel> listVerbasMensalAposentado = verbasCalculo.getVerbasAposentadoPorTipoCalculo(
                    aposentado, TpCalculoType.MENSAL);
            listVerbasMensalAposentado.addAll(verbasCalculo.getVerbasAposentadoPorTipoCalculo(aposentado,
                    TpCalculoType.DECIMO_2A_PARCELA));

            matriculasCalcMensal.add(new MatriculaCalc(aposentado, listVerbasMensalAposentado));

            calculos.add(new ExecucaoCalculoSegParDecimoDiversasMatriculas(contexto, matriculasCalcMensal));
            return calculos;

        }
        
        else if (matriculas.isConselheiroEfetivo()) {

            // The conselheiro comes from MatriculasCalc and the efetivo from
            // EfetivoAgentePoliticoComissionadoConselheiro. Unlike the agente político with
            // efetivo case, both go into a single combined calculation, with the conselheiro
            // first.
            EfetivoAgentePoliticoComissionadoConselheiro ace = new EfetivoAgentePoliticoComissionadoConselheiro(
                    pessoasPublicas);

            SrhConselheiroTutelarModel conselheiro = new MatriculasCalc(pessoasPublicas).getConselheiro();
            SrhPessoaPublicaModel efetivo = ace.obterEfetivo();

            List<SrhVerbaModel> verbasConselheiro = verbasCalculo.getVerbasConselheiroPorTipoCalculo(
                    conselheiro, TpCalculoType.MENSAL);
            verbasConselheiro.addAll(verbasCalculo.getVerbasConselheiroPorTipoCalculo(conselheiro,
                    TpCalculoType.DECIMO_2A_PARCELA));
            List<SrhVerbaModel> verbasEfetivo = verbasCalculo.getVerbasServidorPorTipoCalculo(
                    (SrhServidorModel) efetivo, TpCalculoType.MENSAL);
            verbasEfetivo.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) efetivo,
                    TpCalculoType.DECIMO_2A_PARCELA));

            MatriculaCalc conselheiroPP = new MatriculaCalc(conselheiro, verbasConselheiro);
            MatriculaCalc efetivoPP = new MatriculaCalc(efetivo, verbasEfetivo);

            List<MatriculaCalc> matriculasCalcMensal = new ArrayList<MatriculaCalc>();

            matriculasCalcMensal.add(conselheiroPP);
            matriculasCalcMensal.add(efetivoPP);

            ExecucaoCalculoSegParDecimoDiversasMatriculas calculoRemuneracaoParticionada = new ExecucaoCalculoSegParDecimoDiversasMatriculas(
                    contexto,
                    matriculasCalcMensal);

            calculos.add(calculoRemuneracaoParticionada);
            return calculos;

        }
        else if (matriculas.isEmpregadoPublicoConselheiro()) {

            // Handles a conselheiro paired with a servidor; the servidor is looked up by the same
            // predicates that choose among the combinations.
            SrhConselheiroTutelarModel conselheiro = new MatriculasCalc(pessoasPublicas).getConselheiro();
            SrhServidorModel servidor = null;
            if (matriculas.isConselheiroEfetivo()) {
                servidor = new MatriculasCalc(pessoasPublicas).getEfetivo();
            } else if (matriculas.isEmpregadoPublicoConselheiro()) {
                servidor = new MatriculasCalc(pessoasPublicas).getEmpregadoPublico();
            }

            List<SrhVerbaModel> verbasConselheiro = verbasCalculo.getVerbasConselheiroPorTipoCalculo(conselheiro,
                    TpCalculoType.MENSAL);
            verbasConselheiro.addAll(verbasCalculo.getVerbasConselheiroPorTipoCalculo(conselheiro,
                    TpCalculoType.DECIMO_2A_PARCELA));
            List<SrhVerbaModel> verbasEfetivo = verbasCalculo.getVerbasServidorPorTipoCalculo(servidor,
                    TpCalculoType.MENSAL);
            verbasEfetivo.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo(servidor,
                    TpCalculoType.DECIMO_2A_PARCELA));

            MatriculaCalc conselheiroCalc = new MatriculaCalc(conselheiro, verbasConselheiro);
            MatriculaCalc efetivoCalc = new MatriculaCalc(servidor, verbasEfetivo);

            // ListMatriculasInstance collects the entries in call order, so the conselheiro
            // precedes the servidor in the combined calculation.
            calculos.add(new ExecucaoCalculoSegParDecimoDiversasMatriculas(contexto,
                    new ListMatriculasInstance().comMatricula(conselheiroCalc).comMatricula(efetivoCalc).toList()));
            return calculos;

        } 
        // JOVEM APRENDIZ/EFETIVO ou EMPREGADO PUBLICO/EFETIVO
        else if (matriculas.isEfetivoEmpregadoPublico() || matriculas.isEfetivoJovemAprendiz()) {

            // matriculaUm is the efetivo and matriculaDois the empregado público or jovem
            // aprendiz; the list built below puts matriculaDois first.
            SrhServidorModel matriculaUm = new MatriculasCalc(pessoasPublicas).getEfetivo();
            SrhServidorModel matriculaDois = new MatriculasCalc(pessoasPublicas).getEmpregadoPublicoOuJovemAprendiz();

            List<SrhVerbaModel> verbasEfetivo = verbasCalculo.getVerbasServidorPorTipoCalculo(matriculaUm,
                    TpCalculoType.MENSAL);
            verbasEfetivo.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo(matriculaUm,
                    TpCalculoType.DECIMO_2A_PARCELA));
            List<SrhVerbaModel> verbasEmpregadoPublico = verbasCalculo.getVerbasServidorPorTipoCalculo(matriculaDois,
                    TpCalculoType.MENSAL);
            verbasEmpregadoPublico.addAll(verbasCalculo.getVerbasServidorPorTipoCalculo(matriculaDois,
                    TpCalculoType.DECIMO_2A_PARCELA));

            MatriculaCalc efetivoCalc = new MatriculaCalc(matriculaUm, verbasEfetivo);
            MatriculaCalc empregadoPublicoCalc = new MatriculaCalc(matriculaDois, verbasEmpregadoPublico);

            calculos.add(new ExecucaoCalculoSegParDecimoDiversasMatriculas(contexto,
                    new ListMatriculasInstance().comMatricula(empregadoPublicoCalc).comMatricula(efetivoCalc)
                            .toList()));
            return calculos;

        }

        else if (matriculas.isAgentePoliticoEfetivoEfetivo() || matriculas.isComissionadoEfetivoEfetivo()) {
            
            
            // One agente político or comissionado with several efetivos: one combined
            // ACEfetivoEfetivo calculation, then one per-matricula calculation per efetivo, so two
            // efetivos give three elements.
            EfetivoAgentePoliticoComissionadoConselheiro ace = new EfetivoAgentePoliticoComissionadoConselheiro(pessoasPublicas);
            SrhPessoaPublicaModel ac = ace.obterAgentePoliticoComissionadoConselheiro();
            
            List<SrhVerbaModel> verbasAgentePolitico = verbasCalculo.getVerbasServidorPorTipoCalculo(
                    (SrhServidorModel) ac, TpCalculoType.MENSAL);
            verbasAgentePolitico.addAll(this.verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) ac, TpCalculoType.DECIMO_2A_PARCELA));
            
            MatriculaCalc agentePoliticoPP = new MatriculaCalc(ac, verbasAgentePolitico);

            List<MatriculaCalc> efetivosCalc = new ArrayList<MatriculaCalc>();

            // Every efetivo returned by obterEfetivos gets its own MENSAL plus DECIMO_2A_PARCELA
            // verbas, kept in the order obterEfetivos returns them.
            for (SrhPessoaPublicaModel efetivo : ace.obterEfetivos()) {
                List<SrhVerbaModel> verbasEfetivo = verbasCalculo.getVerbasServidorPorTipoCalculo(
                        (SrhServidorModel) efetivo, TpCalculoType.MENSAL);
                verbasEfetivo.addAll(this.verbasCalculo.getVerbasServidorPorTipoCalculo((SrhServidorModel) efetivo, TpCalculoType.DECIMO_2A_PARCELA));
                MatriculaCalc efetivoPP = new MatriculaCalc(efetivo, verbasEfetivo);
                efetivosCalc.add(efetivoPP);
            }

            ExecucaoCalculoSegParDecimoACEfetivoEfetivo calculoMensalAGCEfetivo = new ExecucaoCalculoSegParDecimoACEfetivoEfetivo(contexto, agentePoliticoPP,
                        efetivosCalc);
            
            calculos.add(calculoMensalAGCEfetivo);
            
            // Reuses the same MatriculaCalc objects that were passed to the combined calculation,
            // in the same order.
            for (MatriculaCalc efetivoCalc : efetivosCalc) {
                ExecucaoCalculoSegParDecimoMatricula calculoEfetivo = new ExecucaoCalculoSegParDecimoMatricula(
                        contexto, efetivoCalc);
                calculos.add(calculoEfetivo);
            }
                       
            return calculos;
        } else {
            // Every combination not matched above ends here; MatriculasAsString puts the
            // registrations into the message so the unsupported mix can be identified.
            throw new ExceptionBusiness(
                    "Combinação de Matrículas não suportada no cálculo da segunda parcela do décimo["
                            + new MatriculasAsString(pessoasPublicas).getMatriculasAsString() + "]");
        }

    }

    /**
     * True when MatriculasCalc reports any of nine combinations. Because this helper is consulted
     * before isAgentePoliticoEfetivo, a comissionado with efetivo pair is settled as one combined
     * calculation and never reaches the ACE branch.
     */
    private boolean isCombinacoesCalculadasIndividualmente(MatriculasCalc matriculas) {
        if (matriculas.isEmpregadoPublicoEstagiario()) {
            return true;
        }

        else if (matriculas.isEmpregadoPublicoJovemAprendiz()) {
            return true;
        }

        else if (matriculas.isEfetivoEfetivo()) {
            return true;
        }

        else if (matriculas.isEmpregadoPublicoEmpregadoPublico()) {
            return true;
        }

        else if (matriculas.isJovemAprendizJovemAprendiz()) {
            return true;
        }

        else if (matriculas.isLicenciadoAposentado()) {
            return true;
        }

        else if (matriculas.isLicenciadoPensionista()) {
            return true;
        }

        else if (matriculas.isLicenciadoLicenciadoAposentado()) {
            return true;
        }
        else if (matriculas.isComissionadoEfetivo()) {
            return true;
        }

        return false;
    }

    /**
     * True for any of five mixes of aposentados and pensionistas, with two or three registrations;
     * any other mix falls through to the efetivo tests that follow.
     */
    private boolean ehMatriculaAposentadoOuPensinistasOuCombinacoesEntreAponsetadoEPensinista(MatriculasCalc matriculas) {
        if (matriculas.isAposentadoAposentado()) {
            return true;
        }

        else if (matriculas.isPensionistaPensionista()) {
            return true;
        }

        else if (matriculas.isAposentadoPensionista()) {
            return true;
        }

        else if (matriculas.isAposentadoPensionistaPensionista()) {
            return true;
        }

        else if (matriculas.isAposentadoAposentadoPensionista()) {
            return true;
        }

        return false;
    }

    /**
     * Stops at the first registration that is not a beneficiary. It returns true for an empty
     * list, which sends empty input down the beneficiary branch.
     */
    private boolean isSomenteBeneficiarios(List<? extends SrhPessoaPublicaModel> pessoasPublicas) {
        Boolean apenasBeneficiarios = true;
        for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
            if (!pessoaPublica.isBeneficiario()) {
                apenasBeneficiarios = false;
                break;
            }
        }
        return apenasBeneficiarios;
    }

}
