package es.solbetra.model.movimento;

import es.brucutu.model.Periodo;

public class SrhPlantaoModel {
	public boolean isPeriodo(Periodo periodo) {
		throw new UnsupportedOperationException("GAP");
	}
}
