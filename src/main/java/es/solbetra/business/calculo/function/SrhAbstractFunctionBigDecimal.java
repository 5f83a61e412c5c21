package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.math.BigDecimal;

public class SrhAbstractFunctionBigDecimal extends SrhAbstractFunction {
	protected Object rc;
	protected BigDecimal bigDecimal;
	private Contexto contexto;
	private String parametrosFunctionAsString;

	public Contexto getContexto() {
		return contexto;
	}

	public String getParametrosFunctionAsString() {
		return parametrosFunctionAsString;
	}

	public void gerarItemFuncao(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhAbstractFunctionBigDecimal(String texto, Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
