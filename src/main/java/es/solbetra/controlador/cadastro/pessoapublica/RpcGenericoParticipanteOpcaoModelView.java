/*
 * Flattens one pension-plan participant into the plain values a screen needs: its plan id, its own
 * id, description, contribution type and contribution amount, all copied once in the constructor
 * and never changed.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;

import java.math.BigDecimal;

public class RpcGenericoParticipanteOpcaoModelView {
    private final Integer idRpcGenerico;
    private final Integer idRpcGenericoParticipante;
    private final String descricao;
    private final String tpContribuicao;
    private final BigDecimal valorContribuicao;
    
    public RpcGenericoParticipanteOpcaoModelView(SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante) {
        // The plan id lets a screen match each participant to the plan option keyed by the same
        // id.
        this.idRpcGenerico = participante.getRpcGenerico().getIdRpcGenerico();
        this.idRpcGenericoParticipante = participante.getIdRpcGenericoParticipante();
        this.descricao = participante.getDescricaoParticipante();
        // A missing contribution type becomes an empty string, otherwise the enum constant's name,
        // so this field never holds null.
        this.tpContribuicao = participante.getTpContribuicao() == null ? "" : participante.getTpContribuicao().name();
        this.valorContribuicao = participante.getContribuicao();
    }
    
    public Integer getIdRpcGenerico() {
        return idRpcGenerico;
    }
    
    public Integer getIdRpcGenericoParticipante() {
        return idRpcGenericoParticipante;
    }
    
    public String getDescricao() {
        return descricao;
    }
    
    public String getTpContribuicao() {
        return tpContribuicao;
    }
    
    public BigDecimal getValorContribuicao() {
        return valorContribuicao;
    }
}
