package es.solbetra.model.movimento;

public class SrhEConsignadoValorLancadoModel {
	private SrhValorLancadoModel valorLancado;

	public SrhValorLancadoModel getValorLancado() {
		return valorLancado;
	}
}
