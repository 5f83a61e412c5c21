package es.solbetra.business.calculo.function.verba.valortotalliquido;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import java.math.BigDecimal;

public class SrhVlTotalLiquidoFunction extends SrhAbstractFunction {
	protected Object rc;
	protected BigDecimal bigDecimal;

	public Contexto getContexto() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVlTotalLiquidoFunction(String texto, Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
