/*
 * Read-only view built once from a SrhRegistroIntegracaoEsocialModel. Seven values are copied as
 * they are, the two Boolean flags become primitives and the retorno becomes a presence flag.
 */
package es.solbetra.controlador.esocial.registro;

import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;
import es.solbetra.model.esocial.types.config.StatusIntegracaoEsocialType;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;

import java.util.Date;

/**
 * One non-periodic integration record as the list shows it.
 */
public class RegistroIntegracaoEsocialModelView {
	private Integer idRegistroIntegracaoEsocial;
	private Integer idSrh;
	private TipoEnvioEsocialType tipoEnvio;
	private boolean exclusao;
	private String descricao;
	private String operadorEnvio;
	private boolean envioPorLote;
	private Date dataEnvio;
	private StatusIntegracaoEsocialType status;
	private boolean possuiRetorno;

	public RegistroIntegracaoEsocialModelView(SrhRegistroIntegracaoEsocialModel model) {
		this.idRegistroIntegracaoEsocial = model.getIdRegistroIntegracaoEsocial();
		this.idSrh = model.getIdSrh();
		this.tipoEnvio = model.getTipoEnvio();
		// Boolean.TRUE.equals turns a null exclusao into false instead of throwing on unboxing:
		// null, FALSE and TRUE give false, false and true.
		this.exclusao = Boolean.TRUE.equals(model.getExclusao());
		this.descricao = model.getDescricao();
		this.operadorEnvio = model.getOperadorEnvio();
		// Same null-to-false rule as exclusao, so a record with no envioPorLote value shows as not
		// sent by lote.
		this.envioPorLote = Boolean.TRUE.equals(model.getEnvioPorLote());
		this.dataEnvio = model.getDataEnvio();
		this.status = model.getStatus();
		// Only the presence of a retorno is kept here; the text itself stays in the model, where
		// the CSV export reads it.
		this.possuiRetorno = model.getRetorno() != null;
	}

	public Integer getIdRegistroIntegracaoEsocial() {
		return idRegistroIntegracaoEsocial;
	}

	public Integer getIdSrh() {
		return idSrh;
	}

	public TipoEnvioEsocialType getTipoEnvio() {
		return tipoEnvio;
	}

	public boolean isExclusao() {
		return exclusao;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getOperadorEnvio() {
		return operadorEnvio;
	}

	public boolean isEnvioPorLote() {
		return envioPorLote;
	}

	public Date getDataEnvio() {
		return dataEnvio;
	}

	public StatusIntegracaoEsocialType getStatus() {
		return status;
	}

	public boolean isPossuiRetorno() {
		return possuiRetorno;
	}
}
