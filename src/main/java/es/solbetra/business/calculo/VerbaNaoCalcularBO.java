package es.solbetra.business.calculo;

import es.solbetra.model.SrhMotivoRescisaoTrctVerbaNaoCalcularModel;
import es.solbetra.model.SrhVerbaNaoCalcularModel;
import java.util.List;

public class VerbaNaoCalcularBO {
	public VerbaNaoCalcularBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaNaoCalcularModel> getAllVerbasNaoCalcular() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhMotivoRescisaoTrctVerbaNaoCalcularModel> obterVerbasNaoCalculoPorMotivoRescisaoTrct() {
		throw new UnsupportedOperationException("GAP");
	}
}
