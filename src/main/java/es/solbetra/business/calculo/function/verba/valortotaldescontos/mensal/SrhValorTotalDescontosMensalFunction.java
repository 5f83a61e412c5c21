package es.solbetra.business.calculo.function.verba.valortotaldescontos.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.verba.valortotaldescontos.SrhVlTotalDescontosFunction;
import java.util.List;

public class SrhValorTotalDescontosMensalFunction extends SrhVlTotalDescontosFunction {
	public SrhValorTotalDescontosMensalFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhValorTotalDescontosMensalFunction(Object valor1, List list, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
