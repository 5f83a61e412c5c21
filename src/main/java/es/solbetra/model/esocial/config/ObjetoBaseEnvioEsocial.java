package es.solbetra.model.esocial.config;

import com.google.gson.GsonBuilder;

import es.solbetra.model.esocial.types.config.EsocialTipoOperacao;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;

/**
 * Base of every non-periodic eSocial envio: what is sent (tipoEnvio, operation), the SRH record it
 * comes from (idSrh), a description for the integration records screen and whether it excludes a
 * previous send. The JSON of the whole object is what is recorded for the transmission.
 */
public class ObjetoBaseEnvioEsocial {
	private TipoEnvioEsocialType tipoEnvio;
	private EsocialTipoOperacao tipoOperacao;
	private Integer idSrh;
	private String descricao;
	/**
	 * Primitive, so it starts as false and is always written to the JSON. Null fields are left out
	 * by Gson's default.
	 */
	private boolean exclusao;

	/**
	 * Gson serializes the runtime class, so subclass fields are included. Enums are written by
	 * name, and any Date field as day-month-year.
	 */
	public String converteParaJson() {
		return new GsonBuilder().setDateFormat("dd-MM-yyyy").create().toJson(this);
	}

	public TipoEnvioEsocialType getTipoEnvio() {
		return tipoEnvio;
	}

	public void setTipoEnvio(TipoEnvioEsocialType tipoEnvio) {
		this.tipoEnvio = tipoEnvio;
	}

	public EsocialTipoOperacao getTipoOperacao() {
		return tipoOperacao;
	}

	public void setTipoOperacao(EsocialTipoOperacao tipoOperacao) {
		this.tipoOperacao = tipoOperacao;
	}

	public Integer getIdSrh() {
		return idSrh;
	}

	public void setIdSrh(Integer idSrh) {
		this.idSrh = idSrh;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public boolean isExclusao() {
		return exclusao;
	}

	public void setExclusao(boolean exclusao) {
		this.exclusao = exclusao;
	}
}
