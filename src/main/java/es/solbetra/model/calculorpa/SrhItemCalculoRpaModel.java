package es.solbetra.model.calculorpa;

import es.solbetra.model.SrhVerbaAlternativaModel;
import java.math.BigDecimal;

public class SrhItemCalculoRpaModel {
	private SrhVerbaAlternativaModel verbaAlternativa;
	private SrhCalculoRpaModel calculoRpa;
	private BigDecimal valor;

	public SrhVerbaAlternativaModel getVerbaAlternativa() {
		return verbaAlternativa;
	}

	public SrhCalculoRpaModel getCalculoRpa() {
		return calculoRpa;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
