package es.solbetra.business.calculo.task;

import es.brucutu.model.Arquivo;

public class MontaPdf {
	public Arquivo montar(String texto1, String texto2) {
		throw new UnsupportedOperationException("GAP");
	}
}
