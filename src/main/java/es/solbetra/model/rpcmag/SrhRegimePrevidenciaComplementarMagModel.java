package es.solbetra.model.rpcmag;

import java.util.Date;

public class SrhRegimePrevidenciaComplementarMagModel {
	private Date dtInicioAdesaoAutomatica;
	private String percentualLimite;

	public Date getDtInicioAdesaoAutomatica() {
		return dtInicioAdesaoAutomatica;
	}

	public String getPercentualLimite() {
		return percentualLimite;
	}
}
