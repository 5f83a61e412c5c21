/*
 * Returns the employer-side contribution ceiling for the only matrícula's person under the
 * configured agreement. It resolves the single linked participant, then reaches the sponsor
 * through that participant's agreement. The sponsor's utilizarTetoRgpsVigente flag picks the
 * source of the ceiling. NAO uses the sponsor's custom ceiling. SIM uses the highest current
 * previdência band from RpcGenericoTetoUtil. A missing or inactive participant, a missing sponsor
 * or a null flag leaves the inherited value as the result.
 */
package es.solbetra.business.calculo.function.previdencia.rpcgenerico;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.List;

/**
 * VlTetoRpcPatronalFunction
 */
public class SrhTetoRpcPatronalFunction extends SrhAbstractFunctionBigDecimal {

    public static final String NOME_UPPER = "VLTETORPCPATRONAL";
    private static final String NOME_TAG = "Teto Patronal RPC Genérico";

    private List<MatriculaCalc> matriculas;
    private Integer codConvenio;

    public SrhTetoRpcPatronalFunction(final Contexto contexto, final Parametros parametros,
                                      final List<MatriculaCalc> matriculas) {
        super(NOME_TAG, contexto);
        this.matriculas = matriculas;

        codConvenio = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODCONVENIO.getNome()).getAsInteger();
    }

    @Override
    public BigDecimal calcular() {
        // Throws for any list size other than one, including an empty list.
        if (matriculas.size() != 1) {
            throw new ExceptionBusiness("A Função VlTetoRpcPatronal não suporta mais que 1 matrícula.");
        }

        final SrhPessoaPublicaModel pessoaPublica = matriculas.get(0).getPessoaPublica();

        final SrhRegimePrevidenciaComplementarGenericoParticipanteModel participanteVinculado =
                RpcGenericoParticipanteResolver.resolverParticipanteVinculado(getContexto(), codConvenio, pessoaPublica);

        if (participanteVinculado == null ||
            !TpSimNaoType.SIM.equals(participanteVinculado.getAtivo())) {
            return super.bigDecimal;
        }

        // The agreement is taken from the resolved participant, not looked up again by
        // codConvenio.
        final SrhRegimePrevidenciaComplementarGenericoModel convenio = participanteVinculado.getRpcGenerico();
        final SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel patrocinador = convenio.getPatrocinador();

        // A sponsor that is missing or has no flag set returns the inherited value unchanged.
        if (patrocinador == null ||
            patrocinador.getUtilizarTetoRgpsVigente() == null) {
            return super.bigDecimal;
        }

        if (TpSimNaoType.NAO.equals(patrocinador.getUtilizarTetoRgpsVigente())) {
            // Under NAO, a sponsor without a custom ceiling keeps the inherited value instead of
            // setting null.
            super.bigDecimal = patrocinador.getVlTetoPersonalizado() == null? super.bigDecimal : patrocinador.getVlTetoPersonalizado();

        } else if (TpSimNaoType.SIM.equals(patrocinador.getUtilizarTetoRgpsVigente())) {
            // Under SIM, the same band lookup as the participant ceiling is used, so both ceilings
            // match whenever both flags choose the current band.
            super.bigDecimal = RpcGenericoTetoUtil.obterMaiorFaixaPrevidenciaVigente(getContexto());
        }

        return super.bigDecimal;
    }
}
