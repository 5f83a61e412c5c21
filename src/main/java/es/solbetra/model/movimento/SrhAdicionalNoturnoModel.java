package es.solbetra.model.movimento;

import es.brucutu.model.Periodo;

public class SrhAdicionalNoturnoModel {
	public boolean isPeriodo(Periodo periodo) {
		throw new UnsupportedOperationException("GAP");
	}
}
