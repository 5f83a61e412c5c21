package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.bean.Contexto;

public class PrevidenciaMes {
	private Contexto contexto;

	public PrevidenciaMes(Contexto contexto) {
		this.contexto = contexto;
	}

	public boolean isPrevidenciaMes() {
		throw new UnsupportedOperationException("GAP");
	}
}
