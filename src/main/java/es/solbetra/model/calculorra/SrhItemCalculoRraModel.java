package es.solbetra.model.calculorra;

import es.solbetra.model.SrhVerbaAlternativaModel;
import java.math.BigDecimal;

public class SrhItemCalculoRraModel {
	private SrhCalculoRraModel calculoRra;
	private SrhVerbaAlternativaModel verbaAlternativa;
	private BigDecimal valor;

	public SrhCalculoRraModel getCalculoRra() {
		return calculoRra;
	}

	public SrhVerbaAlternativaModel getVerbaAlternativa() {
		return verbaAlternativa;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
