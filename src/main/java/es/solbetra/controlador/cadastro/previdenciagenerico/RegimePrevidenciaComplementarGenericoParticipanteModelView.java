/*
 * Holds one participant type of the generic complementary pension regime as an editable form row,
 * with the fields the validator reads to check each row. The model constructor copies every
 * persisted field except acao, so a row loaded from the database starts unmarked. Setting acao to
 * the deletion code makes isExcluida report the row as excluded. isContribuicaoEditavel tells the
 * form and the validator whether the rate field applies. The two option methods give the choices
 * for the yes/no and contribution type selects.
 */
package es.solbetra.controlador.cadastro.previdenciagenerico;

import es.brucutu.front.OpcaoParaSelect;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.types.TpRpcContribuicaoParticipanteType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * View de tipo de participante da previdência complementar genérica.
 */
public class RegimePrevidenciaComplementarGenericoParticipanteModelView {

    /**
     * Compared with equalsIgnoreCase in isExcluida, so both "D" and "d" mark the row as excluded.
     */
    public static final String ACAO_EXCLUIR = "D";

    /**
     * Stays null for a row that has no persisted record yet. validarRemocaoDeParticipantesEmUso
     * skips such rows when it collects the ids being kept.
     */
    private Integer idRpcGenericoParticipante;

    private TpSimNaoType ativo;

    private Integer codParticipante;

    private String descricaoParticipante;

    private TpSimNaoType ehDataAdesaoPorMatricula;

    private Date dtIngressoAdesao;

    private TpSimNaoType validarTetoInss;

    private BigDecimal teto;

    private TpSimNaoType possuiContrapartidaPatronal;

    private TpRpcContribuicaoParticipanteType tpContribuicao;

    private BigDecimal contribuicao;

    /**
     * Neither constructor sets this field, so it is null until a setter runs, and a null value
     * means the row is not excluded.
     */
    private String acao;

    /**
     * Leaves every field null, including the id and acao.
     */
    public RegimePrevidenciaComplementarGenericoParticipanteModelView() {
    }

    /**
     * Copies field by field from the given model, which must not be null because its getters are
     * called directly.
     */
    public RegimePrevidenciaComplementarGenericoParticipanteModelView(SrhRegimePrevidenciaComplementarGenericoParticipanteModel model) {
        this.idRpcGenericoParticipante = model.getIdRpcGenericoParticipante();
        this.ativo = model.getAtivo();
        this.codParticipante = model.getCodParticipante();
        this.descricaoParticipante = model.getDescricaoParticipante();
        this.ehDataAdesaoPorMatricula = model.getEhDataAdesaoPorMatricula();
        this.dtIngressoAdesao = model.getDtIngressoAdesao();
        this.validarTetoInss = model.getValidarTetoInss();
        this.teto = model.getTeto();
        this.possuiContrapartidaPatronal = model.getPossuiContrapartidaPatronal();
        this.tpContribuicao = model.getTpContribuicao();
        this.contribuicao = model.getContribuicao();
    }

    // Getters e Setters

    public Integer getIdRpcGenericoParticipante() {
        return idRpcGenericoParticipante;
    }

    public void setIdRpcGenericoParticipante(Integer idRpcGenericoParticipante) {
        this.idRpcGenericoParticipante = idRpcGenericoParticipante;
    }

    public TpSimNaoType getAtivo() {
        return ativo;
    }

    public void setAtivo(TpSimNaoType ativo) {
        this.ativo = ativo;
    }

    public Integer getCodParticipante() {
        return codParticipante;
    }

    public void setCodParticipante(Integer codParticipante) {
        this.codParticipante = codParticipante;
    }

    public String getDescricaoParticipante() {
        return descricaoParticipante;
    }

    public void setDescricaoParticipante(String descricaoParticipante) {
        this.descricaoParticipante = descricaoParticipante;
    }

    public TpSimNaoType getEhDataAdesaoPorMatricula() {
        return ehDataAdesaoPorMatricula;
    }

    public void setEhDataAdesaoPorMatricula(TpSimNaoType ehDataAdesaoPorMatricula) {
        this.ehDataAdesaoPorMatricula = ehDataAdesaoPorMatricula;
    }

    public Date getDtIngressoAdesao() {
        return dtIngressoAdesao;
    }

    public void setDtIngressoAdesao(Date dtIngressoAdesao) {
        this.dtIngressoAdesao = dtIngressoAdesao;
    }

    public TpSimNaoType getValidarTetoInss() {
        return validarTetoInss;
    }

    public void setValidarTetoInss(TpSimNaoType validarTetoInss) {
        this.validarTetoInss = validarTetoInss;
    }

    public BigDecimal getTeto() {
        return teto;
    }

    public void setTeto(BigDecimal teto) {
        this.teto = teto;
    }

    public TpSimNaoType getPossuiContrapartidaPatronal() {
        return possuiContrapartidaPatronal;
    }

    public void setPossuiContrapartidaPatronal(TpSimNaoType possuiContrapartidaPatronal) {
        this.possuiContrapartidaPatronal = possuiContrapartidaPatronal;
    }

    public TpRpcContribuicaoParticipanteType getTpContribuicao() {
        return tpContribuicao;
    }

    public void setTpContribuicao(TpRpcContribuicaoParticipanteType tpContribuicao) {
        this.tpContribuicao = tpContribuicao;
    }

    public BigDecimal getContribuicao() {
        return contribuicao;
    }

    public void setContribuicao(BigDecimal contribuicao) {
        this.contribuicao = contribuicao;
    }

    public String getAcao() {
        return acao;
    }

    public void setAcao(String acao) {
        this.acao = acao;
    }

    public boolean isExcluida() {
        // The constant is the receiver, so a null acao returns false instead of throwing.
        return ACAO_EXCLUIR.equalsIgnoreCase(acao);
    }

    /**
     * @return {@code true} apenas quando o tipo de contribuição do participante é
     * percentual fixo, caso em que a alíquota deve ser preenchida.
     */
    public boolean isContribuicaoEditavel() {
        // Returns false when tpContribuicao is null; validarParticipantes checks for null before
        // calling this.
        return TpRpcContribuicaoParticipanteType.PERCENTUAL_FIXO.equals(tpContribuicao);
    }

    /**
     * Delegates to the type's static list, so the choices are the same for every row.
     */
    public List<OpcaoParaSelect> getOpcoesSimNao() {
        return TpSimNaoType.getOpcoes();
    }

    public List<OpcaoParaSelect> getOpcoesTipoContribuicao() {
        return TpRpcContribuicaoParticipanteType.getOpcoes();
    }
}
