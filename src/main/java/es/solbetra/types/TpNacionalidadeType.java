package es.solbetra.types;

public class TpNacionalidadeType {
	public Object ordinal() {
		throw new UnsupportedOperationException("GAP");
	}
}
