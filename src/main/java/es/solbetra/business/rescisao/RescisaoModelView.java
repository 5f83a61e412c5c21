/*
 * Holds the batch termination form: the batch kind and cargo filter, the candidate rows, the
 * reasons and codes for RAIS, FGTS, TRCT and eSocial, the aviso prévio dates and the pensão
 * alimentícia. The batch task reads the kind, date and rows from it. possuiPessoasSelecionadas
 * asks the rows which are ticked, while possuiInconsistencias is a flag that callers set, not one
 * derived from the rows.
 */
package es.solbetra.business.rescisao;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TipoMotivoDesligamentoESocialType;
import es.solbetra.types.TipoMotivoTerminoESocialType;
import es.solbetra.types.TipoPensaoAlimenticiaRetencaoFGTSType;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpContratoRescisaoType;
import es.solbetra.types.TpMotivoRescisaoType;
import es.solbetra.types.TpSimNaoType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RescisaoModelView {
	/**
	 * Read by the batch task for its description; when null, the kind is left blank there.
	 */
	private TpTipoRescisaoLoteType tipoRescisaoLote;
	/**
	 * Raw list of the cargo options, so the element type is not checked.
	 */
	private List opcoesCargos;
	private TpCargoType tipoCargo;
	/**
	 * Not kept in step with the rows' own inconsistencies; it changes only through
	 * setPossuiInconsistencias.
	 */
	private boolean possuiInconsistencias;
	/**
	 * Starts as an empty EsMensagens, so callers can add messages without a null check. The setter
	 * can still replace it, including with null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private List<RescisaoEmLoteModelView> listaPessoasRescisao;
	private Integer idSrhCargo;
	/**
	 * RAIS, FGTS, TRCT and saque FGTS each come as an id, a code and a description. The code and
	 * description have their own setters and are set apart from the id, so nothing here ties them
	 * together.
	 */
	private Integer idMotivoRescisaoRais;
	private Integer idMotivoRescisaoFgts;
	private Integer idMotivoRescisaoTrct;
	private Integer idCodigoSaqueFgts;
	private TipoMotivoTerminoESocialType tipoMotivoTerminoESocial;
	private Date dataRescisao;
	private TpMotivoRescisaoType tpMotivo;
	private TipoMotivoDesligamentoESocialType tipoMotivoDesligamentoESocial;
	/**
	 * Uses TpSimNaoType rather than boolean, so null is possible as well as the enum's values.
	 */
	private TpSimNaoType pgtoAvisoPrevioIndenizado;
	private TpSimNaoType deveCalcular;
	private TpContratoRescisaoType tipoContratoRescisao;
	/**
	 * The start, end and emission dates of the aviso prévio are held separately; nothing here
	 * checks their order.
	 */
	private Date dataInicioAvisoPrevio;
	private Date dataFimAvisoPrevio;
	private Date dataEmissaoAvisoPrevio;
	private TipoPensaoAlimenticiaRetencaoFGTSType tipoPensaoAlimenticiaRegFgts;
	private String codigoRescisaoFgts;
	private String nrCargo;
	private String nmCargo;
	private String codigoRais;
	private String descricaoRais;
	private String codigoRescisaoTrct;
	private String descricaoRescisaoTrct;
	private String descricaoRescisaoFgts;
	private String codigoSaqueFgts;
	private String descricaoSaqueFgts;
	/**
	 * Both a percentage and a value of the pensão are held; nothing here makes them exclusive or
	 * checks their range.
	 */
	private BigDecimal percentualPensaoAlimenticia;
	private BigDecimal valorPensaoAlimenticia;

	public TpTipoRescisaoLoteType getTipoRescisaoLote() {
		return tipoRescisaoLote;
	}

	public List getOpcoesCargos() {
		return opcoesCargos;
	}

	public TpCargoType getTipoCargo() {
		return tipoCargo;
	}

	public void setOpcoesCargos(List opcoesCargos) {
		this.opcoesCargos = opcoesCargos;
	}

	public boolean isPossuiInconsistencias() {
		return possuiInconsistencias;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public boolean possuiPessoasSelecionadas() {
		// Builds a filtered list on each call, so the answer follows the rows' current
		// selecionado. For example, rows marked TRUE, null and FALSE give true, and a null list
		// gives false.
		return listaPessoasRescisao != null && !RescisaoEmLoteModelView.filtrarSelecionados(listaPessoasRescisao).isEmpty();
	}

	public List<RescisaoEmLoteModelView> getListaPessoasRescisao() {
		return listaPessoasRescisao;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	public Integer getIdMotivoRescisaoRais() {
		return idMotivoRescisaoRais;
	}

	public Integer getIdMotivoRescisaoFgts() {
		return idMotivoRescisaoFgts;
	}

	public Integer getIdMotivoRescisaoTrct() {
		return idMotivoRescisaoTrct;
	}

	public Integer getIdCodigoSaqueFgts() {
		return idCodigoSaqueFgts;
	}

	public TipoMotivoTerminoESocialType getTipoMotivoTerminoESocial() {
		return tipoMotivoTerminoESocial;
	}

	public void setListaPessoasRescisao(List<RescisaoEmLoteModelView> listaPessoasRescisao) {
		this.listaPessoasRescisao = listaPessoasRescisao;
	}

	public Date getDataRescisao() {
		return dataRescisao;
	}

	public TpMotivoRescisaoType getTpMotivo() {
		return tpMotivo;
	}

	public TipoMotivoDesligamentoESocialType getTipoMotivoDesligamentoESocial() {
		return tipoMotivoDesligamentoESocial;
	}

	public TpSimNaoType getPgtoAvisoPrevioIndenizado() {
		return pgtoAvisoPrevioIndenizado;
	}

	public TpSimNaoType getDeveCalcular() {
		return deveCalcular;
	}

	public TpContratoRescisaoType getTipoContratoRescisao() {
		return tipoContratoRescisao;
	}

	public Date getDataInicioAvisoPrevio() {
		return dataInicioAvisoPrevio;
	}

	public Date getDataFimAvisoPrevio() {
		return dataFimAvisoPrevio;
	}

	public Date getDataEmissaoAvisoPrevio() {
		return dataEmissaoAvisoPrevio;
	}

	public TipoPensaoAlimenticiaRetencaoFGTSType getTipoPensaoAlimenticiaRegFgts() {
		return tipoPensaoAlimenticiaRegFgts;
	}

	public String getCodigoRescisaoFgts() {
		return codigoRescisaoFgts;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public String getNmCargo() {
		return nmCargo;
	}

	public String getCodigoRais() {
		return codigoRais;
	}

	public String getDescricaoRais() {
		return descricaoRais;
	}

	public String getCodigoRescisaoTrct() {
		return codigoRescisaoTrct;
	}

	public String getDescricaoRescisaoTrct() {
		return descricaoRescisaoTrct;
	}

	public String getDescricaoRescisaoFgts() {
		return descricaoRescisaoFgts;
	}

	public String getCodigoSaqueFgts() {
		return codigoSaqueFgts;
	}

	public String getDescricaoSaqueFgts() {
		return descricaoSaqueFgts;
	}

	public BigDecimal getPercentualPensaoAlimenticia() {
		return percentualPensaoAlimenticia;
	}

	public BigDecimal getValorPensaoAlimenticia() {
		return valorPensaoAlimenticia;
	}

	public void setTipoRescisaoLote(TpTipoRescisaoLoteType tipoRescisaoLote) {
		this.tipoRescisaoLote = tipoRescisaoLote;
	}

	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setNmCargo(String nmCargo) {
		this.nmCargo = nmCargo;
	}

	public void setCodigoRais(String codigoRais) {
		this.codigoRais = codigoRais;
	}

	public void setDescricaoRais(String descricaoRais) {
		this.descricaoRais = descricaoRais;
	}

	public void setCodigoRescisaoFgts(String codigoRescisaoFgts) {
		this.codigoRescisaoFgts = codigoRescisaoFgts;
	}

	public void setDescricaoRescisaoFgts(String descricaoRescisaoFgts) {
		this.descricaoRescisaoFgts = descricaoRescisaoFgts;
	}

	public void setCodigoRescisaoTrct(String codigoRescisaoTrct) {
		this.codigoRescisaoTrct = codigoRescisaoTrct;
	}

	public void setDescricaoRescisaoTrct(String descricaoRescisaoTrct) {
		this.descricaoRescisaoTrct = descricaoRescisaoTrct;
	}

	public void setCodigoSaqueFgts(String codigoSaqueFgts) {
		this.codigoSaqueFgts = codigoSaqueFgts;
	}

	public void setDescricaoSaqueFgts(String descricaoSaqueFgts) {
		this.descricaoSaqueFgts = descricaoSaqueFgts;
	}

	public void setPossuiInconsistencias(boolean possuiInconsistencias) {
		this.possuiInconsistencias = possuiInconsistencias;
	}
}
