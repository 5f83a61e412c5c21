package es.solbetra.business.calculo.function.fgts.util;

import es.solbetra.business.calculo.bean.CalculosCalc;
import java.util.List;

public class FgtsDigitalCalculos {
	public FgtsDigitalCalculos(List list, CalculosCalc calculosCalc) {
		throw new UnsupportedOperationException("GAP");
	}

	public void processar() {
		throw new UnsupportedOperationException("GAP");
	}
}
