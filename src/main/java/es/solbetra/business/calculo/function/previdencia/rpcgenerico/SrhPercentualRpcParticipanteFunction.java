/*
 * Adds up the percentage contributions that apply to the only matrícula's person under a generic
 * RPC agreement. The constructor requires the CODCONVENIO and CODAGRUPADOR parameters. calcular
 * resolves every participant linked to the agreement and computes the incidence base once using
 * the grouping code. For each active participant, the base is compared with that participant's
 * ceiling. When RpcGenericoTetoUtil accepts the pair, the participant adds either its own fixed
 * contribution or the value from the person's manual request, depending on its contribution type.
 */
package es.solbetra.business.calculo.function.previdencia.rpcgenerico;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.ParametroObrigatorioValidator;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.List;

public class SrhPercentualRpcParticipanteFunction extends SrhAbstractFunctionBigDecimal {

    public static final String NOME_UPPER = "VLPERCENTUALRPCPARTICIPANTE";
    private static final String NOME_TAG = "Percentual Participante RPC Genérico";
    /**
     * Each value is kept only when the parameter is reported as informed; otherwise it stays null
     * and is passed on as null.
     */
    private List<MatriculaCalc> matriculas;
    private Integer codConvenio;
    private Integer codAgrupador;

    public SrhPercentualRpcParticipanteFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
        super(NOME_TAG, contexto);
        this.matriculas = matriculas;

        new ParametroObrigatorioValidator(NOME_UPPER, parametros,
                TpParamFuncaoCalculoType.CODCONVENIO, TpParamFuncaoCalculoType.CODAGRUPADOR).validar();
        
        if (parametros.isParametroInformado(TpParamFuncaoCalculoType.CODCONVENIO.name())) {
            codConvenio = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODCONVENIO.getNome()).getAsInteger();
        }

        if (parametros.isParametroInformado(TpParamFuncaoCalculoType.CODAGRUPADOR.name())) {
            codAgrupador = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODAGRUPADOR.name()).getAsInteger();
        }        
    }

    @Override
    public BigDecimal calcular() {
        // Throws for any size other than one, including an empty list.
        if (matriculas.size() != 1) {
            throw new ExceptionBusiness("A Função VlPercentualRpcParticipante não suporta mais que 1 matrícula.");
        }

        final SrhPessoaPublicaModel pessoaPublica = matriculas.get(0).getPessoaPublica();

        final List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> participantesVinculados =
            RpcGenericoParticipanteResolver.resolverTodosParticipantesVinculados
            (getContexto(), codConvenio, pessoaPublica);

        // With no linked participant, the inherited value is returned without computing the base.
        if (participantesVinculados == null ||
                participantesVinculados.isEmpty()) {
            return super.bigDecimal;
        }

        MatriculaCalc matricula = matriculas.get(0);

        // The base is computed once and shared by every participant in the loop below, so all
        // ceilings are compared against the same amount.
        BigDecimal base = RpcGenericoApuracaoBaseUtil.apurarBaseIncidencia(this, getContexto(),
                matricula, codAgrupador);

        // Example: two active participants pass the ceiling test, one PERCENTUAL_FIXO with
        // contribuicao 8.5 and one PERCENTUAL_INDIVIDUAL whose request holds 5. Together they add
        // 13.5 to the inherited value.
        for (final SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante : participantesVinculados) {

            if (!TpSimNaoType.SIM.equals(participante.getAtivo())) {
                continue;
            }

            // The ceiling is looked up per participant, because different participants may carry
            // different ceilings.
            final BigDecimal vlrTetoParticipante = RpcGenericoTetoUtil.obterTetoParticipantePrevcom(getContexto(), participante);

            // A participant whose ceiling test fails adds nothing, whatever its contribution type.
            if (RpcGenericoTetoUtil.baseAtingiuOuUltrapassouTetoParaContribuicao(base, vlrTetoParticipante)) {

                if (TpRpcContribuicaoParticipanteType.PERCENTUAL_FIXO.equals(participante.getTpContribuicao())) {
                    // A null contribution is added as zero so the sum keeps going.
                    super.bigDecimal = super.bigDecimal.add( participante.getContribuicao() == null? BigDecimal.ZERO : participante.getContribuicao() );
                }

                // Contribution types other than the two checked here add nothing.
                if (TpRpcContribuicaoParticipanteType.PERCENTUAL_INDIVIDUAL.equals(participante.getTpContribuicao())) {
                    super.bigDecimal = super.bigDecimal.add(obterValorDoVinculo(pessoaPublica, participante));
                }
            }
        }

        return super.bigDecimal;
    }

    /**
     * Returns the value of the manual request that RpcGenericoParticipanteResolver finds for this
     * participant; a missing request or a request with no value yields zero.
     */
    private BigDecimal obterValorDoVinculo(final SrhPessoaPublicaModel pessoaPublica,
                                           final SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante) {
        SrhSolicitacaoRpcGenericaModel vinculo = RpcGenericoParticipanteResolver.buscarVinculoManual(pessoaPublica, participante);
        return vinculo != null && vinculo.getVlContribuicao() != null ? vinculo.getVlContribuicao() : BigDecimal.ZERO;
    }
}
