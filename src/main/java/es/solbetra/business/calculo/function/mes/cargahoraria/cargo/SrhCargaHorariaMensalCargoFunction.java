package es.solbetra.business.calculo.function.mes.cargahoraria.cargo;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhCargaHorariaMensalCargoFunction {
	public SrhCargaHorariaMensalCargoFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
