package es.solbetra.types.aberturacontabancaria;

public enum TpLayoutAberturaContaBancariaType {
	BB;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
