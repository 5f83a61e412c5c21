package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import java.math.BigDecimal;
import java.util.List;

public class TratarOutrosVinculosContribuinteIndividual {
	public BigDecimal obterValorBase(Object valor1, Object valor2, List list, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}
}
