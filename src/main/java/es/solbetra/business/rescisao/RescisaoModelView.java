package es.solbetra.business.rescisao;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TipoMotivoDesligamentoESocialType;
import es.solbetra.types.TipoPensaoAlimenticiaRetencaoFGTSType;
import es.solbetra.types.TpCargoType;
import es.solbetra.types.TpMotivoRescisaoType;
import es.solbetra.types.TpSimNaoType;
import java.math.BigDecimal;
import java.util.List;

public class RescisaoModelView {
	private TpTipoRescisaoLoteType tipoRescisaoLote;
	private List opcoesCargos;
	private TpCargoType tipoCargo;
	private boolean possuiInconsistencias;
	private EsMensagens esMensagens;
	private List listaPessoasRescisao;
	private Integer idSrhCargo;
	private Integer idMotivoRescisaoRais;
	private Integer idMotivoRescisaoFgts;
	private Integer idMotivoRescisaoTrct;
	private Integer idCodigoSaqueFgts;
	private Object tipoMotivoTerminoESocial;
	private Object dataRescisao;
	private TpMotivoRescisaoType tpMotivo;
	private TipoMotivoDesligamentoESocialType tipoMotivoDesligamentoESocial;
	private TpSimNaoType pgtoAvisoPrevioIndenizado;
	private TpSimNaoType deveCalcular;
	private Object tipoContratoRescisao;
	private Object dataInicioAvisoPrevio;
	private Object dataFimAvisoPrevio;
	private Object dataEmissaoAvisoPrevio;
	private TipoPensaoAlimenticiaRetencaoFGTSType tipoPensaoAlimenticiaRegFgts;
	private Object codigoRescisaoFgts;
	private Object nrCargo;
	private Object nmCargo;
	private Object codigoRais;
	private Object descricaoRais;
	private Object codigoRescisaoTrct;
	private Object descricaoRescisaoTrct;
	private Object descricaoRescisaoFgts;
	private String codigoSaqueFgts;
	private Object descricaoSaqueFgts;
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
		throw new UnsupportedOperationException("GAP");
	}

	public List getListaPessoasRescisao() {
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

	public Object getTipoMotivoTerminoESocial() {
		return tipoMotivoTerminoESocial;
	}

	public void setListaPessoasRescisao(List listaPessoasRescisao) {
		this.listaPessoasRescisao = listaPessoasRescisao;
	}

	public Object getDataRescisao() {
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

	public Object getTipoContratoRescisao() {
		return tipoContratoRescisao;
	}

	public Object getDataInicioAvisoPrevio() {
		return dataInicioAvisoPrevio;
	}

	public Object getDataFimAvisoPrevio() {
		return dataFimAvisoPrevio;
	}

	public Object getDataEmissaoAvisoPrevio() {
		return dataEmissaoAvisoPrevio;
	}

	public TipoPensaoAlimenticiaRetencaoFGTSType getTipoPensaoAlimenticiaRegFgts() {
		return tipoPensaoAlimenticiaRegFgts;
	}

	public Object getCodigoRescisaoFgts() {
		return codigoRescisaoFgts;
	}

	public Object getNrCargo() {
		return nrCargo;
	}

	public Object getNmCargo() {
		return nmCargo;
	}

	public Object getCodigoRais() {
		return codigoRais;
	}

	public Object getDescricaoRais() {
		return descricaoRais;
	}

	public Object getCodigoRescisaoTrct() {
		return codigoRescisaoTrct;
	}

	public Object getDescricaoRescisaoTrct() {
		return descricaoRescisaoTrct;
	}

	public Object getDescricaoRescisaoFgts() {
		return descricaoRescisaoFgts;
	}

	public String getCodigoSaqueFgts() {
		return codigoSaqueFgts;
	}

	public Object getDescricaoSaqueFgts() {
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

	public void setNrCargo(Object nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setNmCargo(Object nmCargo) {
		this.nmCargo = nmCargo;
	}

	public void setCodigoRais(Object codigoRais) {
		this.codigoRais = codigoRais;
	}

	public void setDescricaoRais(Object descricaoRais) {
		this.descricaoRais = descricaoRais;
	}

	public void setCodigoRescisaoFgts(Object codigoRescisaoFgts) {
		this.codigoRescisaoFgts = codigoRescisaoFgts;
	}

	public void setDescricaoRescisaoFgts(Object descricaoRescisaoFgts) {
		this.descricaoRescisaoFgts = descricaoRescisaoFgts;
	}

	public void setCodigoRescisaoTrct(Object codigoRescisaoTrct) {
		this.codigoRescisaoTrct = codigoRescisaoTrct;
	}

	public void setDescricaoRescisaoTrct(Object descricaoRescisaoTrct) {
		this.descricaoRescisaoTrct = descricaoRescisaoTrct;
	}

	public void setCodigoSaqueFgts(String codigoSaqueFgts) {
		this.codigoSaqueFgts = codigoSaqueFgts;
	}

	public void setDescricaoSaqueFgts(Object descricaoSaqueFgts) {
		this.descricaoSaqueFgts = descricaoSaqueFgts;
	}

	public void setPossuiInconsistencias(boolean possuiInconsistencias) {
		this.possuiInconsistencias = possuiInconsistencias;
	}
}
