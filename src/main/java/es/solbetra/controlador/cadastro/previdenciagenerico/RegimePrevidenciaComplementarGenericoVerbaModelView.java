/*
 * Holds one verba linked to the regime as an editable form row. The verba's id, number and name
 * are flattened out of the persisted model's nested verba so the form and validator can read them
 * directly. The acao field set to the deletion code marks the row as excluded. validarVerbas uses
 * idVerba to find missing and repeated verbas, and nrVerba in its messages.
 */
package es.solbetra.controlador.cadastro.previdenciagenerico;

import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoVerbaModel;
import es.solbetra.types.TpNaturezaPrevComType;

/**
 * View de verba associada ao regime.
 */
public class RegimePrevidenciaComplementarGenericoVerbaModelView {

    /**
     * Matched case-insensitively in isExcluida.
     */
    public static final String ACAO_EXCLUIR = "D";

    /**
     * Id of the regime-to-verba link record, distinct from idVerba, which identifies the verba
     * itself.
     */
    private Integer idRpcGenericoVerba;

    private Integer idVerba;

    private Integer nrVerba;

    private String nmVerba;

    private TpNaturezaPrevComType tpNaturezaPrevCom;

    private String acao;

    public RegimePrevidenciaComplementarGenericoVerbaModelView() {
    }

    /**
     * The model must not be null; acao is not copied, so a loaded row starts unmarked.
     */
    public RegimePrevidenciaComplementarGenericoVerbaModelView(SrhRegimePrevidenciaComplementarGenericoVerbaModel model) {
        this.idRpcGenericoVerba = model.getIdRpcGenericoVerba();
        this.tpNaturezaPrevCom = model.getTpNaturezaPrevCom();
        // When the model has no verba, idVerba, nrVerba and nmVerba stay null. validarVerbas then
        // reports the row as missing its verba.
        if (model.getVerba() != null) {
            this.idVerba = model.getVerba().getIdVerba();
            this.nrVerba = model.getVerba().getNrVerba();
            this.nmVerba = model.getVerba().getNmVerba();
        }
    }

    public Integer getIdRpcGenericoVerba() {
        return idRpcGenericoVerba;
    }

    public void setIdRpcGenericoVerba(Integer idRpcGenericoVerba) {
        this.idRpcGenericoVerba = idRpcGenericoVerba;
    }

    public Integer getIdVerba() {
        return idVerba;
    }

    public void setIdVerba(Integer idVerba) {
        this.idVerba = idVerba;
    }

    public Integer getNrVerba() {
        return nrVerba;
    }

    public void setNrVerba(Integer nrVerba) {
        this.nrVerba = nrVerba;
    }

    public String getNmVerba() {
        return nmVerba;
    }

    public void setNmVerba(String nmVerba) {
        this.nmVerba = nmVerba;
    }

    public TpNaturezaPrevComType getTpNaturezaPrevCom() {
        return tpNaturezaPrevCom;
    }

    public void setTpNaturezaPrevCom(TpNaturezaPrevComType tpNaturezaPrevCom) {
        this.tpNaturezaPrevCom = tpNaturezaPrevCom;
    }

    public String getAcao() {
        return acao;
    }

    public void setAcao(String acao) {
        this.acao = acao;
    }

    /**
     * A null acao returns false because the constant is the receiver.
     */
    public boolean isExcluida() {
        return ACAO_EXCLUIR.equalsIgnoreCase(acao);
    }
}
