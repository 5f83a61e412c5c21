/*
 * Flattens an RPC agreement into display strings for the listing: its id and description, the
 * pension entity's formatted document and name, the description of the start competência, and the
 * active status description. The controller builds one view per listed model through the model
 * constructor.
 */
package es.solbetra.controlador.cadastro.previdenciagenerico;

import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoModel;

/**
 * Model para as informações de Convênio RPC utilizada na listagem.
 */
public class RegimePrevidenciaComplementarGenericoModelView {

    private Integer idRpcGenerico;
    private String descricaoConvenio;
    /**
     * Filled from getCpfOuCnpjFormatado, so it holds whichever formatted document the entity
     * returns.
     */
    private String cnpjFormatado;
    private String razaoSocial;
    private String inicioVigencia;
    private String statusAtivo;

    /**
     * Leaves every field null; values then arrive only through the setters.
     */
    public RegimePrevidenciaComplementarGenericoModelView() {
    }

    /**
     * Copies values at construction time; later changes to the model are not reflected.
     */
    public RegimePrevidenciaComplementarGenericoModelView(SrhRegimePrevidenciaComplementarGenericoModel rpcGenericoModel) {
        this.idRpcGenerico = rpcGenericoModel.getIdRpcGenerico();
        this.descricaoConvenio = rpcGenericoModel.getDescricaoConvenio();
        // Without a pension entity, cnpjFormatado and razaoSocial remain null.
        if (rpcGenericoModel.getEntidadePrevComplementar() != null) {
            this.cnpjFormatado = rpcGenericoModel.getEntidadePrevComplementar().getCpfOuCnpjFormatado();
            this.razaoSocial = rpcGenericoModel.getEntidadePrevComplementar().getNome();
        }
        // The competência and the active flag are read without null checks, so both must be set on
        // the model.
        this.inicioVigencia = rpcGenericoModel.getCompetenciaInicioVigencia().getDescricaoMesCurtoBarraAnoDaCompetenciaPorExtenso();
        // Stores the description of the active flag rather than the flag itself.
        this.statusAtivo = rpcGenericoModel.getAtivo().getDescription();
    }

    public Integer getIdRpcGenerico() {
        return idRpcGenerico;
    }

    public void setIdRpcGenerico(Integer idRpcGenerico) {
        this.idRpcGenerico = idRpcGenerico;
    }

    public String getDescricaoConvenio() {
        return descricaoConvenio;
    }

    public void setDescricaoConvenio(String descricaoConvenio) {
        this.descricaoConvenio = descricaoConvenio;
    }

    public String getCnpjFormatado() {
        return cnpjFormatado;
    }

    public void setCnpjFormatado(String cnpjFormatado) {
        this.cnpjFormatado = cnpjFormatado;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getInicioVigencia() {
        return inicioVigencia;
    }

    public void setInicioVigencia(String inicioVigencia) {
        this.inicioVigencia = inicioVigencia;
    }

    public String getStatusAtivo() {
        return statusAtivo;
    }

    public void setStatusAtivo(String statusAtivo) {
        this.statusAtivo = statusAtivo;
    }
}
