package es.solbetra.types;

public class TpPessoaFisicaTempoResidenciaType {
	public Object ordinal() {
		throw new UnsupportedOperationException("GAP");
	}
}
