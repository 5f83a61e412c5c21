package es.solbetra.business.calculo.function.valetransporte;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhValorValeTransporteFunction {
	public SrhValorValeTransporteFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
