package es.solbetra.business.calculo.mensal.ajusteaposcalculoexecutado;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.math.BigDecimal;
import java.util.List;

public class BaseBrutaBaseLiquidaIRRFComissionadoComAposentadoOuPensionista {
	public void ajustarBases(List list, BigDecimal bigDecimal, Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
