package es.solbetra.types;

import javax.validation.constraints.NotNull;

public enum TpRacaType {
	NAO_ENUMERADO;

	public static TpRacaType getType(@NotNull Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public @NotNull Integer getValue() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
