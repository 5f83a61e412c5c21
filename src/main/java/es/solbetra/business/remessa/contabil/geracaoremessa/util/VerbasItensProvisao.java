package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.model.SrhVerbaModel;
import java.util.List;

public class VerbasItensProvisao {
	public List<SrhVerbaModel> getVerbas(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
