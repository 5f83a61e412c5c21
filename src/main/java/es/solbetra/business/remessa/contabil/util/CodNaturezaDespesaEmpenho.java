package es.solbetra.business.remessa.contabil.util;

public class CodNaturezaDespesaEmpenho {
	private long codigoNaturezaDespesaEmpenho;

	public CodNaturezaDespesaEmpenho(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public long getCodigoNaturezaDespesaEmpenho() {
		return codigoNaturezaDespesaEmpenho;
	}
}
