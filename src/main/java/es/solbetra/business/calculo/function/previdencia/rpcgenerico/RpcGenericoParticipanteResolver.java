/*
 * Finds which participant records of a complementary-pension convention apply to a person. It
 * first finds the convention by id among the context's active conventions. A participant is linked
 * automatically when it uses a single adhesion date the person's start date has reached, or
 * manually when one of the person's generic RPC requests names it. resolverParticipanteVinculado
 * narrows the linked list to the record with the highest id.
 */
package es.solbetra.business.calculo.function.previdencia.rpcgenerico;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TpSimNaoType;

import java.util.ArrayList;
import java.util.List;

public final class RpcGenericoParticipanteResolver {

    private RpcGenericoParticipanteResolver() {
    }

    /**
     * Picks the highest-id candidate, for example ids 4, 9 and 7 give 9. Because the comparison is
     * strict, the earliest of equal ids wins, and an empty list gives null.
     */
    public static SrhRegimePrevidenciaComplementarGenericoParticipanteModel resolverParticipanteVinculado(Contexto contexto, Integer codConvenio, SrhPessoaPublicaModel pessoaPublica) {
        List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> candidatos =
                resolverTodosParticipantesVinculados(contexto, codConvenio, pessoaPublica);
        SrhRegimePrevidenciaComplementarGenericoParticipanteModel ultimoCadastrado = null;
        for (SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante : candidatos) {
            if (ultimoCadastrado == null
                    || participante.getIdRpcGenericoParticipante().intValue() > ultimoCadastrado.getIdRpcGenericoParticipante().intValue()) {
                ultimoCadastrado = participante;
            }
        }
        return ultimoCadastrado;
    }

    /**
     * Returns an empty list, never null, when the convention is missing, inactive or has no
     * participants; a participant matching both link rules is added once.
     */
    public static List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> resolverTodosParticipantesVinculados(Contexto contexto, Integer codConvenio, SrhPessoaPublicaModel pessoaPublica) {
        SrhRegimePrevidenciaComplementarGenericoModel convenio = buscarConvenioAtivo(contexto, codConvenio);
        List<SrhRegimePrevidenciaComplementarGenericoParticipanteModel> candidatos = new ArrayList<SrhRegimePrevidenciaComplementarGenericoParticipanteModel>();
        if (convenio == null || convenio.getParticipantes() == null) {
            return candidatos;
        }

        for (SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante : convenio.getParticipantes()) {
            if (ehVinculadoAutomaticamente(participante, pessoaPublica) || ehVinculadoManualmente(participante, pessoaPublica)) {
                candidatos.add(participante);
            }
        }
        return candidatos;
    }

    /**
     * Requests are compared with the participant's equals, and the first match in list order is
     * returned.
     */
    public static SrhSolicitacaoRpcGenericaModel buscarVinculoManual(SrhPessoaPublicaModel pessoaPublica, SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante) {
        if (pessoaPublica.getListSolicitacaoRpcGenerica() == null) {
            return null;
        }
        for (SrhSolicitacaoRpcGenericaModel vinculo : pessoaPublica.getListSolicitacaoRpcGenerica()) {
            if (participante.equals(vinculo.getParticipante())) {
                return vinculo;
            }
        }
        return null;
    }

    private static SrhRegimePrevidenciaComplementarGenericoModel buscarConvenioAtivo(Contexto contexto, Integer codConvenio) {
        if (contexto.getRpcsGenericos() == null) {
            return null;
        }
        for (SrhRegimePrevidenciaComplementarGenericoModel convenio : contexto.getRpcsGenericos()) {
            // A convention must match the id and be marked active; an inactive one is treated as
            // absent.
            if (codConvenio.equals(convenio.getIdRpcGenerico()) && TpSimNaoType.SIM.equals(convenio.getAtivo())) {
                return convenio;
            }
        }
        return null;
    }

    private static boolean ehVinculadoAutomaticamente(SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante, SrhPessoaPublicaModel pessoaPublica) {
        // Only participants whose adhesion is not per registration (flag NAO) qualify
        // automatically; a null flag also fails this test.
        if (!TpSimNaoType.NAO.equals(participante.getEhDataAdesaoPorMatricula())) {
            return false;
        }
        if (participante.getDtIngressoAdesao() == null || pessoaPublica.getDataInicio() == null) {
            return false;
        }
        // A person who started on the adhesion day itself is linked, because the test is
        // not-before.
        return !pessoaPublica.getDataInicio().before(participante.getDtIngressoAdesao());
    }

    private static boolean ehVinculadoManualmente(SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante, SrhPessoaPublicaModel pessoaPublica) {
        return buscarVinculoManual(pessoaPublica, participante) != null;
    }
}
