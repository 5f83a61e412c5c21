package es.solbetra.model;

import es.solbetra.types.TpTipoLicencaPremioType;

public class SrhLicencaPremioModel {
	private Object dataInicioPeriodo;
	private Object dataFimPeriodo;
	private TpTipoLicencaPremioType tipoLicencaPremio;
	private Object observacao;

	public Object getDataInicioPeriodo() {
		return dataInicioPeriodo;
	}

	public Object getDataFimPeriodo() {
		return dataFimPeriodo;
	}

	public TpTipoLicencaPremioType getTipoLicencaPremio() {
		return tipoLicencaPremio;
	}

	public <T> T getPeriodos() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getObservacao() {
		return observacao;
	}
}
