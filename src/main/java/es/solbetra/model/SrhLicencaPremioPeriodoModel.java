package es.solbetra.model;

import es.solbetra.types.TpTipoLicencaPremioPeriodoType;
import java.util.Date;

public class SrhLicencaPremioPeriodoModel {
	private Date dataInicio;
	private Date dataFim;
	private TpTipoLicencaPremioPeriodoType tipoLicencaPremioPeriodo;

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public TpTipoLicencaPremioPeriodoType getTipoLicencaPremioPeriodo() {
		return tipoLicencaPremioPeriodo;
	}
}
