package es.solbetra.model.rpcmag;

import java.math.BigDecimal;
import java.util.Date;

public class SrhRegimePrevidenciaComplementarMagModel {
	private Date dtInicioAdesaoAutomatica;
	private BigDecimal percentualLimite;

	public Date getDtInicioAdesaoAutomatica() {
		return dtInicioAdesaoAutomatica;
	}

	public BigDecimal getPercentualLimite() {
		return percentualLimite;
	}
}
