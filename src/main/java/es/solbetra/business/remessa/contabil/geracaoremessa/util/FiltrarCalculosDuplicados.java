package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.model.calculo.SrhCalculoModel;
import java.util.List;

public class FiltrarCalculosDuplicados {
	public List<SrhCalculoModel> filtrar(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
