/*
 * Holds the editable state of one generic pension-plan request on a form: the action to take, the
 * request, plan and participant ids, the adhesion date, the month and year the plan starts to
 * apply, and the contribution type and amount. It can start empty and be filled field by field
 * through the setters, or be loaded from a stored request model. vigenciaInformada tells whether
 * both parts of the starting month were given.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;

import java.math.BigDecimal;
import java.util.Date;

public class SolicitacaoRpcGenericaModelView {
    private TpActionType tpAction;
    private Integer idSolicitacaoRpcGenerica;
    private Integer idRpcGenerico;
    private Integer idRpcGenericoParticipante;
    private Date dtAdesao;
    private Integer nrMesVigencia;
    private Integer nrAnoVigencia;
    private TpRpcContribuicaoParticipanteType tpContribuicao;
    private BigDecimal vlContribuicao;
    
    /**
     * Leaves every field null, including the action, unlike the model-based constructor.
     */
    public SolicitacaoRpcGenericaModelView() {
    }
    
    public SolicitacaoRpcGenericaModelView(SrhSolicitacaoRpcGenericaModel solicitacao) {
        this.idSolicitacaoRpcGenerica = solicitacao.getIdSolicitacaoRpcGenerica();
        // Defaults to IGNORE so a view loaded from a request without an action still has one; the
        // model's action replaces it when present.
        this.tpAction = TpActionType.IGNORE;
        if(solicitacao.getTpAction() != null) {
            this.tpAction = solicitacao.getTpAction();
        }
        // Plan and participant are read only when linked; otherwise their ids stay null instead of
        // failing on a missing reference.
        if (solicitacao.getRpcGenerico() != null) {
            this.idRpcGenerico = solicitacao.getRpcGenerico().getIdRpcGenerico();
        }
        if (solicitacao.getParticipante() != null) {
            this.idRpcGenericoParticipante = solicitacao.getParticipante().getIdRpcGenericoParticipante();
        }
        
        this.dtAdesao = solicitacao.getDtAdesao();
        // The competence is split into month and year, and both are set together or both left
        // null, so a loaded view reports vigenciaInformada consistently.
        if (solicitacao.getCompetenciaVigencia() != null) {
            this.nrMesVigencia = solicitacao.getCompetenciaVigencia().getNrMesCompetencia();
            this.nrAnoVigencia = solicitacao.getCompetenciaVigencia().getNrAnoCompetencia();
        }
        this.vlContribuicao = solicitacao.getVlContribuicao();
    }

    public TpActionType getTpAction() {
        return tpAction;
    }

    public void setTpAction(TpActionType tpAction) {
        this.tpAction = tpAction;
    }

    public Integer getIdSolicitacaoRpcGenerica() {
        return idSolicitacaoRpcGenerica;
    }

    public void setIdSolicitacaoRpcGenerica(Integer idSolicitacaoRpcGenerica) {
        this.idSolicitacaoRpcGenerica = idSolicitacaoRpcGenerica;
    }

    public Integer getIdRpcGenerico() {
        return idRpcGenerico;
    }

    public void setIdRpcGenerico(Integer idRpcGenerico) {
        this.idRpcGenerico = idRpcGenerico;
    }

    public Integer getIdRpcGenericoParticipante() {
        return idRpcGenericoParticipante;
    }

    public void setIdRpcGenericoParticipante(Integer idRpcGenericoParticipante) {
        this.idRpcGenericoParticipante = idRpcGenericoParticipante;
    }

    public Date getDtAdesao() {
        return dtAdesao;
    }

    public void setDtAdesao(Date dtAdesao) {
        this.dtAdesao = dtAdesao;
    }

    public Integer getNrMesVigencia() {
        return nrMesVigencia;
    }

    public void setNrMesVigencia(Integer nrMesVigencia) {
        this.nrMesVigencia = nrMesVigencia;
    }

    public Integer getNrAnoVigencia() {
        return nrAnoVigencia;
    }

    public void setNrAnoVigencia(Integer nrAnoVigencia) {
        this.nrAnoVigencia = nrAnoVigencia;
    }

    public TpRpcContribuicaoParticipanteType getTpContribuicao() {
        return tpContribuicao;
    }

    public void setTpContribuicao(TpRpcContribuicaoParticipanteType tpContribuicao) {
        this.tpContribuicao = tpContribuicao;
    }

    public BigDecimal getVlContribuicao() {
        return vlContribuicao;
    }

    public void setVlContribuicao(BigDecimal vlContribuicao) {
        this.vlContribuicao = vlContribuicao;
    }
    
    /**
     * True only when month and year are both set; the setters can fill just one, so for example
     * month 3 with a null year gives false.
     */
    public boolean vigenciaInformada() {
        return nrMesVigencia != null && nrAnoVigencia != null;
    }
}
