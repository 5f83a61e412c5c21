package es.solbetra.business.calculo.function.previdencia.patronal.aliquotaagentenocivo;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhAliquotaPatronalAgenteNocivoFunction {
	public SrhAliquotaPatronalAgenteNocivoFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
