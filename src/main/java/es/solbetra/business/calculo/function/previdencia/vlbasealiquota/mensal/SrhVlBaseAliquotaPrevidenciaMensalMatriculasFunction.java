/*
 * Computes the monthly social-security contribution base for one person who holds several public
 * registrations ("matrículas"). calcular runs the single-registration base function on a clone of
 * each registration, with the per-person codes stripped out. It sums those bases and then
 * calculates the per-person codes once over the whole set. It then adjusts the total: it removes
 * configured codes and the inactive ceiling, adds incident code values and other-registration
 * vacation bases, subtracts rescission values, and finally caps the result at the ceiling. Every
 * step writes its trace into the shared ResumoCalculo rc, so the indentation calls must stay
 * paired.
 */
package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.bean.VerbasIncidentes;
import es.solbetra.business.calculo.bean.VerbasPorPessoa;
import es.solbetra.business.calculo.function.CalcularValorAdicionalTempoServico;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.previdencia.LimitadorTetoPrevidencia;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmFeriasOutrasMatriculas;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmRescisao;
import es.solbetra.business.calculo.function.previdencia.vltetoinativo.SrhVlTetoInativoPrevidenciaFunction;
import es.solbetra.business.calculo.function.previdencia.vltetoinativo.SrhVlTetoInativoPrevidenciaFunctionFactory;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunctionFactory;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoQualificacaoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class SrhVlBaseAliquotaPrevidenciaMensalMatriculasFunction extends SrhVlBaseAliquotaPrevidenciaMensalFunction {
    
    /**
     * Label handed to the superclass as this function's name in the calculation trace.
     */
    private static final String NOME_TAG = "Base Alíquota Previdência Matrículas";

    /**
     * Every registration of the person. calcular and the helpers read it directly, and calls such
     * as get(0) and iterator().next() assume it is not empty.
     */
    private List<MatriculaCalc> listMatriculaCalc;
    /**
     * Optional semicolon-separated list of code numbers. When it is null, neither the
     * per-registration factories nor the deduction step use it.
     */
    private Parametro parametrosVerbasNaoDeduzir;

    /**
     * Keeps the list and parameter as given; the other arguments go to the superclass and are
     * later passed on to each per-registration function.
     */
    public SrhVlBaseAliquotaPrevidenciaMensalMatriculasFunction(Contexto contexto, List<MatriculaCalc> matriculaCalc, Integer codAgrupador, TpPrevidenciaType tipoPrevidencia, Integer codAgrupadorFerias, Parametro parametrosVerbasNaoDeduzir) {
        super(NOME_TAG, contexto, codAgrupador, tipoPrevidencia, codAgrupadorFerias);
        this.listMatriculaCalc = matriculaCalc;
        this.parametrosVerbasNaoDeduzir = parametrosVerbasNaoDeduzir;
    }

    @Override
    public BigDecimal calcular() {
        // Opens one indent level for the per-registration block; the matching subtrairRecuo after
        // the loop closes it.
        rc.appendRecuo();

        // Codes that apply once per person rather than once per registration. They are removed
        // from each registration below and calculated a single time for the whole set.
        List<SrhVerbaModel> codigosPorPessoa = new VerbasPorPessoa(listMatriculaCalc).getVerbasPorPessoa(getContexto().getTpCalculo());

        List<SrhPessoaPublicaModel> listPessoasPublicas = new ArrayList<>();
        for (MatriculaCalc matriculaCalc : listMatriculaCalc) {
            listPessoasPublicas.add(matriculaCalc.getPessoaPublica());
        }

        // Built once from every registration so the combination checks inside the loop look at the
        // whole set, not just the current item.
        MatriculasCalc matriculas = new MatriculasCalc(listPessoasPublicas);

        BigDecimal vlBaseSegurado = BigDecimal.ZERO;
        BigDecimal valorAdicionalTempoServico = BigDecimal.ZERO;

        CalcularValorAdicionalTempoServico tratarAts = new CalcularValorAdicionalTempoServico(getContexto());

        // For each registration, computes that registration's own base and adds it to
        // vlBaseSegurado.
        for (MatriculaCalc matricula : listMatriculaCalc) {
        	// Se a combinacao de matriculas no inclui uma matricula de efetivo. Logo, soh ir
			// calcular a base das outras matriculas e nao do efetivo
            if (isCombinacaoComEfetivoNaoIraCalcularBaseDoEfetivo(matriculas) && matricula.getPessoaPublica().ehEfetivo()) {
                continue;
            }

            // Only the RGPS-regime check depends on the current registration. Once the
            // length-of-service addition is computed, it also stays in effect for every later
            // registration in the loop.
            if (isCombinacaoComEfetivoNaoIraCalcularBaseDoEfetivo(matriculas) && matricula.getPessoaPublica().getPrevidencia().ehPrevidenciaRegimeRGPS() && isContemEfetivoComAfastamentoSemVencimento() && !isCombinacaoComAposentadoOuPensionista() && !isCombinacaoComConselheiro()) {
                valorAdicionalTempoServico = tratarAts.calcularValorAdicionalTempoServico(listMatriculaCalc, rc);
            }
            
            // Steps back one level so the registration header sits above its details, then
            // re-indents for them.
            rc.subtrairRecuo();
            rc.append(matricula.getPessoaPublica());
            rc.appendRecuo();

            // Works on a clone so that removing the per-person codes does not alter the
            // registration shared through listMatriculaCalc.
            MatriculaCalc matriculaCalcAux = matricula.getClone();
            
            matriculaCalcAux.getVerbasPessoaPublica().removeAll(codigosPorPessoa);

            SrhVlBaseAliquotaPrevidenciaMensalFunction vlBaseAliquotaPrevidenciaMatriculaFunction = null;
			// distribuido parametros por matricula
			if (parametrosVerbasNaoDeduzir != null) {
				vlBaseAliquotaPrevidenciaMatriculaFunction = new SrhVlBaseAliquotaPrevidenciaMensalFunctionFactory(
						getContexto())
								.comParametro(
										new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), getTipoPrevidencia()))
								.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupador()))
								.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADORFERIAS.name(),
										getCodAgrupadorFerias()))
								.comParametro(parametrosVerbasNaoDeduzir)
								.instanciar(matriculaCalcAux);
			} else {
				vlBaseAliquotaPrevidenciaMatriculaFunction = new SrhVlBaseAliquotaPrevidenciaMensalFunctionFactory(
						getContexto())
								.comParametro(
										new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), getTipoPrevidencia()))
								.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), getCodAgrupador()))
								.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADORFERIAS.name(),
										getCodAgrupadorFerias()))
								.instanciar(matriculaCalcAux);
			}
            // Aligns the child's trace indentation with this one so its appended output nests
            // correctly.
            vlBaseAliquotaPrevidenciaMatriculaFunction.setRecuoBase(rc.getRecuoBase());

            BigDecimal vlBaseAliquotaPrevidenciaMatricula = vlBaseAliquotaPrevidenciaMatriculaFunction.calcular();
            
            // The length-of-service addition applies only to a positive base. For example, base
            // 1000 with addition 200 gives 1200, while base 0 stays 0.
            if (vlBaseAliquotaPrevidenciaMatricula.compareTo(BigDecimal.ZERO) > 0) {

                vlBaseAliquotaPrevidenciaMatricula = vlBaseAliquotaPrevidenciaMatricula.add(valorAdicionalTempoServico);

            }

            rc.append(vlBaseAliquotaPrevidenciaMatriculaFunction);

            vlBaseSegurado = vlBaseSegurado.add(vlBaseAliquotaPrevidenciaMatricula);

        }
        
        rc.subtrairRecuo();

		// Selects the per-person codes that have an incidence for this grouping code, so they
		// enter the base once for the whole person.
		List<SrhVerbaModel> codigosIncidentes = new VerbasIncidentes(codigosPorPessoa, getContexto().getIncidencias())
				.getVerbasIncidencias(getCodAgrupador());

        // retirar incidencia de verba de ATS em combinacoes de agente politico ou
		// comissionado com efetivo
        if (isAgentePoliticoOuComissionado())
        	codigosIncidentes = tratarAts.removerVerbasAdicionalTempoServico(codigosIncidentes);
        
        // Calculates those codes against all registrations; the same list is passed as both of the
        // last two arguments.
        CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(rc.getRecuoBase());
        List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentes, getContexto(), listMatriculaCalc,
                listMatriculaCalc);
        rc.append(acumula);

        // Turns the calculated codes into the value list that is summed into the base further
        // down.
        SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = new SrhCodigosIncidentesComValorFunctionFactory(getContexto())
                .comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados))
                .instanciar();

        codigosIncidentesPrevComValorFunction.setRecuoBase(rc.getRecuoBase());
        List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
        rc.append(codigosIncidentesPrevComValorFunction);
        // Carries the child function's items over into this function's output.
        copiarItensFunction(codigosIncidentesPrevComValorFunction);

        // soma somente verbas especificas que devem ser deduzidas da base - desconsiderar
        BigDecimal vlrVerbasDesconsiderar = BigDecimal.ZERO;
        // For example, the parameter "101;205" becomes ["101","205"], and code 101 worth 50 plus
        // code 205 worth 30 subtract 80. Matching is exact text equality with
        // getNrVerba().toString().
        if (parametrosVerbasNaoDeduzir != null && parametrosVerbasNaoDeduzir.getAsString() != null) {
            // Separate trace so the matched codes appear grouped under their total.
            ResumoCalculo rcDesconsiderar = new ResumoCalculo(rc.getRecuoBase());
            rcDesconsiderar.appendRecuo();
            List<String> verbasDesconsiderar = convertStringEmList(parametrosVerbasNaoDeduzir.getAsString());
            for (VerbaCalculada vc : codigosCalculados) {
                if (verbasDesconsiderar.contains(vc.getVerba().getNrVerba().toString())) {
                    vlrVerbasDesconsiderar = vlrVerbasDesconsiderar.add(vc.getValor());
                    rcDesconsiderar.append(vc.getVerba().getNrVerba() + " - " + vc.getVerba().getNmVerba() + " : " + vc.getValor());
                }
            }
            rc.append("Valor verbas desconsiderar : " + vlrVerbasDesconsiderar);
            rc.append(rcDesconsiderar);
            vlBaseSegurado = vlBaseSegurado.subtract(vlrVerbasDesconsiderar);
        }

        // Subtracts the inactive ceiling only in the per-person RPPS discount case with more than
        // one retired or pensioner registration.
        if (isContemMatriculasAposentadoPensionista()) {
            BigDecimal vlTetoInativos = recuperarValorTetoInativos();
            vlBaseSegurado = vlBaseSegurado.subtract(vlTetoInativos);
        }

        // Adds the summed values of the per-person incident codes computed above.
        vlBaseSegurado = vlBaseSegurado.add(new SomaCodigosCalculados(codigosIncidentesPrevComValor).somarCodigos());
        
        // The regime used for the final ceiling comes from the first registration.
        SrhPrevidenciaModel previdencia = listMatriculaCalc.get(0).getPessoaPublica().getPrevidencia();
        
        // Base already calculated in a rescission for the first registration's public person is
        // taken out of this month's base.
        BigDecimal valoBaseRescisao = new ValorCalculadoEmRescisao().obterValorBasePrevidenciaCalculadoEmRescisao(rc, getContexto(), listMatriculaCalc.get(0).getPessoaPublica());
        
        vlBaseSegurado = vlBaseSegurado.subtract(valoBaseRescisao);

        // Base de férias de outras matrículas
        vlBaseSegurado = vlBaseSegurado.add(new ValorCalculadoEmFeriasOutrasMatriculas().obterValorBasePrevidenciaFerias(rc, getContexto(), listPessoasPublicas, getCodAgrupadorFerias()));
        
        // Passes the running base through TratarOutrosVinculosContribuinteIndividual, which
        // returns the adjusted value.
        vlBaseSegurado = new TratarOutrosVinculosContribuinteIndividual().obterValorBase(getContexto(), rc, listMatriculaCalc,
                vlBaseSegurado);

        // Caps the final base at the ceiling of the calculation month for that regime, and stores
        // it in the inherited field that calcular returns.
        bigDecimal = new LimitadorTetoPrevidencia().limitarAoTeto(getContexto().getCompetenciaCalculo(), previdencia, vlBaseSegurado);

        gerarItemFuncao(getTpFunction(), bigDecimal);

        return bigDecimal;
    }

    /**
     * True when the set matches one of the five combinations in which an effective registration
     * coexists with another role, so the effective base is left out of the per-registration sum.
     */
    private boolean isCombinacaoComEfetivoNaoIraCalcularBaseDoEfetivo(MatriculasCalc matriculas) {
        return matriculas.isAgentePoliticoEfetivoEfetivo() ||
                matriculas.isComissionadoEfetivoEfetivo() ||
                matriculas.isComissionadoEfetivo() ||
                matriculas.isAgentePoliticoEfetivo() ||
                matriculas.isConselheiroEfetivo();
    }

    /**
     * Returns true when the list is non-empty and every effective registration has the whole month
     * as unpaid leave. It returns false as soon as one effective registration does not, and false
     * for an empty list.
     */
    private boolean isContemEfetivoComAfastamentoSemVencimento() {
        Boolean contemEfetivo = false;
        for (MatriculaCalc matriculaCalc : listMatriculaCalc) {
            contemEfetivo = true;
            if (matriculaCalc.getPessoaPublica().ehEfetivo() &&
                    !getContexto().getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento(matriculaCalc.getPessoaPublica().getIdPessoaPublica(),
                            getContexto().getCompetenciaCalculo())) {
                return false;
            }
        }

        if (contemEfetivo)
            return true;
        return false;
    }

    /**
     * Same combinations as isCombinacaoComEfetivoNaoIraCalcularBaseDoEfetivo minus the councillor
     * one. It decides whether length-of-service codes are dropped from the incident codes.
     */
    private boolean isAgentePoliticoOuComissionado() {
        List<SrhPessoaPublicaModel> lista = new ArrayList<>();
        for (MatriculaCalc matriculaCalc : listMatriculaCalc) {
            lista.add(matriculaCalc.getPessoaPublica());
        }
        MatriculasCalc matriculas = new MatriculasCalc(lista);

        return matriculas.isAgentePoliticoEfetivoEfetivo() ||
                matriculas.isComissionadoEfetivoEfetivo() ||
                matriculas.isComissionadoEfetivo() ||
                matriculas.isAgentePoliticoEfetivo();
    }

    /**
     * Rebuilds MatriculasCalc from the list on each call and reports the retiree or pensioner
     * combinations.
     */
    private Boolean isCombinacaoComAposentadoOuPensionista() {
        List<SrhPessoaPublicaModel> listPessoasPublicas = new ArrayList<>();
        for (MatriculaCalc matriculaCalc : listMatriculaCalc) {
            listPessoasPublicas.add(matriculaCalc.getPessoaPublica());
        }
        MatriculasCalc matriculas = new MatriculasCalc(listPessoasPublicas);

        if (matriculas.isAgentePoliticoAposentado() ||
            matriculas.isComissionadoAposentado()   ||
            matriculas.isAposentadoPensionista()    )
            return true;
        else
            return false;
    }

    /**
     * True when any registration in the set is a councillor, per MatriculasCalc.isHaConselheiro.
     */
    private Boolean isCombinacaoComConselheiro() {
        List<SrhPessoaPublicaModel> listPessoasPublicas = new ArrayList<>();
        for (MatriculaCalc matriculaCalc : listMatriculaCalc) {
            listPessoasPublicas.add(matriculaCalc.getPessoaPublica());
        }
        MatriculasCalc matriculas = new MatriculasCalc(listPessoasPublicas);

        if (matriculas.isHaConselheiro())
            return true;
        else
            return false;
    }

    /**
     * Splits on ";" only, without trimming, so "101; 205" yields " 205", which matches no code
     * number; the returned list has a fixed size.
     */
    private List<String> convertStringEmList(String asString) {
        String array[] = asString.split(";");
        return Arrays.asList(array);
    }

    /**
     * Looks up all public registrations of the physical person in the context, not only those in
     * listMatriculaCalc. For example, two retired registrations give true and one gives false.
     */
    private boolean isContemMatriculasAposentadoPensionista() {
        if (!isDescontoPrevidênciaRPPSPorPessoaFisica()) {
            return false;
        }

        List<SrhPessoaPublicaModel> listaPessoasPublicas = getContexto().getPessoasPublicasPorPessoa()
                              .get(listMatriculaCalc.iterator().next().getPessoaPublica().getPessoaFisica().getCodPessoa());

        if (listaPessoasPublicas == null || listaPessoasPublicas.size() == 0) {
            return false;
        }

        Integer quantidade = 0;
        for (SrhPessoaPublicaModel pessoaPublica : listaPessoasPublicas) {
            if (pessoaPublica.isAposentado() || pessoaPublica.isPensionista())
                quantidade++;
        }

        return quantidade > 1;
    }

    /**
     * True only when the code on top of the context's execution stack has number 22003 and is
     * qualified to run once per physical person; an empty stack gives false.
     */
    private boolean isDescontoPrevidênciaRPPSPorPessoaFisica() {
        if (getContexto().getCodigoTopoPilhaExecucao() == null) {
            return false;
        }

        Integer descontoPrevidênciaRPPS = 22003;
        SrhVerbaModel verba = getContexto().getCodigoTopoPilhaExecucao();
        if (verba.getNrVerba().equals(descontoPrevidênciaRPPS)) {
            return verba.getTipoQualificacao().equals(TpCodigoQualificacaoType.VERBA_SOMENTE_UMA_VEZ_POR_PESSOA_FISICA);
        }
        return false;
    }

    /**
     * The inactive-ceiling function is instantiated for the first registration. Its trace and
     * items are merged here so they appear with this calculation.
     */
    private BigDecimal recuperarValorTetoInativos() {
        SrhVlTetoInativoPrevidenciaFunction tetoInativosFunction = new SrhVlTetoInativoPrevidenciaFunctionFactory(getContexto()).instanciar(listMatriculaCalc.iterator().next());

        tetoInativosFunction.setRecuoBase(rc.getRecuoBase());
        BigDecimal tetoInativos = tetoInativosFunction.calcular();

        rc.append(tetoInativosFunction);
        copiarItensFunction(tetoInativosFunction);

        return tetoInativos;
    }
}
