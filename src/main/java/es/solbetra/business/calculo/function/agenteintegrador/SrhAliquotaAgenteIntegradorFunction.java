package es.solbetra.business.calculo.function.agenteintegrador;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhAliquotaAgenteIntegradorFunction {
	public SrhAliquotaAgenteIntegradorFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
