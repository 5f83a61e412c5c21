package es.solbetra.model.ato;

import java.util.Date;

public class SrhAtoModel {
	private String nrAto;
	private Date dtAto;
	private String historico;
	private Date dataVigencia;

	public String getNrAto() {
		return nrAto;
	}

	public Date getDtAto() {
		return dtAto;
	}

	public String getHistorico() {
		return historico;
	}

	public Date getDataVigencia() {
		return dataVigencia;
	}
}
