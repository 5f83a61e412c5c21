package es.solbetra.model;

import es.base.TpActionType;
import es.solbetra.controlador.esocial.integracao.vos.s2299.IdeVinculo;
import java.util.Date;

public class BaseSrhModel {
	private TpActionType tpAction;
	private Date dataDeAlteracao;
	private Object idTipoAfastamento;
	private String nmTipoAfastamento;
	private IdeVinculo ideVinculo;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Date getDataDeAlteracao() {
		return dataDeAlteracao;
	}

	public Object getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public String getNmTipoAfastamento() {
		return nmTipoAfastamento;
	}

	public IdeVinculo getIdeVinculo() {
		return ideVinculo;
	}
}
