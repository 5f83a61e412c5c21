package es.solbetra.business.remessa.contabil.geracaoremessa;

import java.util.List;

public class VerbasFornCredDev {
	public void addAll(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
