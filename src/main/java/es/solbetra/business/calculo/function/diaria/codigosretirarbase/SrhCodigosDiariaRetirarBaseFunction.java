package es.solbetra.business.calculo.function.diaria.codigosretirarbase;

import es.solbetra.model.SrhVerbaModel;
import java.util.List;

public class SrhCodigosDiariaRetirarBaseFunction {
	public List<SrhVerbaModel> calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
