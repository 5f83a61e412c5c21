package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class VerbasPorPessoa {
	public VerbasPorPessoa(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> getVerbasPorPessoa(TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}
}
