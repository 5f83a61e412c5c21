package es.solbetra.business.calculo.function.falta.qtdefalta;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhDescricaoQtdeFaltasFunction {
	public SrhDescricaoQtdeFaltasFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
