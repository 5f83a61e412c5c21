package es.solbetra.business.calculo.util;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class CalculaVerbasIncidentes {
	public List<VerbaCalculada> calcular(List list1, Contexto contexto, List list2, List list3) {
		throw new UnsupportedOperationException("GAP");
	}
}
