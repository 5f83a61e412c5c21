/*
 * Gathers the choices a public-person registration screen offers for generic complementary pension
 * plans. The constructor opens one connection from the DAO's auxiliary session and asks the search
 * service for the session entity's plans and plan participants. It turns them into select options
 * and participant views. The connection closes when the constructor ends, so both lists are filled
 * once and the getters need no database.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.business.MesType;
import es.brucutu.front.OpcaoParaSelect;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.servicos.rpc.generico.SrhBuscarRegimePrevidenciaComplementarGenericoServico;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;

import java.util.ArrayList;
import java.util.List;

public class OpcoesRpcGenericoPessoaPublica {
    private final List<OpcaoParaSelect> planos = new ArrayList<OpcaoParaSelect>();
    private final List<RpcGenericoParticipanteOpcaoModelView> participantes = new ArrayList<RpcGenericoParticipanteOpcaoModelView>();

    public OpcoesRpcGenericoPessoaPublica(DaoBase daoBase) {
        try (
            Conexao conn = new Conexao(daoBase.getAuxSession());
        ) {
            SrhBuscarRegimePrevidenciaComplementarGenericoServico srhBuscarRegimePrevidenciaComplementarGenericoServico = new SrhBuscarRegimePrevidenciaComplementarGenericoServico(conn);
            // Both searches are filtered by this entity code, so plans and participants belong to
            // the same entity.
            Integer codEntidade = daoBase.getAuxSession().getCodEntidade();
            
            for (SrhRegimePrevidenciaComplementarGenericoModel convenio : srhBuscarRegimePrevidenciaComplementarGenericoServico.buscarConvenios(codEntidade))
                this.planos.add(new OpcaoParaSelect(convenio.getIdRpcGenerico(), convenio.getDescricaoConvenio()));

            for (SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante : srhBuscarRegimePrevidenciaComplementarGenericoServico.buscarParticipantesDosConvenios(codEntidade))
                this.participantes.add(new RpcGenericoParticipanteOpcaoModelView(participante));
        }
    }
    
    /**
     * Returns the list itself, so a caller that changes it changes this object's options.
     */
    public List<OpcaoParaSelect> getPlanos() {
        return planos;
    }
    
    public List<RpcGenericoParticipanteOpcaoModelView> getParticipantes() {
        return participantes;
    }
    
    public List<OpcaoParaSelect> getTiposContribuicao() {
        return TpRpcContribuicaoParticipanteType.getOpcoes();
    }
    
    public List<OpcaoParaSelect> getMeses() {
        return MesType.getOpcoes();
    }
}
