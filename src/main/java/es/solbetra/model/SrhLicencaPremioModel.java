package es.solbetra.model;

import es.solbetra.types.TpTipoLicencaPremioType;
import java.util.Date;
import java.util.Set;

public class SrhLicencaPremioModel {
	private Date dataInicioPeriodo;
	private Date dataFimPeriodo;
	private TpTipoLicencaPremioType tipoLicencaPremio;
	private String observacao;
	private Set<SrhLicencaPremioPeriodoModel> periodos;

	public Date getDataInicioPeriodo() {
		return dataInicioPeriodo;
	}

	public Date getDataFimPeriodo() {
		return dataFimPeriodo;
	}

	public TpTipoLicencaPremioType getTipoLicencaPremio() {
		return tipoLicencaPremio;
	}

	public Set<SrhLicencaPremioPeriodoModel> getPeriodos() {
		return periodos;
	}

	public String getObservacao() {
		return observacao;
	}
}
