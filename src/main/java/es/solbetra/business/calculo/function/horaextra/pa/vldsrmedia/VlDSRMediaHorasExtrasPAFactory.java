package es.solbetra.business.calculo.function.horaextra.pa.vldsrmedia;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class VlDSRMediaHorasExtrasPAFactory {
	public VlDSRMediaHorasExtrasPAFactory(Contexto contexto, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhAbstractFunction instanciar(MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
