package es.solbetra.business.calculo;

import es.solbetra.model.calculo.SrhCalculoModel;
import java.util.List;

public class ResultadoExecucaoCalculo {
	public List<SrhCalculoModel> getCalculos() {
		throw new UnsupportedOperationException("GAP");
	}
}
