package es.solbetra.business.calculo.function.fgts.vlbasefgts;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.types.funcao.TpFunctionFgtsType;
import java.math.BigDecimal;

public class SrhVlBaseFgtsFunction {
	protected Object rc;
	protected BigDecimal bigDecimal;

	public Contexto getContexto() {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getParametrosFunctionAsString() {
		throw new UnsupportedOperationException("GAP");
	}

	public void copiarItensFunction(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void gerarItemFuncao(TpFunctionFgtsType tpFunctionFgtsType, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVlBaseFgtsFunction(String texto, Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
