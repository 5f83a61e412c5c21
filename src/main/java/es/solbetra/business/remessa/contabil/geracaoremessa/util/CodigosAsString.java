package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import java.util.List;

public class CodigosAsString {
	public Object asString(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
