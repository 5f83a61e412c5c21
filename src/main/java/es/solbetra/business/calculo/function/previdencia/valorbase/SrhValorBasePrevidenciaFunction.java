/*
 * Computes the monthly social-security contribution base for one, two or three matrículas: the
 * employer (patronal) base when TIPOBASEPREVIDENCIA is BRUTA, or the insured (segurado) base when
 * it is LIQUIDA or absent. calcular chooses the branch, and calcularPatronal or calcularSegurado
 * dispatch on the count and kinds of matrículas. The helpers collect the verbas incident for
 * codAgrupador, value them through CalculaVerbasIncidentes and
 * SrhCodigosIncidentesComValorFunction, sum them, and then cap or check the total. Pairs of like
 * kinds recurse into new instances of this class, one per matrícula. Results build up in the
 * inherited bigDecimal field, and sub-function traces are appended to the inherited rc summary.
 */
package es.solbetra.business.calculo.function.previdencia.valorbase;

import es.brucutu.business.CopiaDados;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.bean.VerbasIncidentes;
import es.solbetra.business.calculo.bean.VerbasPorPessoa;
import es.solbetra.business.calculo.function.CalcularValorAdicionalTempoServico;
import es.solbetra.business.calculo.function.CombinacaoEfeticoQueContemAgentePoliticoComissionadoConselheiroValidator;
import es.solbetra.business.calculo.function.ParametroObrigatorioValidator;
import es.solbetra.business.calculo.function.PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.ValidarSeExisteEfetivoVinculadoCombinacaoMatricula;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculaCalcTerminoPensao;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.diaria.codigosretirarbase.SrhCodigosDiariaRetirarBaseFunction;
import es.solbetra.business.calculo.function.diaria.codigosretirarbase.SrhCodigosDiariaRetirarBaseFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.LimitadorTetoPrevidencia;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaFunctionUtil;
import es.solbetra.business.calculo.function.previdencia.PrevidenciaMes;
import es.solbetra.business.calculo.function.previdencia.RemoverVerbaFeriasBaseBasePrevidenciaParaCombinacaoMatricula;
import es.solbetra.business.calculo.function.previdencia.SrhTratarVerbasLicencaMesUtil;
import es.solbetra.business.calculo.function.previdencia.TpBasePrevidenciaType;
import es.solbetra.business.calculo.function.previdencia.ValorCalculadoEmRescisao;
import es.solbetra.business.calculo.function.previdencia.vlbase.patronal.VerificaValorBasePrevidenciaPatronal;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.SrhVlBaseAliquotaPrevidenciaFunction;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.SrhVlBaseAliquotaPrevidenciaFunctionFactory;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal.SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal.TratarOutrosVinculosContribuinteIndividual;
import es.solbetra.business.calculo.function.previdencia.vltetoinativo.SrhVlTetoInativoPrevidenciaFunction;
import es.solbetra.business.calculo.function.previdencia.vltetoinativo.SrhVlTetoInativoPrevidenciaFunctionFactory;
import es.solbetra.business.calculo.function.service.CalculaVerba;
import es.solbetra.business.calculo.function.util.AcumulaItens;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunctionFactory;
import es.solbetra.business.calculo.function.verba.itensferiasincidentes.SrhItensFeriasIncidentesFunction;
import es.solbetra.business.calculo.function.verba.itensferiasincidentes.SrhItensFeriasIncidentesFunctionFactory;
import es.solbetra.business.calculo.function.verba.vlcodigo.SrhVlCodigoVDFunction;
import es.solbetra.business.calculo.function.verba.vlcodigo.SrhVlCodigoVDFunctionFactory;
import es.solbetra.business.calculo.function.verba.vltotalvantagens.mensal.SrhValorTotalVantagensMensalFunction;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.lancamento.SrhTerminoPensaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.funcao.TpFunctionPrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoQualificacaoType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SrhValorBasePrevidenciaFunction extends SrhAbstractFunctionBigDecimal {
    /**
     * Public identifier of the function. It matches the tpFunction value that the generated items
     * are tagged with.
     */
    public static final String NOME_UPPER = "VLBASEPREVIDENCIA";
    /**
     * Label handed to the superclass constructor for this function's trace entries.
     */
    private static final String NOME_TAG = "Base Previdência Mensal Matrículas";
    /**
     * Type passed to every gerarItemFuncao call, so each item recorded here carries the
     * VLBASEPREVIDENCIA type.
     */
    private TpFunctionPrevidenciaType tpFunction = TpFunctionPrevidenciaType.VLBASEPREVIDENCIA;
    /**
     * Required parameter. Every branch passes it to VerbasIncidentes.getVerbasIncidencias to pick
     * the incident verbas, and it is forwarded unchanged to sub-functions and recursive instances.
     */
    private Integer codAgrupador;
    /**
     * Optional parameter that stays null unless CODAGRUPADORFERIAS is informed. When it is
     * non-null and PrevidenciaMes reports a previdência month, vacation items of this agrupador
     * are added to the insured bases.
     */
    private Integer codAgrupadorFerias;
    /**
     * Required regime filter. PrevidenciaFunctionUtil.isPrevidenciaServidor compares it with a
     * matrícula's regime, and when they differ most branches return the inherited bigDecimal
     * untouched.
     */
    private TpPrevidenciaType tipoPrevidencia;
    /**
     * Chooses the branch in calcular. BRUTA leads to the patronal path and LIQUIDA to the segurado
     * path, and getTipoBasePrevidencia makes LIQUIDA the default.
     */
    private TpBasePrevidenciaType tpBasePrevidencia;
    /**
     * Matrículas being calculated. Two and three get dedicated paths and more than three raise
     * ExceptionBusiness. When ValidarSeExisteEfetivoVinculadoCombinacaoMatricula reports an agente
     * político, comissionado or conselheiro without an efetivo link, any size falls to the single
     * path, which reads only the first element.
     */
    private List<MatriculaCalc> matriculas;
    /**
     * Semicolon-separated verba numbers kept as text. Values of the matching verbas are subtracted
     * from the servidor bases. Matching compares each piece with getNrVerba().toString(), so
     * "100;200" matches verbas 100 and 200, but "100; 200" would miss 200 because of the space.
     */
    private String naoDeduzirValorVerba;

    /**
     * Reads the parameters into fields once, and every later calculation uses those fields. The
     * matriculas list is kept as the reference passed in. Optional parameters are read only when
     * isParametroInformado is true, so a parameter that is absent leaves its field null, which is
     * what the null checks elsewhere rely on.
     */
    public SrhValorBasePrevidenciaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
        super(NOME_TAG, contexto);
        this.matriculas = matriculas;
        new ParametroObrigatorioValidator(TpFunctionPrevidenciaType.VLBASEPREVIDENCIA.getAssinaturaParcial(),
                parametros, new TpParamFuncaoCalculoType[]{TpParamFuncaoCalculoType.CODAGRUPADOR, TpParamFuncaoCalculoType.TIPOPREVIDENCIA})
                .validar();

        this.tpBasePrevidencia = this.getTipoBasePrevidencia(parametros);
        this.codAgrupador = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADOR.name()).getAsInteger();
        this.tipoPrevidencia = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name()).getAsTpPrevidencia();
        if (parametros.isParametroInformado(TpParamFuncaoCalculoType.CODAGRUPADORFERIAS.name())) {
            this.codAgrupadorFerias = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADORFERIAS.name()).getAsInteger();
        }

        if (parametros.isParametroInformado(TpParamFuncaoCalculoType.NAODEDUZIRVALORVERBA.name())) {
            this.naoDeduzirValorVerba = parametros.getParametroPorNome(TpParamFuncaoCalculoType.NAODEDUZIRVALORVERBA.name()).getAsString();
        }

    }

    /**
     * Produces the final base. The 13th-salary complement is computed first and is added in both
     * branches after the main value. When the verba on top of the execution stack is neither a
     * base-calculation verba nor a patronal one, a positive rescission value is also added. For
     * example, a segurado base of 3000 plus a rescission base of 500 returns 3500.
     */
    @Override
    public BigDecimal calcular() {
        // This value is zero unless the calculation is DECIMO_2A_PARCELA for a
        // comissionado-efetivo pair or trio; see
        // calcularValorComplementoDecimoTerceiroComissionadoEfetivo.
        BigDecimal valorComplementoDecimoTerceiroComissionadoEfetivo = this.calcularValorComplementoDecimoTerceiroComissionadoEfetivo();
        SrhVerbaModel verbaEmExecucao = this.getContexto().getCodigoTopoPilhaExecucao();
        if (TpBasePrevidenciaType.BRUTA.equals(this.tpBasePrevidencia)) {
            BigDecimal valorBasePatronal = this.calcularPatronal();
            SrhPrevidenciaModel previdencia = this.matriculas.get(0).getPessoaPublica().getPrevidencia();
            // The employer cap applies only to an RPPS regime whose validarTetoPrevidencia is SIM,
            // and it reads the regime of the first matrícula. The trace line is written only when
            // the cap lowers the value. For example, a base of 10000 with a teto of 8000 logs the
            // line and returns 8000.
            if (TpPrevidenciaType.RPPS.equals(previdencia.getTpPrevidencia()) && TpSimNaoType.SIM.equals(previdencia.getValidarTetoPrevidencia())) {
                BigDecimal vlBase = (new LimitadorTetoPrevidencia()).limitarAoTeto(this.getContexto().getCompetenciaCalculo(), previdencia, valorBasePatronal);
                if (valorBasePatronal.compareTo(vlBase) > 0) {
                    this.rc.append("Validar Teto Previdência Patronal: " + previdencia.getValidarTetoPrevidencia().getDescription() + " [" + previdencia.getNrPrevidencia() + " - " + previdencia.getTpPrevidencia().name() + "]");
                    valorBasePatronal = vlBase;
                }
            }

            // The complement is added after the teto step, so it is never limited by it.
            valorBasePatronal = valorBasePatronal.add(valorComplementoDecimoTerceiroComissionadoEfetivo);
            // A zero or negative patronal base gets no rescission saldo added, and neither does
            // any call made while a base-calculation or patronal verba is running.
            if (!verbaEmExecucao.isBaseCalculo() && !verbaEmExecucao.isPatronal() && valorBasePatronal.compareTo(BigDecimal.ZERO) > 0) {
                BigDecimal valorPatronalSaldoRescisao = (new ValorCalculadoEmRescisao()).obterValorBasePatronalPrevidenciaSaldoSalarioRescisao(this.rc, this.getContexto(), this.matriculas.get(0).getPessoaPublica());
                if (valorPatronalSaldoRescisao.compareTo(BigDecimal.ZERO) > 0) {
                    valorBasePatronal = valorBasePatronal.add(valorPatronalSaldoRescisao);
                }
            }

            return valorBasePatronal;
        } else if (TpBasePrevidenciaType.LIQUIDA.equals(this.tpBasePrevidencia)) {
            BigDecimal valorBaseSegurado = this.calcularSegurado();
            valorBaseSegurado = valorBaseSegurado.add(valorComplementoDecimoTerceiroComissionadoEfetivo);
            if (!verbaEmExecucao.isBaseCalculo() && !verbaEmExecucao.isPatronal() && valorBaseSegurado.compareTo(BigDecimal.ZERO) > 0) {
                // The rescission base is looked up for the first matrícula's pessoa pública. It is
                // passed through TreatNull.getBigDecimal, and only a positive result is added.
                BigDecimal valorBasePrevidenciaRescisao = (new ValorCalculadoEmRescisao()).obterValorBasePrevidenciaCalculadoEmRescisao(this.rc, this.getContexto(), this.matriculas.get(0).getPessoaPublica());
                if (TreatNull.getBigDecimal(valorBasePrevidenciaRescisao).compareTo(BigDecimal.ZERO) > 0) {
                    valorBaseSegurado = valorBaseSegurado.add(valorBasePrevidenciaRescisao);
                }
            }

            return valorBaseSegurado;
        } else {
            // This is reached only when the TIPOBASEPREVIDENCIA parameter yields a type other than
            // BRUTA or LIQUIDA.
            throw new ExceptionBusiness("Tipo de Base Previdência [" + this.tpBasePrevidencia + "] não é suportado pela função VlBasePrevidencia");
        }
    }

    /**
     * Serializes the parameters for display. The required pair is written as NAME:value joined by
     * a comma, and the optional ones are appended only when their fields are non-null. For
     * example, codAgrupador 5 with an RPPS type and no optional parameters gives
     * "CODAGRUPADOR:5,TIPOPREVIDENCIA:RPPS".
     */
    @Override
    public String getParametrosFunctionAsString() {
        StringBuilder parametrosAsString = new StringBuilder();
        parametrosAsString.append(TpParamFuncaoCalculoType.CODAGRUPADOR);
        parametrosAsString.append(":");
        parametrosAsString.append(this.codAgrupador);
        parametrosAsString.append(",");
        parametrosAsString.append(TpParamFuncaoCalculoType.TIPOPREVIDENCIA);
        parametrosAsString.append(":");
        parametrosAsString.append(this.tipoPrevidencia);
        if (this.codAgrupadorFerias != null) {
            parametrosAsString.append(TpParamFuncaoCalculoType.CODAGRUPADORFERIAS);
            parametrosAsString.append(":");
            parametrosAsString.append(this.codAgrupadorFerias);
        }

        if (this.naoDeduzirValorVerba != null) {
            parametrosAsString.append(TpParamFuncaoCalculoType.NAODEDUZIRVALORVERBA);
            parametrosAsString.append(":");
            parametrosAsString.append(this.naoDeduzirValorVerba);
        }

        return parametrosAsString.toString();
    }

    /**
     * Dispatches the employer base. The multi-matrícula paths run only when there is more than one
     * matrícula and the validator does not flag an agente político, comissionado or conselheiro
     * lacking an efetivo link. A pair of like kinds is summed per matrícula, other pairs go to
     * calcularPatronalACE, and three matrículas go to calcularPatronalACEE. Everything else uses
     * the first matrícula alone.
     */
    private BigDecimal calcularPatronal() {
        if (this.matriculas.size() != 1 && !(new ValidarSeExisteEfetivoVinculadoCombinacaoMatricula()).isAgentePoliticoComissionadoConselheiroSemVinculoComEfetivoESemRemunueracaoEfetivo(this.matriculas, this.getContexto())) {
            if (this.matriculas.size() == 2) {
                return this.isCombinacaoMatriculaValida() ? this.calcularPatronalMatriculas() : this.calcularPatronalACE();
            } else if (this.matriculas.size() == 3) {
                return this.calcularPatronalACEE();
            } else {
                throw new ExceptionBusiness("A Função VlBasePrevidencia não suporta mais que três matrículas.");
            }
        } else {
            MatriculaCalc matriculaCalc = this.matriculas.get(0);
            // A regime different from tipoPrevidencia contributes nothing, and the inherited
            // bigDecimal is returned unchanged.
            if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(matriculaCalc, this.tipoPrevidencia)) {
                return this.bigDecimal;
            } else {
                SrhPessoaPublicaModel matricula = matriculaCalc.getPessoaPublica();
                // An efetivo whose pessoa física also has an active comissionado yields no base of
                // its own here. calcularPatronalServidor, when run for a comissionado-efetivo
                // combination, adds efetivo bases through SrhVlBaseAliquotaPrevidenciaFunction.
                if (this.isCalculandoEfetivoQueContemComissionadoAtivo(matriculaCalc)) {
                    return this.bigDecimal;
                } else if (matriculaCalc.isServidor()) {
                    return this.calcularPatronalServidor(matriculaCalc);
                } else if (!matriculaCalc.isAposentado() && !matriculaCalc.isPensionista()) {
                    if (matriculaCalc.isConselheiro()) {
                        return this.calcularPatronalConselheiro(matriculaCalc);
                    } else {
                        throw new ExceptionBusiness("Tipo de Pessoa Pública[" + matricula.getTipoPessoaPublica() + "] não suportado pela tag VlBasePrevidencia");
                    }
                } else {
                    return this.calcularPatronalAposentadoOuPensionista(matriculaCalc);
                }
            }
        }
    }

    /**
     * Lists the pairs whose matrículas are computed independently and summed by
     * calcularPatronalMatriculas or calcularSeguradoMatriculas. Any other pair of two is treated
     * as an efetivo combined with an agente político, comissionado or conselheiro.
     */
    private boolean isCombinacaoMatriculaValida() {
        MatriculasCalc matriculasCalc = new MatriculasCalc(this.matriculas);
        return matriculasCalc.isAposentadoAposentado() || matriculasCalc.isEfetivoEfetivo() || matriculasCalc.isEmpregadoPublicoEmpregadoPublico() || matriculasCalc.isEfetivoEmpregadoPublico() || matriculasCalc.isJovemAprendizJovemAprendiz() || matriculasCalc.isEfetivoJovemAprendiz();
    }

    /**
     * Returns true for every combination except comissionado-efetivo and agente político-efetivo.
     * For those two, it returns true only when the regime of the non-efetivo matrícula equals
     * tipoPrevidencia. It gates only the first vacation branch of calcularPatronalACE.
     */
    private boolean validarTipoPrevidenciaParaCombinacoesComissionadoEfetivoEAgentePoliticoEfetivoRpps(MatriculasCalc matriculasCalc) {
        if (!matriculasCalc.isComissionadoEfetivo() && !matriculasCalc.isAgentePoliticoEfetivo()) {
            return true;
        } else {
            MatriculaCalc matriculaCalc = (new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(matriculasCalc.getAsListMatriculasCalc())).getAgentePoliticoOuComissionadoOuConselheiro();
            return matriculaCalc.getPessoaPublica().getPrevidencia().getTpPrevidencia().equals(this.tipoPrevidencia);
        }
    }

    /**
     * Computes the employer base for an efetivo paired with an agente político, comissionado or
     * conselheiro. Which of three branches runs depends on the verba on top of the execution
     * stack. Two of them read one named verba's value through SrhVlCodigoVDFunction. The general
     * branch values the non-efetivo matrícula's incident verbas. Every branch ends with
     * VerificaValorBasePrevidenciaPatronal.checarValor.
     */
    private BigDecimal calcularPatronalACE() {
        Integer umTercoFeriasRemuneracaoEfetivo = 51032;
        Integer basePatronalPrevidenciaRPPSFerias = 54001;
        Integer patronalPrevidenciaRPPSFerias = 53001;
        SrhVlCodigoVDFunction vlCodigoVDFunction;

        // Verbas de férias em combinação de matrículas usam o valor de uma verba específica como base
        if (this.getContexto().getCodigoTopoPilhaExecucao().getNrVerba().equals(basePatronalPrevidenciaRPPSFerias) && this.ehCombinacaoDeMatriculaQuePrecisaDeTratamentoEspecificoPorVerba() && this.validarTipoPrevidenciaParaCombinacoesComissionadoEfetivoEAgentePoliticoEfetivoRpps(new MatriculasCalc(this.matriculas)) && this.estaMarcadoAgrupador(basePatronalPrevidenciaRPPSFerias)) {
            // With CODIGOVD set, the sub-function returns the value of verba
            // umTercoFeriasRemuneracaoEfetivo for all matrículas. Passing the recuo base nests its
            // trace under this one, and copiarItensFunction carries its items into this function.
            vlCodigoVDFunction = (new SrhVlCodigoVDFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.CODIGOVD.name(), umTercoFeriasRemuneracaoEfetivo)).instanciar(this.matriculas);
            vlCodigoVDFunction.setRecuoBase(this.rc.getRecuoBase());
            this.bigDecimal = vlCodigoVDFunction.calcular();
            this.rc.append(vlCodigoVDFunction);
            this.copiarItensFunction(vlCodigoVDFunction);
            this.bigDecimal = (new VerificaValorBasePrevidenciaPatronal()).checarValor(this.getContexto(), this.bigDecimal);
        } else if (this.getContexto().getCodigoTopoPilhaExecucao().getNrVerba().equals(patronalPrevidenciaRPPSFerias) && this.ehCombinacaoDeMatriculaQuePrecisaDeTratamentoEspecificoPorVerba() && this.estaMarcadoAgrupador(patronalPrevidenciaRPPSFerias)) {
            vlCodigoVDFunction = (new SrhVlCodigoVDFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.CODIGOVD.name(), basePatronalPrevidenciaRPPSFerias)).instanciar(this.matriculas);
            vlCodigoVDFunction.setRecuoBase(this.rc.getRecuoBase());
            this.bigDecimal = vlCodigoVDFunction.calcular();
            this.rc.append(vlCodigoVDFunction);
            this.copiarItensFunction(vlCodigoVDFunction);
            this.bigDecimal = (new VerificaValorBasePrevidenciaPatronal()).checarValor(this.getContexto(), this.bigDecimal);
        } else {
            (new CombinacaoEfeticoQueContemAgentePoliticoComissionadoConselheiroValidator()).validar(this.matriculas);
            // validar has already run on the list when the non-efetivo matrícula is picked here.
            // Only that matrícula's regime is compared with tipoPrevidencia.
            PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(this.matriculas);
            MatriculaCalc ac = ace.getAgentePoliticoOuComissionadoOuConselheiro();
            if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(ac, this.tipoPrevidencia)) {
                return this.bigDecimal;
            }

            // Indents the trace, so the sub-function outputs below appear nested under this
            // function.
            this.rc.appendRecuo();
            // The incident verbas come only from the non-efetivo matrícula's verba list, not from
            // the efetivo's.
            List<SrhVerbaModel> codigosIncidentes = (new VerbasIncidentes(ac.getVerbasPessoaPublica(), this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
            codigosIncidentes = (new RemoverVerbaFeriasBaseBasePrevidenciaParaCombinacaoMatricula()).removerUmTercoFeriasParaCombinacaoMatricula(codigosIncidentes, this.matriculas);
            // The diária codes are computed from the full incident list and then removed from a
            // new ArrayList. codigosIncidentes itself is left as it was.
            SrhCodigosDiariaRetirarBaseFunction codigosDiariaRetirarBaseFunction = (new SrhCodigosDiariaRetirarBaseFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosIncidentes)).instanciar(this.matriculas);
            codigosDiariaRetirarBaseFunction.setRecuoBase(this.rc.getRecuoBase());
            List<SrhVerbaModel> codigosDiariaRetirarBase = codigosDiariaRetirarBaseFunction.calcular();
            this.rc.append(codigosDiariaRetirarBaseFunction);
            List<SrhVerbaModel> codigosIncidentesBase = new ArrayList<>(codigosIncidentes);
            codigosIncidentesBase.removeAll(codigosDiariaRetirarBase);
            // Drops the verba numbers returned by
            // listaDeVerbasDeAdicionalTempoServicoNaoDevemComporRemuneracaoBase. The returned list
            // keeps the original order.
            codigosIncidentesBase = this.removerVerbasAdicionalTempoServico(codigosIncidentesBase);
            CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(this.rc.getRecuoBase());
            // The first list given to the accumulator holds every matrícula, and the second holds
            // only the non-efetivo one.
            List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentesBase, this.getContexto(), this.matriculas, new MatriculasCalc(ac).getAsListMatriculasCalc());
            this.rc.append(acumula);
            SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
            codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
            List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
            this.rc.append(codigosIncidentesPrevComValorFunction);
            this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
            this.bigDecimal = (new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos();
            BigDecimal valorAdicionalTempoServicoEfetivos = BigDecimal.ZERO;
            // The adicional-de-tempo-de-serviço verbas were removed from the list above. In their
            // place, this adds the value CalcularValorAdicionalTempoServico computes over all
            // matrículas, but only in a MENSAL calculation without an aposentado or pensionista. A
            // zero result leaves the base as it is.
            if (!this.isCombinacaoComAposentadoOuPensionista() && this.getContexto().getTpCalculo().equals(TpCalculoType.MENSAL)) {
                valorAdicionalTempoServicoEfetivos = (new CalcularValorAdicionalTempoServico(this.getContexto())).calcularValorAdicionalTempoServico(this.matriculas, this.rc);
            }

            if (valorAdicionalTempoServicoEfetivos.compareTo(BigDecimal.ZERO) > 0) {
                this.bigDecimal = this.bigDecimal.add(valorAdicionalTempoServicoEfetivos);
            }

            this.bigDecimal = (new VerificaValorBasePrevidenciaPatronal()).checarValor(this.getContexto(), this.bigDecimal);
            // Only this general branch records its own function item. The two vacation branches
            // carry the items of SrhVlCodigoVDFunction instead.
            this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
        }

        return this.bigDecimal;
    }

    /**
     * Tells whether nrVerba is among the verbas incident for codAgrupador. Only the first
     * matrícula's verba list is searched. A null or empty incident list returns false, and the
     * loop stops at the first equal verba number.
     */
    private boolean estaMarcadoAgrupador(Integer nrVerba) {
        List<SrhVerbaModel> codigosIncidentes = (new VerbasIncidentes(this.matriculas.iterator().next().getVerbasPessoaPublica(), this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
        if (codigosIncidentes != null && codigosIncidentes.size() > 0) {
            Iterator<SrhVerbaModel> iterator = codigosIncidentes.iterator();

            while(iterator.hasNext()) {
                SrhVerbaModel verba = iterator.next();
                if (verba.getNrVerba().equals(nrVerba)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Three matrículas, one of them not an efetivo, are delegated as a whole to
     * SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction with BRUTA and both agrupadores.
     * The sub-function's result is returned as computed, after the same regime check on the
     * non-efetivo matrícula.
     */
    private BigDecimal calcularPatronalACEE() {
        (new CombinacaoEfeticoQueContemAgentePoliticoComissionadoConselheiroValidator()).validar(this.matriculas);
        PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(this.matriculas);
        MatriculaCalc ac = ace.getAgentePoliticoOuComissionadoOuConselheiro();
        if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(ac, this.tipoPrevidencia)) {
            return this.bigDecimal;
        } else {
            this.rc.appendRecuo();
            SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction functionValorBaseAliquotaPrevidencia = new SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction(this.getContexto(), ac, ace.getEfetivos(), this.codAgrupador, this.tipoPrevidencia, this.codAgrupadorFerias, TpBasePrevidenciaType.BRUTA);
            functionValorBaseAliquotaPrevidencia.setRecuoBase(this.rc.getRecuoBase());
            this.bigDecimal = functionValorBaseAliquotaPrevidencia.calcular();
            this.rc.append(functionValorBaseAliquotaPrevidencia);
            this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
            return this.bigDecimal;
        }
    }

    /**
     * The employer base of a single aposentado or pensionista is the plain sum of its incident
     * verbas, with the matrícula used as both accumulator lists. No diária removal is done here,
     * and checarValor is the only step applied afterwards.
     */
    private BigDecimal calcularPatronalAposentadoOuPensionista(MatriculaCalc matriculaCalc) {
        this.rc.appendRecuo();
        List<SrhVerbaModel> codigosIncidentes = (new VerbasIncidentes(matriculaCalc.getVerbasPessoaPublica(), this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
        List<MatriculaCalc> listMatricula = (new MatriculasCalc(matriculaCalc)).getAsListMatriculasCalc();
        CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(this.rc.getRecuoBase());
        List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentes, this.getContexto(), listMatricula, listMatricula);
        this.rc.append(acumula);
        SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
        codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
        List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
        this.rc.append(codigosIncidentesPrevComValorFunction);
        this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
        this.bigDecimal = (new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos();
        this.bigDecimal = (new VerificaValorBasePrevidenciaPatronal()).checarValor(this.getContexto(), this.bigDecimal);
        this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
        return this.bigDecimal;
    }

    /**
     * Repeats the steps of calcularPatronalAposentadoOuPensionista for a conselheiro, so a change
     * to one of them does not carry over to the other.
     */
    private BigDecimal calcularPatronalConselheiro(MatriculaCalc matriculaCalc) {
        this.rc.appendRecuo();
        List<SrhVerbaModel> codigosIncidentes = (new VerbasIncidentes(matriculaCalc.getVerbasPessoaPublica(), this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
        List<MatriculaCalc> listMatricula = (new MatriculasCalc(matriculaCalc)).getAsListMatriculasCalc();
        CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(this.rc.getRecuoBase());
        List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentes, this.getContexto(), listMatricula, listMatricula);
        this.rc.append(acumula);
        SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
        codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
        List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
        this.rc.append(codigosIncidentesPrevComValorFunction);
        this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
        this.bigDecimal = (new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos();
        this.bigDecimal = (new VerificaValorBasePrevidenciaPatronal()).checarValor(this.getContexto(), this.bigDecimal);
        this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
        return this.bigDecimal;
    }

    /**
     * Employer base for a pair of like matrículas. Verbas due once per pessoa física are split off
     * first. Each matrícula, stripped of those verbas, is computed by a nested BRUTA instance. The
     * split-off verbas are then valued once over both matrículas and added, so a verba held by
     * both is counted a single time.
     */
    private BigDecimal calcularPatronalMatriculas() {
        if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(this.matriculas, this.tipoPrevidencia)) {
            return this.bigDecimal;
        } else {
            this.rc.appendRecuo();
            List<SrhVerbaModel> codigosPorPessoa = (new VerbasPorPessoa(this.matriculas)).getVerbasPorPessoa(this.getContexto().getTpCalculo());
            BigDecimal vlBaseSegurado = BigDecimal.ZERO;
            Iterator<MatriculaCalc> iterator = this.matriculas.iterator();

            while(iterator.hasNext()) {
                MatriculaCalc matricula = iterator.next();
                // Steps the indent back so each matrícula header lines up with this function, then
                // indents again for that matrícula's nested trace.
                this.rc.subtrairRecuo();
                this.rc.append(matricula.getPessoaPublica());
                this.rc.appendRecuo();
                // removeAll is called on the list of the matrícula returned by getClone, not on
                // the matrícula held in this.matriculas, which is used again by the
                // once-per-person pass below.
                MatriculaCalc matriculaCalcAux = matricula.getClone();
                matriculaCalcAux.getVerbasPessoaPublica().removeAll(codigosPorPessoa);
                Parametros parametros = new Parametros();
                parametros.add(new Parametro(TpParamFuncaoCalculoType.TIPOBASEPREVIDENCIA.name(), TpBasePrevidenciaType.BRUTA));
                parametros.add(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), this.tipoPrevidencia));
                parametros.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), this.codAgrupador));
                if (this.codAgrupadorFerias != null) {
                    parametros.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADORFERIAS.name(), this.codAgrupadorFerias));
                }

                if (this.naoDeduzirValorVerba != null) {
                    parametros.add(new Parametro(TpParamFuncaoCalculoType.NAODEDUZIRVALORVERBA.name(), this.naoDeduzirValorVerba));
                }

                // A one-element list sends the nested instance down the single-matrícula path of
                // calcularPatronal. Its calcular also runs the teto, rescission and complement
                // steps for that matrícula.
                SrhValorBasePrevidenciaFunction vlBaseBrutaPrevidenciaFunction = new SrhValorBasePrevidenciaFunction(this.getContexto(), parametros, Arrays.asList(new MatriculaCalc[]{matriculaCalcAux}));
                vlBaseBrutaPrevidenciaFunction.setRecuoBase(this.rc.getRecuoBase());
                BigDecimal vlBaseBrutaPrevidencia = vlBaseBrutaPrevidenciaFunction.calcular();
                this.rc.append(vlBaseBrutaPrevidenciaFunction);
                vlBaseSegurado = vlBaseSegurado.add(vlBaseBrutaPrevidencia);
            }

            this.rc.subtrairRecuo();
            // Only the once-per-person verbas that are incident for codAgrupador are valued, and
            // both matrículas are given as the two accumulator lists.
            List<SrhVerbaModel> codigosIncidentes = (new VerbasIncidentes(codigosPorPessoa, this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
            CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(this.rc.getRecuoBase());
            List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentes, this.getContexto(), this.matriculas, this.matriculas);
            this.rc.append(acumula);
            SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
            codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
            List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
            this.rc.append(codigosIncidentesPrevComValorFunction);
            this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
            vlBaseSegurado = vlBaseSegurado.add((new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos());
            this.bigDecimal = vlBaseSegurado;
            this.bigDecimal = (new VerificaValorBasePrevidenciaPatronal()).checarValor(this.getContexto(), this.bigDecimal);
            this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
            return this.bigDecimal;
        }
    }

    /**
     * Employer base of a single servidor. Incident verbas lose the diária codes first. Licença-mês
     * verbas are set aside for recalculation, and for RGPS the licença-ano verbas are dropped as
     * well. The SEFIP rule and the formula flag filter what remains. The remaining verbas are
     * valued and the recalculated ones appended. Configured verbas are then deducted and efetivo
     * bases added.
     */
    private BigDecimal calcularPatronalServidor(MatriculaCalc matriculaCalc) {
        this.rc.appendRecuo();
        List<MatriculaCalc> listMatricula = (new MatriculasCalc(matriculaCalc)).getAsListMatriculasCalc();
        List<SrhVerbaModel> codigosIncidentes = (new VerbasIncidentes(matriculaCalc.getVerbasPessoaPublica(), this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
        SrhCodigosDiariaRetirarBaseFunction codigosDiariaRetirarBaseFunction = (new SrhCodigosDiariaRetirarBaseFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosIncidentes)).instanciar(listMatricula);
        codigosDiariaRetirarBaseFunction.setRecuoBase(this.rc.getRecuoBase());
        List<SrhVerbaModel> codigosDiariaRetirarBase = codigosDiariaRetirarBaseFunction.calcular();
        this.rc.append(codigosDiariaRetirarBaseFunction);
        List<SrhVerbaModel> codigosIncidentesBase = new ArrayList<>(codigosIncidentes);
        codigosIncidentesBase.removeAll(codigosDiariaRetirarBase);
        SrhPrevidenciaModel previdencia = listMatricula.get(0).getPessoaPublica().getPrevidencia();
        SrhTratarVerbasLicencaMesUtil util = new SrhTratarVerbasLicencaMesUtil(this.getContexto(), this.rc);
        // The licença-mês verbas are kept out of the accumulator. They come back at
        // recalculaVerbasLicencaMes below, so each is valued once, by the recalculation.
        List<SrhVerbaModel> listaVerbasParaRecalcular = util.recuperarVerbasLicencaMesParaRecalcular(codigosIncidentesBase);
        codigosIncidentesBase.removeAll(listaVerbasParaRecalcular);
        // The regime is read from the servidor's own previdência, not from tipoPrevidencia.
        // Licença-ano verbas removed here are not recalculated later.
        if (TpPrevidenciaType.RGPS.equals(previdencia.getTpPrevidencia())) {
            codigosIncidentesBase.removeAll(util.recuperarVerbasLicencaAno(codigosIncidentesBase));
        }

        List<SrhVerbaModel> listaVerbasIncidentes = new RemoverVerbasRegraSefipCalculoPatronalRgpsSemValorAfastamento().removerVerbasRegraSefip(this.getContexto(), this.rc, codigosIncidentesBase, matriculaCalc);
        if (listaVerbasIncidentes != null && listaVerbasIncidentes.size() > 0) {
            // Verbas cuja fórmula marca BASEPATRONALPREVIDENCIA=NAO não entram na base patronal
            List<SrhVerbaModel> listVerbaRemoverParametroBasePatronalPrevidenciaSim = new ArrayList<>();
            Iterator<SrhVerbaModel> iterator = listaVerbasIncidentes.iterator();

            while(iterator.hasNext()) {
                SrhVerbaModel verba = iterator.next();
                // The text is upper-cased before the search, so "basePatronalPrevidencia=nao" also
                // matches. "BASEPATRONALPREVIDENCIA = NAO", with spaces, would not match.
                if (verba.getDsVerbaFormula().toUpperCase().contains("BASEPATRONALPREVIDENCIA=NAO")) {
                    listVerbaRemoverParametroBasePatronalPrevidenciaSim.add(verba);
                }
            }

            if (listVerbaRemoverParametroBasePatronalPrevidenciaSim.size() > 0) {
                iterator = listVerbaRemoverParametroBasePatronalPrevidenciaSim.iterator();

                while(iterator.hasNext()) {
                    SrhVerbaModel verba = iterator.next();
                    // Each excluded verba is logged before removeAll, so the trace names every
                    // verba left out of the total.
                    this.rc.append("Verba não totalizada: " + verba.getNrVerba() + " - " + verba.getNmVerba());
                }

                listaVerbasIncidentes.removeAll(listVerbaRemoverParametroBasePatronalPrevidenciaSim);
            }
        }

        CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(this.rc.getRecuoBase());
        List<VerbaCalculada> codigosCalculados = acumula.calcular(listaVerbasIncidentes, this.getContexto(), listMatricula, listMatricula);
        this.rc.append(acumula);
        codigosCalculados.addAll(util.recalculaVerbasLicencaMes(listaVerbasParaRecalcular, listMatricula));
        SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
        codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
        List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
        this.rc.append(codigosIncidentesPrevComValorFunction);
        this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
        BigDecimal vlrVerbasDesconsiderar = BigDecimal.ZERO;
        List<String> verbasDesconsiderar;
        ResumoCalculo rcDesconsiderar;
        // Only verbas that survived SrhCodigosIncidentesComValorFunction are candidates. With
        // "100;200" configured, verba 100 valued at 50 and verba 300 at 20, the deduction is 50.
        // The separate ResumoCalculo is attached to rc only when the deduction is positive.
        if (this.naoDeduzirValorVerba != null) {
            verbasDesconsiderar = this.convertStringEmList(this.naoDeduzirValorVerba);
            rcDesconsiderar = new ResumoCalculo(this.rc.getRecuoBase());
            rcDesconsiderar.appendRecuo();
            if (verbasDesconsiderar != null) {
                Iterator<VerbaCalculada> iterator = codigosIncidentesPrevComValor.iterator();

                while(iterator.hasNext()) {
                    VerbaCalculada vc = iterator.next();
                    if (verbasDesconsiderar.contains(vc.getVerba().getNrVerba().toString())) {
                        vlrVerbasDesconsiderar = vlrVerbasDesconsiderar.add(vc.getValor());
                        rcDesconsiderar.append(vc.getVerba().getNrVerba() + " - " + vc.getVerba().getNmVerba() + " : " + vc.getValor());
                    }
                }
            }

            if (vlrVerbasDesconsiderar.compareTo(BigDecimal.ZERO) > 0) {
                this.rc.append("Valor verbas desconsiderar do valor da base : " + vlrVerbasDesconsiderar);
                this.rc.append(rcDesconsiderar);
            }
        }

        // The sum and the deduction combine as in this example: verbas summing to 4000 with 50 to
        // deduct leave 3950, before efetivo bases are added.
        this.bigDecimal = (new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos();
        this.bigDecimal = this.bigDecimal.subtract(vlrVerbasDesconsiderar);
        BigDecimal valorBaseEfetivos = BigDecimal.ZERO;
        // In a rescission, two kinds of efetivo are skipped. The first has at least one day of
        // licença sem vencimento in the competência and is not afastado on the day after the
        // rescisão. The second starts after the rescisão date. Otherwise, an efetivo in a
        // comissionado-efetivo combination that is not on licença sem vencimento for the whole
        // competência has its base added.
        for (MatriculaCalc ef : this.matriculas) {
            if (this.getContexto().getTpCalculo().equals(TpCalculoType.RESCISAO)) {
                if (this.getContexto().getAfastamentos().isContemUmDiaOuMaisDeLicencaSemVencimentoDentroDaCompetencia(ef.getPessoaPublica().getIdPessoaPublica(), this.getContexto().getCompetenciaCalculo()) && !this.isEfetivoAfastadoNaDataRescisaoDoComissionadoAgentePolitico(ef, matriculaCalc)) {
                    continue;
                }

                // The rescisão taken is the one getRescisao returns for the last day of the
                // competência, and its date is read for each efetivo in the loop.
                Date dataRescisao = matriculaCalc.getPessoaPublica().getRescisao(this.getContexto().getCompetenciaCalculo().getUltimoDia()).getDtRescisao();
                // Both dates are cut to midnight and after is strict. An efetivo starting on the
                // rescisão day is kept, and one starting the next day is skipped.
                if (ef.getPessoaPublica().getDataInicio() != null && dataRescisao != null && TreatDate.ajustaHoraParaZeroHoras(ef.getPessoaPublica().getDataInicio()).after(TreatDate.ajustaHoraParaZeroHoras(dataRescisao))) {
                    continue;
                }
            }

            if (this.ehCombinacaoEfetivoComissionado() && ef.getPessoaPublica().ehEfetivo() && !this.getContexto().getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento(ef.getPessoaPublica().getIdPessoaPublica(), this.getContexto().getCompetenciaCalculo())) {
                // The sub-function receives only CODAGRUPADOR and TIPOPREVIDENCIA. Neither
                // codAgrupadorFerias nor naoDeduzirValorVerba reaches the efetivo base.
                SrhVlBaseAliquotaPrevidenciaFunction baseAliquotaPrevidenciaFunction = (new SrhVlBaseAliquotaPrevidenciaFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), this.codAgrupador)).comParametro(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), this.tipoPrevidencia)).instanciar(ef);
                baseAliquotaPrevidenciaFunction.setRecuoBase(this.rc.getRecuoBase());
                valorBaseEfetivos = valorBaseEfetivos.add(baseAliquotaPrevidenciaFunction.calcular());
                this.rc.append("Efetivo [matrícula]: " + ef.getPessoaPublica().getMatricula());
                this.rc.append(baseAliquotaPrevidenciaFunction);
                this.copiarItensFunction(baseAliquotaPrevidenciaFunction);
            }
        }

        this.bigDecimal = this.bigDecimal.add(valorBaseEfetivos);
        // The efetivo bases are added before checarValor, so the check applies to the combined
        // amount.
        this.bigDecimal = (new VerificaValorBasePrevidenciaPatronal()).checarValor(this.getContexto(), this.bigDecimal);
        this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
        return this.bigDecimal;
    }

    /**
     * True for a comissionado with one efetivo or with two. It decides whether the efetivo loops
     * add efetivo bases.
     */
    private boolean ehCombinacaoEfetivoComissionado() {
        MatriculasCalc matriculaCalc = new MatriculasCalc(this.matriculas);
        return matriculaCalc.isComissionadoEfetivo() || matriculaCalc.isComissionadoEfetivoEfetivo();
    }

    /**
     * Moves the rescisão date of the agente político or comissionado forward one day and asks
     * whether the efetivo is afastado on that day. A rescisão on day 15, for example, is checked
     * against day 16.
     */
    private boolean isEfetivoAfastadoNaDataRescisaoDoComissionadoAgentePolitico(MatriculaCalc efetivo, MatriculaCalc agentePoliticoComissionado) {
        Date dataRescisao = agentePoliticoComissionado.getPessoaPublica().getRescisao(this.getContexto().getCompetenciaCalculo().getUltimoDia()).getDtRescisao();
        dataRescisao = TreatDate.adicionaDiasToDate(dataRescisao, 1);
        return this.getContexto().getAfastamentos().estaAfastadaNaData(efetivo.getPessoaPublica().getIdPessoaPublica(), dataRescisao);
    }

    /**
     * Dispatches the insured base along the same lines as calcularPatronal. One case is added: a
     * pair whose pessoa física holds more than one aposentado or pensionista matrícula while the
     * running verba is the once-per-person RPPS discount. That case sums the bases and subtracts
     * one teto de inativos.
     */
    private BigDecimal calcularSegurado() {
        if (this.matriculas.size() != 1 && !(new ValidarSeExisteEfetivoVinculadoCombinacaoMatricula()).isAgentePoliticoComissionadoConselheiroSemVinculoComEfetivoESemRemunueracaoEfetivo(this.matriculas, this.getContexto())) {
            if (this.matriculas.size() == 2) {
                if (this.isCombinacaoMatriculaValida()) {
                    return this.calcularSeguradoMatriculas();
                } else if (this.isContemMatriculasAposentadoPensionista()) {
                    BigDecimal valorBaseAposentadoPensionista = BigDecimal.ZERO;

                    MatriculaCalc mat;
                    // The running sum is updated in the loop's update clause, after mat is read in
                    // the body. Each matrícula is computed with descontarTetoInativos false, so no
                    // teto is taken from it individually.
                    for(Iterator<MatriculaCalc> iterator = this.matriculas.iterator(); iterator.hasNext(); valorBaseAposentadoPensionista = valorBaseAposentadoPensionista.add(this.calcularSeguradoAposentadoOuPensionista(mat, false))) {
                        mat = iterator.next();
                    }

                    // The teto de inativos is read for the first matrícula only and subtracted
                    // once from the sum. Bases of 3000 and 2500 with a teto of 4000 give 1500, and
                    // a result of zero or less returns the inherited bigDecimal.
                    BigDecimal vlTetoInativos = this.recuperarValorTetoInativos(this.matriculas.iterator().next());
                    valorBaseAposentadoPensionista = valorBaseAposentadoPensionista.subtract(vlTetoInativos);
                    return valorBaseAposentadoPensionista.compareTo(BigDecimal.ZERO) <= 0 ? this.bigDecimal : valorBaseAposentadoPensionista;
                } else {
                    return this.calcularSeguradoACE();
                }
            } else if (this.matriculas.size() == 3) {
                return this.calcularSeguradoACEE();
            } else {
                throw new ExceptionBusiness("A Função VlBasePrevidenciaLiquida não suporta mais que três matrículas");
            }
        } else {
            MatriculaCalc matriculaCalc = this.matriculas.get(0);
            if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(matriculaCalc, this.tipoPrevidencia)) {
                return this.bigDecimal;
            } else if (!matriculaCalc.isServidor() && !matriculaCalc.isBeneficiario()) {
                if (!matriculaCalc.isAposentado() && !matriculaCalc.isPensionista()) {
                    if (matriculaCalc.isConselheiro()) {
                        return this.calcularSeguradoConselheiroTutelar(matriculaCalc);
                    } else {
                        throw new ExceptionBusiness("Tipo de Pessoa Pública[" + matriculaCalc.getPessoaPublica().getTipoPessoaPublica() + "] não suportado pela tag VlBasePrevidenciaLiquida");
                    }
                } else {
                    return this.calcularSeguradoAposentadoOuPensionista(matriculaCalc, true);
                }
            } else {
                // Holds every pessoa pública registered under this matrícula's pessoa física in
                // the context.
                List<SrhPessoaPublicaModel> pessoasPublicas = this.getContexto().getPessoasPublicasPorPessoa().get(matriculaCalc.getPessoaPublica().getPessoaFisica().getCodPessoa());
                // When all of the person's matrículas must be considered, this matrícula's own
                // base is computed first. Zero or less returns zero without looking at the others.
                if (this.isDeveCalcularTodasMatriculasDaPessoaFisica(pessoasPublicas)) {
                    BigDecimal baseAliquotaPrevidencia = this.calcularSeguradoServidorOuBeneficiario(matriculaCalc);
                    if (baseAliquotaPrevidencia.compareTo(BigDecimal.ZERO) > 0) {
                        SrhPrevidenciaVigenciaModel previdenciaVigencia = matriculaCalc.getPessoaPublica().getPrevidencia().getTabelaVigenteEm(this.getContexto().getCompetenciaCalculo());
                        BigDecimal valorTotalBasePrevidenciaPessoaFisica = BigDecimal.ZERO;
                        Iterator<SrhPessoaPublicaModel> iterator = pessoasPublicas.iterator();

                        while(iterator.hasNext()) {
                            SrhPessoaPublicaModel pessoaPublica = iterator.next();
                            // Each other matrícula is pushed onto pilhaMatriculasAtribuicao as a
                            // one-element list, built with this matrícula's verbas, and popped
                            // after the call. The call itself still receives matriculaCalc.
                            MatriculaCalc matriculaCalcPP = new MatriculaCalc(pessoaPublica, matriculaCalc.getVerbasPessoaPublica());
                            this.getContexto().getPilhaMatriculasAtribuicao().addLast(Arrays.asList(new MatriculaCalc[]{matriculaCalcPP}));
                            valorTotalBasePrevidenciaPessoaFisica = valorTotalBasePrevidenciaPessoaFisica.add(this.calcularSeguradoServidorOuBeneficiario(matriculaCalc));
                            this.getContexto().getPilhaMatriculasAtribuicao().removeLast();
                        }

                        if (valorTotalBasePrevidenciaPessoaFisica.compareTo(BigDecimal.ZERO) > 0) {
                            // A base da matrícula é a fração proporcional do teto sobre o total da pessoa física
                            BigDecimal percentualDaMatricula = Matematica.dividir(baseAliquotaPrevidencia, valorTotalBasePrevidenciaPessoaFisica);
                            valorTotalBasePrevidenciaPessoaFisica = (new TratarOutrosVinculosContribuinteIndividual()).obterValorBase(this.getContexto(), this.rc, this.matriculas, valorTotalBasePrevidenciaPessoaFisica);
                            baseAliquotaPrevidencia = (new LimitadorTetoPrevidencia()).limitarAoTeto(this.getContexto().getCompetenciaCalculo(), previdenciaVigencia.getPrevidencia(), valorTotalBasePrevidenciaPessoaFisica);
                            return Matematica.multiplicar(baseAliquotaPrevidencia, percentualDaMatricula);
                        }

                        return BigDecimal.ZERO;
                    }

                    return BigDecimal.ZERO;
                }

                // When only one matrícula applies, or when the other conditions fail, the base is
                // computed for this matrícula alone.
                return this.calcularSeguradoServidorOuBeneficiario(matriculaCalc);
            }
        }
    }

    /**
     * Insured base for an efetivo paired with an agente político, comissionado or conselheiro.
     * When the running verba is baseSeguradoPrevidenciaRPPSFerias, the base is the value of verba
     * umTercoFeriasRemuneracaoEfetivo. Otherwise it comes from the non-efetivo matrícula's
     * incident verbas plus adicional-de-tempo and vacation items. Either way it is capped with
     * LimitadorTetoPrevidencia using that matrícula's regime.
     */
    private BigDecimal calcularSeguradoACE() {
        (new CombinacaoEfeticoQueContemAgentePoliticoComissionadoConselheiroValidator()).validar(this.matriculas);
        PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(this.matriculas);
        MatriculaCalc ac = ace.getAgentePoliticoOuComissionadoOuConselheiro();
        MatriculaCalc efetivo = ace.getEfetivo();
        SrhPrevidenciaModel previdencia = ac.getPessoaPublica().getPrevidencia();
        if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(ac, this.tipoPrevidencia)) {
            return this.bigDecimal;
        } else {
            this.rc.appendRecuo();
            // The pair is rebuilt in a fixed order, non-efetivo first and efetivo second, and this
            // list replaces this.matriculas for the diária function and the accumulator.
            List<MatriculaCalc> listMatriculas = (new MatriculasCalc()).comMatricula(ac).comMatricula(efetivo).getAsListMatriculasCalc();
            Integer baseSeguradoPrevidenciaRPPSFerias = 54002;
            Integer umTercoFeriasRemuneracaoEfetivo = 51032;
            SrhVlCodigoVDFunction vlCodigoVDFunction;
            if (this.getContexto().getCodigoTopoPilhaExecucao().getNrVerba().equals(baseSeguradoPrevidenciaRPPSFerias) && this.ehCombinacaoDeMatriculaQuePrecisaDeTratamentoEspecificoPorVerba() && this.estaMarcadoAgrupador(baseSeguradoPrevidenciaRPPSFerias)) {
                vlCodigoVDFunction = (new SrhVlCodigoVDFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.CODIGOVD.name(), umTercoFeriasRemuneracaoEfetivo)).instanciar(this.matriculas);
                vlCodigoVDFunction.setRecuoBase(this.rc.getRecuoBase());
                this.bigDecimal = vlCodigoVDFunction.calcular();
                this.rc.append(vlCodigoVDFunction);
                this.copiarItensFunction(vlCodigoVDFunction);
                // This branch adjusts for other contribuinte-individual links before the teto, and
                // it records no function item of its own.
                this.bigDecimal = (new TratarOutrosVinculosContribuinteIndividual()).obterValorBase(this.getContexto(), this.rc, this.matriculas, this.bigDecimal);
                this.bigDecimal = (new LimitadorTetoPrevidencia()).limitarAoTeto(this.getContexto().getCompetenciaCalculo(), previdencia, this.bigDecimal);
            } else {
                List<SrhVerbaModel> codigosIncidentes = (new VerbasIncidentes(ac.getVerbasPessoaPublica(), this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
                codigosIncidentes = (new RemoverVerbaFeriasBaseBasePrevidenciaParaCombinacaoMatricula()).removerUmTercoFeriasParaCombinacaoMatricula(codigosIncidentes, this.matriculas);
                SrhCodigosDiariaRetirarBaseFunction codigosDiariaRetirarBaseFunction = (new SrhCodigosDiariaRetirarBaseFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosIncidentes)).instanciar(listMatriculas);
                codigosDiariaRetirarBaseFunction.setRecuoBase(this.rc.getRecuoBase());
                List<SrhVerbaModel> codigosDiariaRetirarBase = codigosDiariaRetirarBaseFunction.calcular();
                this.rc.append(codigosDiariaRetirarBaseFunction);
                List<SrhVerbaModel> codigosIncidentesBase = new ArrayList<>(codigosIncidentes);
                codigosIncidentesBase.removeAll(codigosDiariaRetirarBase);
                codigosIncidentesBase = this.removerVerbasAdicionalTempoServico(codigosIncidentesBase);
                CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(this.rc.getRecuoBase());
                List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentesBase, this.getContexto(), listMatriculas, (new MatriculasCalc(ac)).getAsListMatriculasCalc());
                this.rc.append(acumula);
                SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
                codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
                List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
                this.rc.append(codigosIncidentesPrevComValorFunction);
                this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
                BigDecimal vlBaseSegurado = (new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos();
                BigDecimal valorAdicionalTempoServicoEfetivos = BigDecimal.ZERO;
                if (!this.isCombinacaoComAposentadoOuPensionista() && this.getContexto().getTpCalculo().equals(TpCalculoType.MENSAL)) {
                    valorAdicionalTempoServicoEfetivos = (new CalcularValorAdicionalTempoServico(this.getContexto())).calcularValorAdicionalTempoServico(this.matriculas, this.rc);
                }

                if (valorAdicionalTempoServicoEfetivos.compareTo(BigDecimal.ZERO) > 0) {
                    vlBaseSegurado = vlBaseSegurado.add(valorAdicionalTempoServicoEfetivos);
                }

                // Vacation items are added only in a previdência month with codAgrupadorFerias
                // set. A conselheiro always gets them. Anyone else gets them unless the running
                // verba is the RGPS rescission saldo verba during a RESCISAO calculation.
                if ((new PrevidenciaMes(this.getContexto())).isPrevidenciaMes() && this.codAgrupadorFerias != null && (ac.isConselheiro() || !this.isBaseSeguradoSaldoSalarioRescisaoRGPS())) {
                    SrhItensFeriasIncidentesFunction itensFeriasIncidentesFunction = (new SrhItensFeriasIncidentesFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), this.codAgrupadorFerias)).instanciar(ac);
                    itensFeriasIncidentesFunction.setRecuoBase(this.rc.getRecuoBase());
                    List<SrhItemCalculoModel> itensFeriasIncidentes = itensFeriasIncidentesFunction.calcular();
                    this.rc.append(itensFeriasIncidentesFunction);
                    this.copiarItensFunction(itensFeriasIncidentesFunction);
                    AcumulaItens acumulaItensIncidentes = new AcumulaItens();
                    acumulaItensIncidentes.getRc().setRecuoBase(this.rc.getRecuoBase());
                    vlBaseSegurado = vlBaseSegurado.add(acumulaItensIncidentes.calcular(itensFeriasIncidentes));
                    this.rc.append(acumulaItensIncidentes);
                }

                // The teto applies to the total after the adicional and vacation items are added,
                // so those amounts count toward the limit.
                BigDecimal vlBase = (new LimitadorTetoPrevidencia()).limitarAoTeto(this.getContexto().getCompetenciaCalculo(), previdencia, vlBaseSegurado);
                this.bigDecimal = vlBase;
                this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
            }

            return this.bigDecimal;
        }
    }

    /**
     * For three matrículas the combined function is built without a base type. Its result goes
     * through VerificaValorBasePrevidenciaPatronal.checarValor before the item is recorded.
     */
    private BigDecimal calcularSeguradoACEE() {
        (new CombinacaoEfeticoQueContemAgentePoliticoComissionadoConselheiroValidator()).validar(this.matriculas);
        PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(this.matriculas);
        MatriculaCalc ac = ace.getAgentePoliticoOuComissionadoOuConselheiro();
        if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(ac, this.tipoPrevidencia)) {
            return this.bigDecimal;
        } else {
            this.rc.appendRecuo();
            SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction functionValorBaseAliquotaPrevidencia = new SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction(this.getContexto(), ac, ace.getEfetivos(), this.codAgrupador, this.tipoPrevidencia, this.codAgrupadorFerias);
            functionValorBaseAliquotaPrevidencia.setRecuoBase(this.rc.getRecuoBase());
            BigDecimal valorBasePrevidencia = functionValorBaseAliquotaPrevidencia.calcular();
            this.rc.append(functionValorBaseAliquotaPrevidencia);
            this.bigDecimal = (new VerificaValorBasePrevidenciaPatronal()).checarValor(this.getContexto(), valorBasePrevidencia);
            this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
            return this.bigDecimal;
        }
    }

    /**
     * Insured base of an aposentado or pensionista: the sum of its incident verbas less the teto
     * de inativos when descontarTetoInativos is true. A base of 5000 with a teto of 4000 gives
     * 1000. A base at or below the teto returns the inherited bigDecimal and records no item.
     * Callers pass literal true or false.
     */
    private BigDecimal calcularSeguradoAposentadoOuPensionista(MatriculaCalc matriculaCalc, Boolean descontarTetoInativos) {
        if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(matriculaCalc, this.tipoPrevidencia)) {
            return this.bigDecimal;
        } else {
            this.rc.appendRecuo();
            BigDecimal vlTetoInativos = BigDecimal.ZERO;
            if (descontarTetoInativos) {
                vlTetoInativos = this.recuperarValorTetoInativos(matriculaCalc);
            }

            List<SrhVerbaModel> codigosIncidentes = (new VerbasIncidentes(matriculaCalc.getVerbasPessoaPublica(), this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
            BigDecimal vlBaseSegurado = this.valorBase(matriculaCalc, codigosIncidentes);
            // A system parameter switches pensionistas to the shared-pension rule, under which the
            // teto applies to the combined base of everyone whose pension shares the same
            // originador.
            if (this.getContexto().getParametrosDoSistema().getPrevidComBaseSomaPensionistasParaPensaoDividida().equals(TpSimNaoType.SIM) && matriculaCalc.isPensionista()) {
                return this.previdenciaComBaseSomaPensionistasParaPensaoDividida(matriculaCalc, vlBaseSegurado, vlTetoInativos, codigosIncidentes);
            } else {
                if (vlBaseSegurado.compareTo(vlTetoInativos) <= 0) {
                    return this.bigDecimal;
                } else {
                    this.bigDecimal = vlBaseSegurado.subtract(vlTetoInativos);
                    this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
                    return this.bigDecimal;
                }
            }
        }
    }

    /**
     * The base of every other pensionista with the same originador is added, the current one being
     * skipped by idPessoaPublica. The excess over the teto is shared in proportion to this
     * pensioner's base, and the ratio is truncated to eight decimals. Own 3000, other 2000 and
     * teto 4000 give a total of 5000, an excess of 1000 and a ratio of 0.6, so 600.
     */
    private BigDecimal previdenciaComBaseSomaPensionistasParaPensaoDividida(MatriculaCalc matriculaCalc, BigDecimal vlBaseSegurado, BigDecimal vlTetoInativos, List<SrhVerbaModel> codigosIncidentes) {
        BigDecimal vlBaseTotal = BigDecimal.ZERO;
        vlBaseTotal = vlBaseTotal.add(vlBaseSegurado);
        // The cast holds because the only caller takes this path when isPensionista is true. A
        // pension without an originador is compared with the teto using its own base alone.
        if (((SrhPensionistaModel)matriculaCalc.getPessoaPublica()).getOriginadorPensao() != null) {
            Integer codPessoaOriginadorPensao = ((SrhPensionistaModel)matriculaCalc.getPessoaPublica()).getOriginadorPensao().getCodPessoa();
            if (this.getContexto().getMapPensionistasPorCodPessoaOriginadorPensao().containsKey(codPessoaOriginadorPensao)) {
                List<SrhPensionistaModel> listaPensionistasComMesmoOriginador = this.getContexto().getMapPensionistasPorCodPessoaOriginadorPensao().get(codPessoaOriginadorPensao);
                Iterator<SrhPensionistaModel> iterator = listaPensionistasComMesmoOriginador.iterator();

                while(iterator.hasNext()) {
                    SrhPensionistaModel pensionistaComMesmoOriginador = iterator.next();
                    if (!pensionistaComMesmoOriginador.getIdPessoaPublica().equals(matriculaCalc.getPessoaPublica().getIdPessoaPublica())) {
                        // The other pensioner is valued with this pensioner's incident verbas and
                        // verba list, not with its own.
                        vlBaseTotal = vlBaseTotal.add(this.calcularOutroPensionista(pensionistaComMesmoOriginador, codigosIncidentes, matriculaCalc.getVerbasPessoaPublica()));
                    }
                }
            }
        }

        if (vlBaseTotal.compareTo(vlTetoInativos) <= 0) {
            return this.bigDecimal;
        } else {
            // O excedente ao teto é rateado na proporção da base deste pensionista
            BigDecimal proporcaoBase = vlBaseSegurado.divide(vlBaseTotal, 8, RoundingMode.DOWN);
            this.bigDecimal = vlBaseTotal.subtract(vlTetoInativos);
            this.bigDecimal = this.bigDecimal.multiply(proporcaoBase);
            this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
            return this.bigDecimal;
        }
    }

    /**
     * Values the given incident verbas for one matrícula used as both accumulator lists, and
     * returns their sum after the incident-with-value filter.
     */
    private BigDecimal valorBase(MatriculaCalc matriculaCalc, List<SrhVerbaModel> codigosIncidentes) {
        List<MatriculaCalc> listMatricula = (new MatriculasCalc(matriculaCalc)).getAsListMatriculasCalc();
        CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(this.rc.getRecuoBase());
        List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentes, this.getContexto(), listMatricula, listMatricula);
        this.rc.append(acumula);
        SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
        codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
        List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
        this.rc.append(codigosIncidentesPrevComValorFunction);
        this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
        return (new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos();
    }

    /**
     * Values each code for another pensioner and returns the sum that passes the
     * incident-with-value filter. The outer loop runs once: the inner loop uses up the iterator
     * and the return follows it. In a TERMINO_PENSAO calculation each code is valued against the
     * pensioner's active término or, failing that, a simulated one.
     */
    private BigDecimal calcularOutroPensionista(SrhPensionistaModel pensionistaComMesmoOriginador, List<SrhVerbaModel> codigosCalcular, List<SrhVerbaModel> verbasPessoaPublica) {
        List<VerbaCalculada> codigosCalculados = new ArrayList<>();
        Iterator<SrhVerbaModel> iterator = codigosCalcular.iterator();

        while(true) {
            while(iterator.hasNext()) {
                SrhVerbaModel codigo = iterator.next();
                if (this.getContexto().getTpCalculo().equals(TpCalculoType.TERMINO_PENSAO)) {
                    // The active término is used only when the list of términos is non-null and
                    // non-empty and getTerminoPensaoAtivo has an id.
                    if (pensionistaComMesmoOriginador.getTerminosPensoes() != null && !pensionistaComMesmoOriginador.getTerminosPensoes().isEmpty() && pensionistaComMesmoOriginador.getTerminoPensaoAtivo().getIdTerminoPensao() != null) {
                        MatriculaCalcTerminoPensao matriculaTerminoPensao = new MatriculaCalcTerminoPensao(pensionistaComMesmoOriginador, verbasPessoaPublica, pensionistaComMesmoOriginador.getTerminoPensaoAtivo());
                        CalculaVerba calculaVerbaMatricula = new CalculaVerba(this.rc.getRecuoBase());
                        codigosCalculados.add(calculaVerbaMatricula.calcularVerba(codigo, this.getContexto(), Arrays.asList(new MatriculaCalc[]{matriculaTerminoPensao}), Arrays.asList(new MatriculaCalc[]{matriculaTerminoPensao})));
                    } else {
                        // Sem término de pensão ativo, simula um término no último dia da competência
                        SrhTerminoPensaoModel terminoPensao = new SrhTerminoPensaoModel();
                        terminoPensao.setDtTermino(this.getContexto().getCompetenciaCalculo().getUltimoDia());
                        SrhPensionistaModel pensionistaComMesmoOriginadorCopia = new SrhPensionistaModel();
                        (new CopiaDados()).copiaDados(pensionistaComMesmoOriginadorCopia, pensionistaComMesmoOriginador);
                        pensionistaComMesmoOriginadorCopia.setTerminosPensoes(Arrays.asList(new SrhTerminoPensaoModel[]{terminoPensao}));
                        MatriculaCalcTerminoPensao matriculaTerminoPensao = new MatriculaCalcTerminoPensao(pensionistaComMesmoOriginadorCopia, verbasPessoaPublica, terminoPensao);
                        CalculaVerba calculaVerbaMatricula = new CalculaVerba(this.rc.getRecuoBase());
                        codigosCalculados.add(calculaVerbaMatricula.calcularVerba(codigo, this.getContexto(), Arrays.asList(new MatriculaCalc[]{matriculaTerminoPensao}), Arrays.asList(new MatriculaCalc[]{matriculaTerminoPensao})));
                    }
                } else {
                    // Any other calculation type values the code for the pensioner as an ordinary
                    // matrícula.
                    List<MatriculaCalc> listMatricula = (new MatriculasCalc(new MatriculaCalc(pensionistaComMesmoOriginador))).getAsListMatriculasCalc();
                    CalculaVerba calculaVerbaMatricula = new CalculaVerba(this.rc.getRecuoBase());
                    codigosCalculados.add(calculaVerbaMatricula.calcularVerba(codigo, this.getContexto(), listMatricula, listMatricula));
                }
            }

            SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
            codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
            List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
            this.rc.append(codigosIncidentesPrevComValorFunction);
            this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
            return (new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos();
        }
    }

    /**
     * Runs the teto-de-inativos function for the matrícula, appends its trace and items, and
     * returns its value.
     */
    private BigDecimal recuperarValorTetoInativos(MatriculaCalc matriculaCalc) {
        SrhVlTetoInativoPrevidenciaFunction tetoInativosFunction = new SrhVlTetoInativoPrevidenciaFunctionFactory(this.getContexto()).instanciar(matriculaCalc);
        tetoInativosFunction.setRecuoBase(this.rc.getRecuoBase());
        BigDecimal tetoInativos = tetoInativosFunction.calcular();
        this.rc.append(tetoInativosFunction);
        this.copiarItensFunction(tetoInativosFunction);
        return tetoInativos;
    }

    /**
     * Insured base of a conselheiro tutelar. Incident verbas are summed and vacation items added
     * in a previdência month. The total is limited to the value of the highest band of the table
     * in force, and the rescission base is added after that limit. With a top band of 7000, a base
     * of 8000 becomes 7000 before the rescission amount.
     */
    private BigDecimal calcularSeguradoConselheiroTutelar(MatriculaCalc matriculaCalc) {
        if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(matriculaCalc, this.tipoPrevidencia)) {
            return this.bigDecimal;
        } else {
            this.rc.appendRecuo();
            List<SrhVerbaModel> codigosIncidentes = (new VerbasIncidentes(matriculaCalc.getVerbasPessoaPublica(), this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
            List<MatriculaCalc> listMatricula = (new MatriculasCalc(matriculaCalc)).getAsListMatriculasCalc();
            CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(this.rc.getRecuoBase());
            List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentes, this.getContexto(), listMatricula, listMatricula);
            this.rc.append(acumula);
            SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
            codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
            List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
            this.rc.append(codigosIncidentesPrevComValorFunction);
            this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
            BigDecimal vlBaseSegurado = (new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos();
            if ((new PrevidenciaMes(this.getContexto())).isPrevidenciaMes() && this.codAgrupadorFerias != null) {
                SrhItensFeriasIncidentesFunction itensFeriasIncidentesFunction = (new SrhItensFeriasIncidentesFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), this.codAgrupadorFerias)).instanciar(matriculaCalc);
                itensFeriasIncidentesFunction.setRecuoBase(this.rc.getRecuoBase());
                List<SrhItemCalculoModel> itensFeriasIncidentes = itensFeriasIncidentesFunction.calcular();
                this.rc.append(itensFeriasIncidentesFunction);
                this.copiarItensFunction(itensFeriasIncidentesFunction);
                AcumulaItens acumulaItensIncidentes = new AcumulaItens();
                acumulaItensIncidentes.getRc().setRecuoBase(this.rc.getRecuoBase());
                vlBaseSegurado = vlBaseSegurado.add(acumulaItensIncidentes.calcular(itensFeriasIncidentes));
                this.rc.append(acumulaItensIncidentes);
            }
            // A base fica limitada ao valor da maior faixa da tabela vigente
            SrhPrevidenciaModel previdencia = matriculaCalc.getPessoaPublica().getPrevidencia();
            SrhPrevidenciaVigenciaModel tabelaVigente = previdencia.getTabelaVigenteEm(this.getContexto().getCompetenciaCalculo());
            SrhPrevidenciaFaixaModel faixaAliquota = tabelaVigente.obterMaiorFaixaAliquotaPrevidencia();
            if (faixaAliquota.getVlFaixaPrevidencia().compareTo(vlBaseSegurado) < 0) {
                this.bigDecimal = faixaAliquota.getVlFaixaPrevidencia();
            } else {
                this.bigDecimal = vlBaseSegurado;
            }

            // The rescission amount is added after the band limit, so it is not capped, and it is
            // added whatever its sign.
            BigDecimal valoBaseRescisao = (new ValorCalculadoEmRescisao()).obterValorBasePrevidenciaCalculadoEmRescisao(this.rc, this.getContexto(), matriculaCalc.getPessoaPublica());
            this.bigDecimal = this.bigDecimal.add(valoBaseRescisao);
            this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
            return this.bigDecimal;
        }
    }

    /**
     * Insured base for a pair of like matrículas. Each matrícula, stripped of the once-per-person
     * verbas, is computed by a nested LIQUIDA instance, and its items are copied here. The
     * once-per-person verbas are valued once over both. The total then passes through
     * TratarOutrosVinculosContribuinteIndividual and the teto, so two bases of 5000 under a teto
     * of 8000 end at 8000.
     */
    private BigDecimal calcularSeguradoMatriculas() {
        if (!PrevidenciaFunctionUtil.isPrevidenciaServidor(this.matriculas, this.tipoPrevidencia)) {
            return this.bigDecimal;
        } else {
            this.rc.appendRecuo();
            List<SrhVerbaModel> codigosPorPessoa = (new VerbasPorPessoa(this.matriculas)).getVerbasPorPessoa(this.getContexto().getTpCalculo());
            BigDecimal vlTotalBaseSegurado = BigDecimal.ZERO;
            Iterator<MatriculaCalc> iterator = this.matriculas.iterator();

            while(iterator.hasNext()) {
                MatriculaCalc matricula = iterator.next();
                this.rc.subtrairRecuo();
                this.rc.append(matricula.getPessoaPublica());
                this.rc.appendRecuo();
                MatriculaCalc matriculaCalcAux = matricula.getClone();
                matriculaCalcAux.getVerbasPessoaPublica().removeAll(codigosPorPessoa);
                Parametros parametros = new Parametros();
                parametros.add(new Parametro(TpParamFuncaoCalculoType.TIPOBASEPREVIDENCIA.name(), TpBasePrevidenciaType.LIQUIDA));
                parametros.add(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), this.tipoPrevidencia));
                parametros.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), this.codAgrupador));
                if (this.naoDeduzirValorVerba != null) {
                    parametros.add(new Parametro(TpParamFuncaoCalculoType.NAODEDUZIRVALORVERBA.name(), this.naoDeduzirValorVerba));
                }

                if (this.codAgrupadorFerias != null) {
                    parametros.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADORFERIAS.name(), this.codAgrupadorFerias));
                }

                SrhValorBasePrevidenciaFunction vlBaseSeguradoPrevidenciaFunction = new SrhValorBasePrevidenciaFunction(this.getContexto(), parametros, Arrays.asList(new MatriculaCalc[]{matriculaCalcAux}));
                vlBaseSeguradoPrevidenciaFunction.setRecuoBase(this.rc.getRecuoBase());
                BigDecimal valorBaseSeguradoPrevidencia = vlBaseSeguradoPrevidenciaFunction.calcular();
                this.rc.append(vlBaseSeguradoPrevidenciaFunction);
                this.copiarItensFunction(vlBaseSeguradoPrevidenciaFunction);
                vlTotalBaseSegurado = vlTotalBaseSegurado.add(valorBaseSeguradoPrevidencia);
            }

            this.rc.subtrairRecuo();
            List<SrhVerbaModel> codigosIncidentesPorPessoa = (new VerbasIncidentes(codigosPorPessoa, this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
            CalculaVerbasIncidentes acumulaCodigosIncidentesPorPessoa = new CalculaVerbasIncidentes(this.rc.getRecuoBase());
            List<VerbaCalculada> codigosCalculados = acumulaCodigosIncidentesPorPessoa.calcular(codigosIncidentesPorPessoa, this.getContexto(), this.matriculas, this.matriculas);
            this.rc.append(acumulaCodigosIncidentesPorPessoa);
            SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
            codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
            List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
            this.rc.append(codigosIncidentesPrevComValorFunction);
            this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
            vlTotalBaseSegurado = vlTotalBaseSegurado.add((new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos());
            SrhPrevidenciaModel previdencia = this.matriculas.get(0).getPessoaPublica().getPrevidencia();
            // The adjustment and the cap work on the combined total of both matrículas. The regime
            // used is the first matrícula's.
            vlTotalBaseSegurado = (new TratarOutrosVinculosContribuinteIndividual()).obterValorBase(this.getContexto(), this.rc, this.matriculas, vlTotalBaseSegurado);
            BigDecimal vlBase = (new LimitadorTetoPrevidencia()).limitarAoTeto(this.getContexto().getCompetenciaCalculo(), previdencia, vlTotalBaseSegurado);
            this.bigDecimal = vlBase;
            this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
            return this.bigDecimal;
        }
    }

    /**
     * Insured base of a servidor or beneficiário, valued over all of this.matriculas. Diária codes
     * come out and licença-mês verbas are recalculated. Vacation items are added and configured
     * verbas deducted. In a comissionado-efetivo combination efetivo bases are added, and the teto
     * caps the final sum. An efetivo whose person also has an active comissionado contributes
     * nothing.
     */
    private BigDecimal calcularSeguradoServidorOuBeneficiario(MatriculaCalc matriculaCalc) {
        if (this.isCalculandoEfetivoQueContemComissionadoAtivo(matriculaCalc)) {
            return this.bigDecimal;
        } else {
            this.rc.appendRecuo();
            List<SrhVerbaModel> codigosIncidentes = (new VerbasIncidentes(matriculaCalc.getVerbasPessoaPublica(), this.getContexto().getIncidencias())).getVerbasIncidencias(this.codAgrupador);
            SrhCodigosDiariaRetirarBaseFunction codigosDiariaRetirarBaseFunction = (new SrhCodigosDiariaRetirarBaseFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosIncidentes)).instanciar(this.matriculas);
            codigosDiariaRetirarBaseFunction.setRecuoBase(this.rc.getRecuoBase());
            List<SrhVerbaModel> codigosDiariaRetirarBase = codigosDiariaRetirarBaseFunction.calcular();
            this.rc.append(codigosDiariaRetirarBaseFunction);
            List<SrhVerbaModel> codigosIncidentesBase = new ArrayList<>(codigosIncidentes);
            codigosIncidentesBase.removeAll(codigosDiariaRetirarBase);
            SrhPrevidenciaModel previdencia = matriculaCalc.getPessoaPublica().getPrevidencia();
            SrhTratarVerbasLicencaMesUtil util = new SrhTratarVerbasLicencaMesUtil(this.getContexto(), this.rc);
            List<SrhVerbaModel> listaVerbasParaRecalcular = util.recuperarVerbasLicencaMesParaRecalcular(codigosIncidentesBase);
            codigosIncidentesBase.removeAll(listaVerbasParaRecalcular);
            CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(this.rc.getRecuoBase());
            List<VerbaCalculada> codigosCalculados = acumula.calcular(codigosIncidentesBase, this.getContexto(), this.matriculas, this.matriculas);
            this.rc.append(acumula);
            codigosCalculados.addAll(util.recalculaVerbasLicencaMes(listaVerbasParaRecalcular, this.matriculas));
            SrhCodigosIncidentesComValorFunction codigosIncidentesPrevComValorFunction = (new SrhCodigosIncidentesComValorFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.LISTACODIGOS.name(), codigosCalculados)).instanciar();
            codigosIncidentesPrevComValorFunction.setRecuoBase(this.rc.getRecuoBase());
            List<VerbaCalculada> codigosIncidentesPrevComValor = codigosIncidentesPrevComValorFunction.calcular();
            this.rc.append(codigosIncidentesPrevComValorFunction);
            this.copiarItensFunction(codigosIncidentesPrevComValorFunction);
            BigDecimal vlBaseSegurado = (new SomaCodigosCalculados(codigosIncidentesPrevComValor)).somarCodigos();
            // The candidates for deduction are taken from codigosCalculados, before the
            // incident-with-value filter, so they include the recalculated licença-mês verbas.
            List<String> verbasDesconsiderar = null;
            List<VerbaCalculada> verbaCalculadaDesconsiderar = null;
            List<SrhItemCalculoModel> itemCalculoDesconsiderar = null;
            if (this.naoDeduzirValorVerba != null) {
                verbasDesconsiderar = this.convertStringEmList(this.naoDeduzirValorVerba);
                verbaCalculadaDesconsiderar = new ArrayList<>();
                for(VerbaCalculada vc: codigosCalculados) {
                    if (verbasDesconsiderar.contains(vc.getVerba().getNrVerba().toString())) {
                        verbaCalculadaDesconsiderar.add(vc);
                    }
                }
            }

            // The vacation items are skipped while the RGPS rescission saldo verba runs in a
            // RESCISAO calculation. When deduction is configured, matching vacation items are
            // collected for it too.
            if ((new PrevidenciaMes(this.getContexto())).isPrevidenciaMes() && this.codAgrupadorFerias != null && !this.isBaseSeguradoSaldoSalarioRescisaoRGPS()) {
                SrhItensFeriasIncidentesFunction itensFeriasIncidentesFunction = (new SrhItensFeriasIncidentesFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), this.codAgrupadorFerias)).instanciar(matriculaCalc);
                itensFeriasIncidentesFunction.setRecuoBase(this.rc.getRecuoBase());
                List<SrhItemCalculoModel> itensFeriasIncidentes = itensFeriasIncidentesFunction.calcular();
                this.rc.append(itensFeriasIncidentesFunction);
                this.copiarItensFunction(itensFeriasIncidentesFunction);
                AcumulaItens acumulaItensIncidentes = new AcumulaItens();
                acumulaItensIncidentes.getRc().setRecuoBase(this.rc.getRecuoBase());
                vlBaseSegurado = vlBaseSegurado.add(acumulaItensIncidentes.calcular(itensFeriasIncidentes));
                this.rc.append(acumulaItensIncidentes);
                if (this.naoDeduzirValorVerba != null) {
                    itemCalculoDesconsiderar = new ArrayList<>();
                    Iterator<SrhItemCalculoModel> iterator = itensFeriasIncidentes.iterator();

                    while(iterator.hasNext()) {
                        SrhItemCalculoModel item = iterator.next();
                        if (verbasDesconsiderar.contains(item.getVerba().getNrVerba().toString())) {
                            itemCalculoDesconsiderar.add(item);
                        }
                    }
                }
            }

            // Verbas and vacation items are deducted together. The total is logged even when it is
            // zero.
            if (this.naoDeduzirValorVerba != null) {
                BigDecimal vlrVerbasDesconsiderar = BigDecimal.ZERO;
                ResumoCalculo rcDesconsiderar = new ResumoCalculo(this.rc.getRecuoBase());
                rcDesconsiderar.appendRecuo();
                Iterator iterator;
                VerbaCalculada vc;
                if (verbaCalculadaDesconsiderar != null) {
                    iterator = verbaCalculadaDesconsiderar.iterator();

                    while(iterator.hasNext()) {
                        vc = (VerbaCalculada)iterator.next();
                        vlrVerbasDesconsiderar = vlrVerbasDesconsiderar.add(vc.getValor());
                        rcDesconsiderar.append(vc.getVerba().getNrVerba() + " - " + vc.getVerba().getNmVerba() + " : " + vc.getValor());
                    }
                }

                if (itemCalculoDesconsiderar != null) {
                    SrhItemCalculoModel item;
                    // The trace line is appended in the loop's update clause, so each item is
                    // logged right after its value is added.
                    for(iterator = itemCalculoDesconsiderar.iterator(); iterator.hasNext(); rcDesconsiderar.append(item.getVerba().getNrVerba() + " - " + item.getVerba().getNmVerba() + " : " + item.getValor())) {
                        item = (SrhItemCalculoModel)iterator.next();
                        vlrVerbasDesconsiderar = vlrVerbasDesconsiderar.add(item.getValor());
                    }
                }

                this.rc.append("Valor verbas desconsiderar do valor da base : " + vlrVerbasDesconsiderar);
                this.rc.append(rcDesconsiderar);
                vlBaseSegurado = vlBaseSegurado.subtract(vlrVerbasDesconsiderar);
            }

            // The efetivo bases use the same rescission skips and the same conditions as in
            // calcularPatronalServidor.
            BigDecimal valorBaseEfetivos = BigDecimal.ZERO;
            for (MatriculaCalc ef : this.matriculas) {
                if (this.getContexto().getTpCalculo().equals(TpCalculoType.RESCISAO)) {
                    if (this.getContexto().getAfastamentos().isContemUmDiaOuMaisDeLicencaSemVencimentoDentroDaCompetencia(ef.getPessoaPublica().getIdPessoaPublica(), this.getContexto().getCompetenciaCalculo()) && !this.isEfetivoAfastadoNaDataRescisaoDoComissionadoAgentePolitico(ef, matriculaCalc)) {
                        continue;
                    }

                    Date dataRescisao = matriculaCalc.getPessoaPublica().getRescisao(this.getContexto().getCompetenciaCalculo().getUltimoDia()).getDtRescisao();
                    if (ef.getPessoaPublica().getDataInicio() != null && dataRescisao != null && TreatDate.ajustaHoraParaZeroHoras(ef.getPessoaPublica().getDataInicio()).after(TreatDate.ajustaHoraParaZeroHoras(dataRescisao))) {
                        continue;
                    }
                }

                if (this.ehCombinacaoEfetivoComissionado() && ef.getPessoaPublica().ehEfetivo() && !this.getContexto().getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento(ef.getPessoaPublica().getIdPessoaPublica(), this.getContexto().getCompetenciaCalculo())) {
                    SrhVlBaseAliquotaPrevidenciaFunction baseAliquotaPrevidenciaFunction = (new SrhVlBaseAliquotaPrevidenciaFunctionFactory(this.getContexto())).comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), this.codAgrupador)).comParametro(new Parametro(TpParamFuncaoCalculoType.TIPOPREVIDENCIA.name(), this.tipoPrevidencia)).instanciar(ef);
                    baseAliquotaPrevidenciaFunction.setRecuoBase(this.rc.getRecuoBase());
                    valorBaseEfetivos = valorBaseEfetivos.add(baseAliquotaPrevidenciaFunction.calcular());
                    this.rc.append("Efetivo [matrícula]: " + ef.getPessoaPublica().getMatricula());
                    this.rc.append(baseAliquotaPrevidenciaFunction);
                    this.copiarItensFunction(baseAliquotaPrevidenciaFunction);
                }
            }

            vlBaseSegurado = vlBaseSegurado.add(valorBaseEfetivos);
            // The cap applies after the efetivo bases are added, so the comissionado and efetivo
            // amounts share one teto.
            BigDecimal vlBase = (new LimitadorTetoPrevidencia()).limitarAoTeto(this.getContexto().getCompetenciaCalculo(), previdencia, vlBaseSegurado);
            this.bigDecimal = vlBase;
            this.gerarItemFuncao(this.tpFunction, this.bigDecimal);
            return this.bigDecimal;
        }
    }

    /**
     * When TIPOBASEPREVIDENCIA is absent the base type is LIQUIDA, so callers that omit it get the
     * insured base.
     */
    private TpBasePrevidenciaType getTipoBasePrevidencia(Parametros parametros) {
        if (parametros.isParametroInformado(TpParamFuncaoCalculoType.TIPOBASEPREVIDENCIA.name())) {
            return parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOBASEPREVIDENCIA.name()).getAsTpBasePrevidencia();
        } else {
            return TpBasePrevidenciaType.LIQUIDA;
        }
    }

    /**
     * True when the list pairs an aposentado with an agente político or a comissionado, or an
     * aposentado with a pensionista. Such lists get no adicional-de-tempo value in the ACE paths.
     */
    private Boolean isCombinacaoComAposentadoOuPensionista() {
        MatriculasCalc matriculasCalc = new MatriculasCalc(this.matriculas);
        return matriculasCalc.isAgentePoliticoAposentado() || matriculasCalc.isComissionadoAposentado() || matriculasCalc.isAposentadoPensionista();
    }

    /**
     * Builds the verba numbers removed by removerVerbasAdicionalTempoServico. The first four are
     * always listed. The fifth is listed only when a non-efetivo matrícula is found and its regime
     * is RPPS.
     */
    private List<Integer> listaDeVerbasDeAdicionalTempoServicoNaoDevemComporRemuneracaoBase() {
        List<Integer> verbas = new ArrayList<>();
        verbas.add(21015);
        verbas.add(21019);
        verbas.add(21020);
        verbas.add(21021);
        PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(this.matriculas);
        MatriculaCalc ac = ace.getAgentePoliticoOuComissionadoOuConselheiro();
        if (ac != null && TpPrevidenciaType.RPPS.equals(ac.getPessoaPublica().getTpPrevidencia())) {
            verbas.add(41001);
        }

        return verbas;
    }

    /**
     * Returns a new list with the listed verba numbers left out. The input list is not modified
     * and the order is kept.
     */
    private List<SrhVerbaModel> removerVerbasAdicionalTempoServico(List<SrhVerbaModel> verbasPorTipoCalculo) {
        List<Integer> verbasAdicionalTempoServico = this.listaDeVerbasDeAdicionalTempoServicoNaoDevemComporRemuneracaoBase();
        List<SrhVerbaModel> verbas = new ArrayList<>();
        Iterator<SrhVerbaModel> iterator = verbasPorTipoCalculo.iterator();

        while(iterator.hasNext()) {
            SrhVerbaModel verba = iterator.next();
            if (!verbasAdicionalTempoServico.contains(verba.getNrVerba())) {
                verbas.add(verba);
            }
        }

        return verbas;
    }

    /**
     * True for six combinations: comissionado or agente político with one or two efetivos,
     * conselheiro with efetivo, and empregado público with conselheiro. Only these let the running
     * verba switch the ACE paths to the single-verba vacation branches.
     */
    private boolean ehCombinacaoDeMatriculaQuePrecisaDeTratamentoEspecificoPorVerba() {
        MatriculasCalc matriculaCalc = new MatriculasCalc(this.matriculas);
        if (matriculaCalc.isComissionadoEfetivo()) {
            return true;
        } else if (matriculaCalc.isAgentePoliticoEfetivo()) {
            return true;
        } else if (matriculaCalc.isAgentePoliticoEfetivoEfetivo()) {
            return true;
        } else if (matriculaCalc.isComissionadoEfetivoEfetivo()) {
            return true;
        } else if (matriculaCalc.isConselheiroEfetivo()) {
            return true;
        } else {
            return matriculaCalc.isEmpregadoPublicoConselheiro();
        }
    }

    /**
     * Splits on semicolons without trimming, so "100;200" gives "100" and "200". Trailing empty
     * pieces are dropped by String.split.
     */
    private List<String> convertStringEmList(String asString) {
        String[] array = asString.split(";");
        return Arrays.asList(array);
    }

    /**
     * True only when three things hold. The pessoa física has more than one matrícula and the
     * first of them is not RPPS. No matrícula is aposentado or pensionista. The running verba is
     * verbaBaseSeguradoMensalPrevidenciaRGPS qualified per pessoa pública. A null list, or one
     * with a single matrícula, returns false.
     */
    private boolean isDeveCalcularTodasMatriculasDaPessoaFisica(List<SrhPessoaPublicaModel> pessoasPublicas) {
        if (pessoasPublicas != null && pessoasPublicas.size() != 1) {
            if (pessoasPublicas.iterator().next().ehPrevidenciaRegimeRPPS()) {
                return false;
            }
            Iterator<SrhPessoaPublicaModel> iterator = pessoasPublicas.iterator();

            while(iterator.hasNext()) {
                SrhPessoaPublicaModel pp = iterator.next();
                if (pp.isPensionista() || pp.isAposentado()) {
                    return false;
                }
            }

            return this.isBaseSeguradoPrevidenciaConfiguradoPorMatricula();
        }
        return false;
    }

    /**
     * With no verba on the execution stack, the answer is false. Otherwise the verba must have the
     * number in verbaBaseSeguradoMensalPrevidenciaRGPS and the per-pessoa-pública qualification.
     */
    private boolean isBaseSeguradoPrevidenciaConfiguradoPorMatricula() {
        if (this.getContexto().getCodigoTopoPilhaExecucao() == null) {
            return false;
        }
        Integer verbaBaseSeguradoMensalPrevidenciaRGPS = 24004;
        SrhVerbaModel verba = this.getContexto().getCodigoTopoPilhaExecucao();
        if (verba.getNrVerba().equals(verbaBaseSeguradoMensalPrevidenciaRGPS)) {
            return verba.getTipoQualificacao().equals(TpCodigoQualificacaoType.VERBA_POR_PESSOA_PUBLICA);
        }
        return false;
    }

    /**
     * True only during a RESCISAO calculation while the verba on top of the stack has the number
     * in verbaBaseSeguradoSaldoSalarioRescisaoRGPS.
     */
    private boolean isBaseSeguradoSaldoSalarioRescisaoRGPS() {
        SrhVerbaModel verba = this.getContexto().getCodigoTopoPilhaExecucao();
        if (verba != null && TpCalculoType.RESCISAO.equals(this.getContexto().getTpCalculo())) {
            Integer verbaBaseSeguradoSaldoSalarioRescisaoRGPS = 64004;
            return verbaBaseSeguradoSaldoSalarioRescisaoRGPS.equals(verba.getNrVerba());
        }
        return false;
    }

    /**
     * For an efetivo matrícula, counts the person's matrículas that are not on licença sem
     * vencimento for the whole competência, split into efetivos and comissionados. The result is
     * true when both counts are positive. An efetivo and a comissionado both working give true. If
     * the comissionado is on licença all month, the result is false.
     */
    private boolean isCalculandoEfetivoQueContemComissionadoAtivo(MatriculaCalc matriculaCalculada) {
        Integer quantidadeComissionadoAtivos = 0;
        Integer quantidadeEfetivosAtivos = 0;
        if (matriculaCalculada != null && matriculaCalculada.isEfetivo()) {
            List<SrhPessoaPublicaModel> listaPessoasPublicas = this.getContexto().getPessoasPublicasPorPessoa().get(matriculaCalculada.getPessoaPublica().getPessoaFisica().getCodPessoa());
            if (listaPessoasPublicas != null && listaPessoasPublicas.size() != 0) {
                Iterator<SrhPessoaPublicaModel> iterator = listaPessoasPublicas.iterator();

                while(iterator.hasNext()) {
                    SrhPessoaPublicaModel pessoaPublica = iterator.next();
                    if (!this.getContexto().getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento(pessoaPublica.getIdPessoaPublica(), this.getContexto().getCompetenciaCalculo())) {
                        if (pessoaPublica.isEfetivo()) {
                            quantidadeEfetivosAtivos = quantidadeEfetivosAtivos + 1;
                        } else if (pessoaPublica.isComissionado()) {
                            quantidadeComissionadoAtivos = quantidadeComissionadoAtivos + 1;
                        }
                    }
                }

                return quantidadeEfetivosAtivos > 0 && quantidadeComissionadoAtivos > 0;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Applies only to a DECIMO_2A_PARCELA calculation for a comissionado with one or two efetivos.
     * It adds the total vantagens, computed for the second parcel, of each efetivo whose regime is
     * not RPPS. Two non-RPPS efetivos with 1200 and 800 give 2000. An RPPS efetivo adds nothing.
     */
    private BigDecimal calcularValorComplementoDecimoTerceiroComissionadoEfetivo() {
        BigDecimal valor = BigDecimal.ZERO;
        if (this.getContexto().getTpCalculo().equals(TpCalculoType.DECIMO_2A_PARCELA)) {
            MatriculasCalc matriculasCalc = new MatriculasCalc(this.matriculas);
            if (!matriculasCalc.isComissionadoEfetivo() && !matriculasCalc.isComissionadoEfetivoEfetivo()) {
                return valor;
            }

            Iterator<MatriculaCalc> iterator = this.matriculas.iterator();

            while(true) {
                MatriculaCalc ef;
                // Skips matrículas that are not efetivo and returns the running total once the
                // iterator is exhausted.
                do {
                    if (!iterator.hasNext()) {
                        return valor;
                    }

                    ef = iterator.next();
                } while(!ef.isEfetivo());

                if (!TpPrevidenciaType.RPPS.equals(ef.getPessoaPublica().getPrevidencia().getTpPrevidencia())) {
                    SrhValorTotalVantagensMensalFunction srhVlTotalVantagensFunction = new SrhValorTotalVantagensMensalFunction(this.getContexto(), Arrays.asList(new MatriculaCalc[]{ef}), TpCalculoType.DECIMO_2A_PARCELA);
                    valor = valor.add(srhVlTotalVantagensFunction.calcular());
                }
            }
        } else {
            return valor;
        }
    }

    /**
     * Applies only while the once-per-person RPPS discount verba runs. It counts the aposentado
     * and pensionista matrículas of the first matrícula's pessoa física and is true when there are
     * two or more.
     */
    private boolean isContemMatriculasAposentadoPensionista() {
        if (!this.isDescontoPrevidênciaRPPSPorPessoaFisica()) {
            return false;
        } else {
            List<SrhPessoaPublicaModel> listaPessoasPublicas = this.getContexto().getPessoasPublicasPorPessoa().get(this.matriculas.iterator().next().getPessoaPublica().getPessoaFisica().getCodPessoa());
            if (listaPessoasPublicas != null && listaPessoasPublicas.size() != 0) {
                Integer quantidade = 0;
                Iterator<SrhPessoaPublicaModel> iterator = listaPessoasPublicas.iterator();

                while(iterator.hasNext()) {
                    SrhPessoaPublicaModel pessoaPublica = iterator.next();
                    if (pessoaPublica.isAposentado() || pessoaPublica.isPensionista()) {
                        ++quantidade;
                    }
                }

                return quantidade > 1;
            } else {
                return false;
            }
        }
    }

    /**
     * With no verba on the execution stack, the answer is false. Otherwise the verba must have the
     * number in descontoPrevidênciaRPPS and be qualified as computed only once per pessoa física.
     */
    private boolean isDescontoPrevidênciaRPPSPorPessoaFisica() {
        if (this.getContexto().getCodigoTopoPilhaExecucao() == null) {
            return false;
        }
        Integer descontoPrevidênciaRPPS = 22003;
        SrhVerbaModel verba = this.getContexto().getCodigoTopoPilhaExecucao();
        if (verba.getNrVerba().equals(descontoPrevidênciaRPPS)) {
            return verba.getTipoQualificacao().equals(TpCodigoQualificacaoType.VERBA_SOMENTE_UMA_VEZ_POR_PESSOA_FISICA);
        }
        return false;
    }
}
