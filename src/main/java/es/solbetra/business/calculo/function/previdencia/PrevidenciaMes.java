package es.solbetra.business.calculo.function.previdencia;

public class PrevidenciaMes {
	private boolean previdenciaMes;

	public PrevidenciaMes(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isPrevidenciaMes() {
		return previdenciaMes;
	}
}
