package es.solbetra.business.verba;

import es.solbetra.types.TpCalculoType;
import java.util.List;

public class VerbaModelViewUtil {
	public List<VerbaPessoaPublicaModelView> getVerbasPorTipoCalculo(TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public VerbaModelViewUtil(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
