package es.solbetra.business.calculo.function.ats.aliquota;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhAliquotaAdicionalTempoServicoFunction {
	public SrhAliquotaAdicionalTempoServicoFunction(Contexto contexto, AssinaturaFunction assinaturaFunction, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
