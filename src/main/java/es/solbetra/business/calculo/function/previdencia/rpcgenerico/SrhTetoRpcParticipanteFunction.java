/*
 * Returns the contribution ceiling of the participant linked to the only matrícula's person under
 * the configured agreement. RpcGenericoParticipanteResolver supplies the single linked
 * participant, and its validarTetoInss flag picks the source of the ceiling. NAO uses the
 * participant's own teto. SIM uses the highest current previdência band from RpcGenericoTetoUtil.
 * A missing or inactive participant, or a null flag, leaves the inherited value as the result.
 */
package es.solbetra.business.calculo.function.previdencia.rpcgenerico;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.List;

/**
 * VlTetoRpcParticipanteFunction
 */
public class SrhTetoRpcParticipanteFunction extends SrhAbstractFunctionBigDecimal {

    public static final String NOME_UPPER = "VLTETORPCPARTICIPANTE";
    private static final String NOME_TAG = "Teto Participante RPC Genérico";

    private List<MatriculaCalc> matriculas;
    private Integer codConvenio;

    public SrhTetoRpcParticipanteFunction(final Contexto contexto, final Parametros parametros,
                                          final List<MatriculaCalc> matriculas) {
        super(NOME_TAG, contexto);
        this.matriculas = matriculas;

        codConvenio = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODCONVENIO.getNome()).getAsInteger();
    }

    @Override
    public BigDecimal calcular() {
        // Throws for any list size other than one, including an empty list.
        if (matriculas.size() != 1) {
            throw new ExceptionBusiness("A Função VlTetoRpcParticipante não suporta mais que 1 matrícula.");
        }

        final SrhPessoaPublicaModel pessoaPublica = matriculas.get(0).getPessoaPublica();

        final SrhRegimePrevidenciaComplementarGenericoParticipanteModel participanteVinculado =
                RpcGenericoParticipanteResolver.resolverParticipanteVinculado(getContexto(), codConvenio, pessoaPublica);

        if (participanteVinculado == null ||
                !TpSimNaoType.SIM.equals(participanteVinculado.getAtivo())) {
            return super.bigDecimal;
        }

        // A participant with no flag set gets no ceiling, and the inherited value is returned as
        // it was.
        if (participanteVinculado.getValidarTetoInss() == null) {
            return super.bigDecimal;
        }

        if (TpSimNaoType.NAO.equals(participanteVinculado.getValidarTetoInss())) {
            // Under NAO, a participant with no teto of its own leaves the inherited value in place
            // rather than setting null.
            super.bigDecimal = participanteVinculado.getTeto() == null? super.bigDecimal : participanteVinculado.getTeto();

        } else if (TpSimNaoType.SIM.equals(participanteVinculado.getValidarTetoInss())) {
            // Under SIM, the participant's own teto is ignored in favor of the current highest
            // band.
            super.bigDecimal = RpcGenericoTetoUtil.obterMaiorFaixaPrevidenciaVigente(getContexto());
        }

        return super.bigDecimal;
    }
}
