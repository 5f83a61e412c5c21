package es.solbetra.model.esocial.types.config;

import java.util.Date;

public enum SrhEsocialFasesType {
	SEGUNDA_FASE,
	TERCEIRA_FASE;

	public Date getData() {
		throw new UnsupportedOperationException("GAP");
	}
}
