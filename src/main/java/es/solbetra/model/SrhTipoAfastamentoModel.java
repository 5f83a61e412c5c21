package es.solbetra.model;

import es.solbetra.model.esocial.SrhEsocialTabela18Model;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpRemuneracaoAfastamentoType;

public class SrhTipoAfastamentoModel {
	private Integer tpAfastamento;
	private TpRemuneracaoAfastamentoType tipoRemuneracao;
	private Integer nrTipoAfastamento;
	private TpAfastamentoType tipoAfastamentoType;
	private Boolean descontarAts;
	private Integer limiteDiasAdicionalTempoServico;
	private Boolean ehPeriodoPagoNoDecimoTerceiro;
	private Boolean descontarAvosFerias;
	private String nmTipoAfastamento;
	private Integer idTipoAfastamento;
	private Object descricaoTpAfastamento;
	private SrhEsocialTabela18Model esocialTabela18;

	public Integer getTpAfastamento() {
		return tpAfastamento;
	}

	public TpRemuneracaoAfastamentoType getTipoRemuneracao() {
		return tipoRemuneracao;
	}

	public Integer getNrTipoAfastamento() {
		return nrTipoAfastamento;
	}

	public TpAfastamentoType getTipoAfastamentoType() {
		return tipoAfastamentoType;
	}

	public Boolean getDescontarAts() {
		return descontarAts;
	}

	public Integer getLimiteDiasAdicionalTempoServico() {
		return limiteDiasAdicionalTempoServico;
	}

	public Boolean getEhPeriodoPagoNoDecimoTerceiro() {
		return ehPeriodoPagoNoDecimoTerceiro;
	}

	public Boolean getDescontarAvosFerias() {
		return descontarAvosFerias;
	}

	public String getNmTipoAfastamento() {
		return nmTipoAfastamento;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public Object getDescricaoTpAfastamento() {
		return descricaoTpAfastamento;
	}

	public SrhEsocialTabela18Model getEsocialTabela18() {
		return esocialTabela18;
	}

	public void setIdTipoAfastamento(Integer idTipoAfastamento) {
		this.idTipoAfastamento = idTipoAfastamento;
	}
}
