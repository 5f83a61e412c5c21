package es.solbetra.model.ato;

public class SrhVinculoAtoCargoModel {
	private Object atoCargo;
	private String nrCargo;

	public Object getAtoCargo() {
		return atoCargo;
	}

	public String getNrCargo() {
		return nrCargo;
	}
}
