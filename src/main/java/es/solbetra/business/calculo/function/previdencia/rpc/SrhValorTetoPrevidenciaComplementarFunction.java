package es.solbetra.business.calculo.function.previdencia.rpc;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.verba.codigosincidentescomvalor.SrhCodigosIncidentesComValorFunction;

public class SrhValorTetoPrevidenciaComplementarFunction extends SrhCodigosIncidentesComValorFunction {
	public SrhValorTetoPrevidenciaComplementarFunction(Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
