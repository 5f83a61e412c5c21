package es.solbetra.business.calculo.function.fgts.util;

import es.solbetra.business.calculo.bean.CalculosCalc;
import es.solbetra.model.calculo.SrhCalculoModel;

import java.util.List;

public class FgtsDigitalCalculos {
	public FgtsDigitalCalculos(List<SrhCalculoModel> calculos, CalculosCalc calculosCalc) {
		throw new UnsupportedOperationException("GAP");
	}

	public void processar() {
		throw new UnsupportedOperationException("GAP");
	}
}
