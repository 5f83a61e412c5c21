package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.util.Map;
import java.math.BigDecimal;

public class RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO {
	private Map<String, BigDecimal> listRendimentosIsentosAnuaisOutros;
	private BigDecimal valorPagoNoAno;

	public Map<String, BigDecimal> getListRendimentosIsentosAnuaisOutros() {
		return listRendimentosIsentosAnuaisOutros;
	}

	public BigDecimal getValorPagoNoAno() {
		return valorPagoNoAno;
	}
}
