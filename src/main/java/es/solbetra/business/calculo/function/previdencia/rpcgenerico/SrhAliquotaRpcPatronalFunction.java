/*
 * Computes the employer contribution rate of one generic complementary-pension convention for a
 * single registration. It takes every participant record linked to the person and adds up the
 * sponsor's employer percentage for each active one that has an employer counterpart.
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
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.List;

public class SrhAliquotaRpcPatronalFunction extends SrhAbstractFunctionBigDecimal {

    public static final String NOME_UPPER = "VLALIQUOTARPCPATRONAL";
    private static final String NOME_TAG = "Alíquota Patronal RPC Genérico";
    private List<MatriculaCalc> matriculas;
    private Integer codConvenio;

    public SrhAliquotaRpcPatronalFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
        super(NOME_TAG, contexto);
        this.matriculas = matriculas;
        // The convention code parameter is read without a presence check.
        this.codConvenio = parametros.getParametroPorNome(TpParamFuncaoCalculoType.CODCONVENIO.getNome()).getAsInteger();
    }

    @Override
    public BigDecimal calcular() {
        // Anything other than exactly one registration throws, including an empty list.
        if (matriculas.size() != 1) {
            throw new ExceptionBusiness("A Função VlAliquotaRpcPatronal não suporta mais que 1 matrícula.");
        }

        SrhPessoaPublicaModel pessoaPublica = matriculas.get(0).getPessoaPublica();
        List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> participantesVinculados =
                RpcGenericoParticipanteResolver.resolverTodosParticipantesVinculados(getContexto(), codConvenio, pessoaPublica);

        // Rates are summed across linked participants, not picked from one. Two qualifying
        // participants whose sponsor rate is 8.5 give 17.0, even when both point to the same
        // sponsor. No linked participants leaves the inherited value unchanged.
        for (SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante : participantesVinculados) {
            bigDecimal = bigDecimal.add(obterPercentualPatronal(participante));
        }

        return bigDecimal;
    }

    /**
     * Inactive participants, and those without an employer counterpart flag of SIM, contribute
     * zero. So do those without a sponsor or with no sponsor percentage.
     */
    private BigDecimal obterPercentualPatronal(SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante) {
        if (!TpSimNaoType.SIM.equals(participante.getAtivo())) {
            return BigDecimal.ZERO;
        }

        if (!TpSimNaoType.SIM.equals(participante.getPossuiContrapartidaPatronal())) {
            return BigDecimal.ZERO;
        }

        SrhRegimePrevidenciaComplementarGenericoPatrocinadorModel patrocinador = participante.getRpcGenerico().getPatrocinador();
        return patrocinador != null && patrocinador.getPercentualPatronal() != null ? patrocinador.getPercentualPatronal() : BigDecimal.ZERO;
    }
}
