package es.solbetra.model.ato;

public class SrhVinculoAtoCargoModel {
	private SrhAtoModel atoCargo;
	private String nrCargo;

	public SrhAtoModel getAtoCargo() {
		return atoCargo;
	}

	public String getNrCargo() {
		return nrCargo;
	}
}
